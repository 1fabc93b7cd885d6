/*
 * Robolectric tests of the profile screen against the loopback server, using MyTestSupport's
 * await, member, server and installCamera. Each test builds the screen and waits until the
 * member's nickname has loaded before acting. They cover a nickname change refused as a duplicate
 * and then saved, photos from the camera or from the Gallery provider uploaded as the profile
 * image, large photos scaled down to the image view's height, the address button tapped before the
 * profile loads, and a camera photo delivered after the screen has been destroyed and rebuilt from
 * saved state.
 */
package com.galvetia.parecis.amore.obvora.activity.my.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.market.MarketAddressActivity;
import com.galvetia.parecis.amore.obvora.activity.my.MyTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(AppStart.LoopbackRunner.class)
public class MyProfileActivityTest extends MyTestSupport {

    @Test
    public void profileShowsTheMemberAndTakesANewNicknameAndPhoto() throws Exception {
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        // Waiting for the nickname means the member's profile has come back from the server, so
        // the fields read below are filled.
        await(() -> "하나".equals(profile.nicknameText.getText().toString()));
        assertEquals("hana01", profile.memberIdText.getText().toString());
        assertEquals("01012345678", profile.phoneText.getText().toString());
        assertEquals("(내국인, 여성)", profile.nationGenderText.getText().toString());

        // Another member's nickname is refused under the field; a free one then saves.
        profile.findViewById(R.id.btn_nickname_change).performClick();
        ((EditText) profile.nicknameDialog.findViewById(R.id.input_nickname)).setText("두리");
        // 두리 is taken by another member, so the save is refused and the error is shown under the
        // field while the dialog stays open.
        profile.nicknameDialog.findViewById(R.id.btn_save).performClick();
        await(() -> profile.nicknameError.getVisibility() == View.VISIBLE);
        assertEquals("이미 사용 중인 닉네임입니다.", profile.nicknameError.getText().toString());
        ((EditText) profile.nicknameDialog.findViewById(R.id.input_nickname)).setText("하나둘");
        profile.nicknameDialog.findViewById(R.id.btn_save).performClick();
        await(() -> "하나둘".equals(profile.nicknameText.getText().toString()));
        // The saved nickname is checked on the server's member record as well as on screen.
        assertEquals("하나둘", member().getAsJsonObject("myDto").get("mbrNickName").getAsString());

        // The camera takes a photo into the file the screen names; it goes up as the profile image.
        installCamera(profile);
        // The camera button starts an image-capture intent; nothing runs it, so the test plays the
        // camera's part below.
        profile.findViewById(R.id.my_profile_camera_img).performClick();
        Intent capture = shadowOf(profile).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The photo is written to the path the screen gave the camera, and the result carries no
        // data intent, since the screen reads the photo from that file.
        try (FileOutputStream photo = new FileOutputStream(profile.imagePath)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
        }
        shadowOf(profile).receiveResult(capture, Activity.RESULT_OK, null);
        // The lambda returns null until the server's myDto has an image path, so await yields that
        // path once the upload has been stored.
        String image = await(() -> member().getAsJsonObject("myDto").has("mbrImgPathNm")
                ? member().getAsJsonObject("myDto").get("mbrImgPathNm").getAsString() : null);
        assertTrue(image, image.endsWith(profile.imageFile.getName()));
    }

    @Test
    public void aLargeGalleryPhotoIsDecodedAtTheProfileImageSize() throws Exception {
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        await(() -> "하나".equals(profile.nicknameText.getText().toString()));
        // The provider reads this static field on every query, so it must be set before the picked
        // image is delivered.
        Gallery.photo = new File(profile.getCacheDir(), "picked.jpg");
        try (FileOutputStream photo = new FileOutputStream(Gallery.photo)) {
            // 1600 by 1200 is far larger than the profile image view, so the screen has to scale
            // the photo down.
            Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
        }
        // Registers Gallery under the device.gallery authority, so content URIs with that
        // authority resolve to it.
        Robolectric.setupContentProvider(Gallery.class, "device.gallery");
        installCamera(profile);
        profile.findViewById(R.id.my_profile_imge).performClick();
        Intent pick = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The URI's path is ignored by Gallery; any image under the authority gives the same
        // photo.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://device.gallery/images/1")));

        // The photo's short side is scaled down to the profile image's size, not kept at 1200.
        assertEquals(profile.profileImage.getHeight(), profile.pendingBitmap.getHeight());
    }

