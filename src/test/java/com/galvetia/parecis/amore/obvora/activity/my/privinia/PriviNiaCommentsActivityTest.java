/*
 * Follows a product review from the member's review list into the writing screen. It attaches
 * photos through the source dialog, submits the review, and checks the reward message, the stored
 * review and the clover balance on the loopback server. A camera photo is simulated by writing a
 * small JPEG into the path the screen chose, then delivering the capture result, which carries no
 * data. The second case starts the screen with an existing review's extras and checks that it
 * loads that text and saves the edit.
 */
package com.galvetia.parecis.amore.obvora.activity.my.privinia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.my.MyReviewActivity;
import com.galvetia.parecis.amore.obvora.activity.my.MyTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

@RunWith(AppStart.LoopbackRunner.class)
public class PriviNiaCommentsActivityTest extends MyTestSupport {

    @Test
    public void aReviewWithAPhotoIsWrittenFromMyReviewsAndPaysClovers() throws Exception {
        MyReviewActivity reviews = Robolectric.buildActivity(MyReviewActivity.class).setup().get();
        RecyclerView list = reviews.findViewById(R.id.recyclerView);
        // Both reviews must be rendered before the second row's write button can be clicked.
        await(() -> list.getChildCount() == 2);
        list.getChildAt(1).findViewById(R.id.reviewInsert).performClick();
        PriviNiaCommentsActivity write = open(PriviNiaCommentsActivity.class, next(reviews));
        ((EditText) write.findViewById(R.id.comments_txt)).setText("산뜻하고 자극이 없어서 매일 써요");

        // A photo from the camera fills the first slot.
        installCamera(write);
        write.findViewById(R.id.add_photo_img).performClick();
        // Under Robolectric the dialog's ListView has no child views until populateItems builds
        // them. Position 0 is the camera.
        ListView sources = ShadowDialog.getLatestDialog().findViewById(R.id.select_list);
        shadowOf(sources).populateItems();
        sources.getChildAt(0).findViewById(R.id.list_layout).performClick();
        Intent capture = shadowOf(write).getNextStartedActivity();
        // The capture result intent is null, so the screen can only find the picture at imagePath.
        // The file must exist before the result is received.
        try (FileOutputStream photo = new FileOutputStream(write.imagePath)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
        }
        shadowOf(write).receiveResult(capture, Activity.RESULT_OK, null);
        // 0 is View.VISIBLE, so the first slot now shows the photo.
        assertEquals(0, write.findViewById(R.id.add_photo_img_1).getVisibility());
        // A photo picked from a provider that gives no file path is left out.
        write.findViewById(R.id.add_photo_img).performClick();
        sources = ShadowDialog.getLatestDialog().findViewById(R.id.select_list);
        shadowOf(sources).populateItems();
        sources.getChildAt(1).findViewById(R.id.list_layout).performClick();
        // The pick returns a content URI from another provider. No file path can be resolved from
        // it, so the second slot stays hidden.
        shadowOf(write).receiveResult(shadowOf(write).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://cloud.example/photos/1")));
        assertEquals(View.GONE, write.findViewById(R.id.add_photo_img_2).getVisibility());

        write.findViewById(R.id.btn_registration).performClick();
        // The lambda yields null until an alert with a message view is open, and that view becomes
        // the value of await.
        TextView message = await(() -> dialog(write) == null ? null : dialog(write).findViewById(R.id.text_dialog_alert_message));
        assertTrue(message.getText().toString(), message.getText().toString().contains("50 클로버"));
        JsonObject review = server.find("shopReviews", "caOdrNo", "O202611150002");
        assertEquals("산뜻하고 자극이 없어서 매일 써요", review.get("prdRevwCts").getAsString());
        // Only the camera photo went up, so the stored review holds one image.
        assertEquals(1, review.getAsJsonArray("reviewImgList").size());
        // After the reward, the member's stored clover count reads 170.
        assertEquals(170, member().getAsJsonObject("myDto").get("currClvaCnt").getAsInt());
    }

    @Test
    public void aWrittenReviewLoadsForEditingAndIsUpdated() throws Exception {
        // With prdRevwSn set, the screen opens on review "2" for editing. Saving shows the update
        // toast and changes that record instead of adding one.
        Intent edit = new Intent().putExtra("goodsTitle", "하나코스 수분 크림").putExtra("prdSn", "101").putExtra("prdRevwSn", "2");
        PriviNiaCommentsActivity write = Robolectric.buildActivity(PriviNiaCommentsActivity.class, edit).setup().get();
        EditText text = write.findViewById(R.id.comments_txt);
        // Editing waits until the stored text appears in the field, which shows the review has
        // loaded.
        await(() -> "겨울에 쓰기 좋아요".equals(text.getText().toString()));
        text.setText("겨울에 쓰기 좋아요. 봄에도 좋아요");
        write.findViewById(R.id.btn_registration).performClick();
        await(write::isFinishing);
        assertEquals("수정되었습니다.", ShadowToast.getTextOfLatestToast());
        // The update lands on the same record, found by its serial.
        assertEquals("겨울에 쓰기 좋아요. 봄에도 좋아요", server.find("shopReviews", "prdRevwSn", "2").get("prdRevwCts").getAsString());
    }
}
