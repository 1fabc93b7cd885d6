/*
 * Checks the profile screen against the seeded member. It confirms the screen shows id, phone and
 * nationality/gender, refuses a nickname another member holds, saves a free one, and uploads a
 * camera photo as the profile image. The activity's fields are read directly rather than looked up
 * by view id. Photos are simulated by writing a JPEG into the screen's imagePath before the
 * capture result is delivered.
 */
package com.galvetia.parecis.amore.obvora.activity.my.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.my.MyTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.io.FileOutputStream;

@RunWith(AppStart.LoopbackRunner.class)
public class MyProfileActivityTest extends MyTestSupport {

    @Test
    public void profileShowsTheMemberAndTakesANewNicknameAndPhoto() throws Exception {
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        // Waiting on the nickname lets the member load finish before the other fields are read.
        await(() -> "하나".equals(profile.nicknameText.getText().toString()));
        assertEquals("hana01", profile.memberIdText.getText().toString());
        assertEquals("01012345678", profile.phoneText.getText().toString());
        assertEquals("(내국인, 여성)", profile.nationGenderText.getText().toString());

        // Another member's nickname is refused under the field; a free one then saves.
        profile.findViewById(R.id.btn_nickname_change).performClick();
        ((EditText) profile.nicknameDialog.findViewById(R.id.input_nickname)).setText("두리");
        profile.nicknameDialog.findViewById(R.id.btn_save).performClick();
        // The clash is reported by the server, so the error appears asynchronously.
        await(() -> profile.nicknameError.getVisibility() == View.VISIBLE);
        assertEquals("이미 사용 중인 닉네임입니다.", profile.nicknameError.getText().toString());
        ((EditText) profile.nicknameDialog.findViewById(R.id.input_nickname)).setText("하나둘");
        profile.nicknameDialog.findViewById(R.id.btn_save).performClick();
        // The label change and the stored mbrNickName together show the save went through.
        await(() -> "하나둘".equals(profile.nicknameText.getText().toString()));
        assertEquals("하나둘", member().getAsJsonObject("myDto").get("mbrNickName").getAsString());

        // The camera takes a photo into the file the screen names; it goes up as the profile image.
        installCamera(profile);
        // Unlike the review screen, there is no source dialog here: the click starts the capture
        // intent directly.
        profile.findViewById(R.id.my_profile_camera_img).performClick();
        Intent capture = shadowOf(profile).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The capture result carries no data, so the screen reads the picture from imagePath. That
        // file has to be written first.
        try (FileOutputStream photo = new FileOutputStream(profile.imagePath)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
        }
        shadowOf(profile).receiveResult(capture, Activity.RESULT_OK, null);
        // Yields null until the upload has stored a path on the member, then yields that path.
        String image = await(() -> member().getAsJsonObject("myDto").has("mbrImgPathNm")
                ? member().getAsJsonObject("myDto").get("mbrImgPathNm").getAsString() : null);
        // The stored path ends with the local file's name, which ties the upload to this photo.
        assertTrue(image, image.endsWith(profile.imageFile.getName()));
    }
}