    /** A gallery app's images, each the one photo file. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself; the test and that
         * instance share the file through this field.
         */
        static File photo;

        @Override public boolean onCreate() { return true; }
        /**
         * Every query, whatever its URI, projection or selection, returns one row whose DATA
         * column holds the photo's absolute path, the column from which a picked image's file path
         * is read.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{photo.getAbsolutePath()});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        /**
         * Writes are not supported: insert returns null and delete and update report no rows
         * changed.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void aLargeCameraPhotoIsDecodedAtTheProfileImageSize() throws Exception {
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        await(() -> "하나".equals(profile.nicknameText.getText().toString()));
        installCamera(profile);
        profile.findViewById(R.id.my_profile_camera_img).performClick();
        Intent capture = shadowOf(profile).getNextStartedActivity();
        // The camera's output is the same 1600 by 1200 JPEG as in the gallery test, written to the
        // screen's imagePath.
        try (FileOutputStream photo = new FileOutputStream(profile.imagePath)) {
            Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
        }
        shadowOf(profile).receiveResult(capture, Activity.RESULT_OK, null);

        // The photo's short side is scaled down to the profile image's size, not kept at 1200.
        assertEquals(profile.profileImage.getHeight(), profile.pendingBitmap.getHeight());
    }

    @Test
    public void theAddressButtonTappedBeforeTheProfileArrivesOpensTheAddresses() throws Exception {
        MyProfileActivity profile;
        // The server answers once the button is tapped, as a network's latency has it.
        synchronized (server) {
            profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
            profile.findViewById(R.id.btn_address).performClick();
        }
        // The address screen still opens even though the profile had not arrived when the button
        // was tapped.
        assertEquals(MarketAddressActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCameraPhotoGoesUpWhenTheScreenWasMadeAgainWhileTheCameraWasOpen() throws Exception {
        // The controller is kept so this instance's lifecycle can be taken down step by step
        // below.
        ActivityController<MyProfileActivity> first = Robolectric.buildActivity(MyProfileActivity.class).setup();
        await(() -> "하나".equals(first.get().nicknameText.getText().toString()));
        installCamera(first.get());
        first.get().findViewById(R.id.my_profile_camera_img).performClick();
        Intent capture = shadowOf(first.get()).getNextStartedActivity();
        // The path is captured from the first instance, because that instance is destroyed before
        // the result is delivered.
        File taken = new File(first.get().imagePath);
        try (FileOutputStream photo = new FileOutputStream(taken)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
        }

        // While the camera is open the system ends the screen; on return it makes it again from its saved
        // state and hands it the photo before it is shown.
        Bundle saved = new Bundle();
        // The system's order when it ends a stopped screen: pause, stop, save state into the
        // bundle, then destroy.
        first.pause().stop().saveInstanceState(saved).destroy();
        ActivityController<MyProfileActivity> again = Robolectric.buildActivity(MyProfileActivity.class)
                .create(saved).start().restoreInstanceState(saved).postCreate(saved);
        shadowOf(again.get()).receiveResult(capture, Activity.RESULT_OK, null);
        again.resume().visible();
        String image = await(() -> member().getAsJsonObject("myDto").has("mbrImgPathNm")
                ? member().getAsJsonObject("myDto").get("mbrImgPathNm").getAsString() : null);
        // The uploaded image is named after the file the first instance chose, so that path must
        // have been carried across through the saved state.
        assertTrue(image, image.endsWith(taken.getName()));
    }
}
