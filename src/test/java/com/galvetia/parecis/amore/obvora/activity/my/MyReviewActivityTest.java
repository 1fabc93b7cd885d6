/*
 * Checks MyReviewActivity against the loopback server: two purchases are listed, the first with
 * its review text and the second without a review. The second row's write button opens
 * PriviNiaCommentsActivity for that order. Deleting the first review needs a confirmation and
 * removes it on the server.
 */
package com.galvetia.parecis.amore.obvora.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.my.privinia.PriviNiaCommentsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppStart.LoopbackRunner.class)
public class MyReviewActivityTest extends MyTestSupport {

    @Test
    public void purchasesShowTheirReviewsOneIsDeletedAndAnotherOpensForWriting() throws Exception {
        MyReviewActivity reviews = Robolectric.buildActivity(MyReviewActivity.class).setup().get();
        RecyclerView list = reviews.findViewById(R.id.recyclerView);
        // Rows are filled after the server answers, so the test waits for both before reading
        // them.
        await(() -> list.getChildCount() == 2);
        assertTrue(texts(list.getChildAt(0)), texts(list.getChildAt(0)).contains("겨울에 쓰기 좋아요"));

        // The second purchase has no review yet: it opens the review screen for its order.
        list.getChildAt(1).findViewById(R.id.reviewInsert).performClick();
        Intent write = next(reviews);
        assertEquals(PriviNiaCommentsActivity.class.getName(), write.getComponent().getClassName());
        // The write screen is told which order the review is for through the caOdrNo extra.
        assertEquals("O202611150002", write.getStringExtra("caOdrNo"));

        list.getChildAt(0).findViewById(R.id.userRevwYnD).performClick();
        // Deleting asks for confirmation in a dialog first.
        View confirm = await(() -> dialog(reviews));
        confirm.findViewById(R.id.btn_dialog_alert_confirm).performClick();
        assertEquals("삭제되었습니다.", await(ShadowToast::getTextOfLatestToast));
        // The first row's review, serial 2, no longer exists on the server.
        assertNull(server.find("shopReviews", "prdRevwSn", "2"));
    }
}
