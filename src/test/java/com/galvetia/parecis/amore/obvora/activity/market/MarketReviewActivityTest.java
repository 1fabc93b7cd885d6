/*
 * Drives the product review list for product 101. It reports another member's review, edits the
 * member's own review by returning a result from the comment screen, and deletes that review.
 * After each step it checks both the screen and the loopback store's review and report lists.
 */
package com.galvetia.parecis.amore.obvora.activity.market;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.my.privinia.PriviNiaCommentsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppStart.LoopbackRunner.class)
public class MarketReviewActivityTest {

    /** All reviews of a product: the member edits and deletes their own and reports another's. */
    @Test
    public void reviewsListEditDeleteAndReport() {
        Shop.login();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MarketReviewActivity.class)
                .putExtra(MarketReviewActivity.class.getSimpleName(), "101");
        MarketReviewActivity reviews = Robolectric.buildActivity(MarketReviewActivity.class, open).setup().get();
        View screen = reviews.getWindow().getDecorView();
        Shop.await(() -> Shop.texts(screen).contains("향이 좋고 촉촉해요"));
        // The header text must read in exactly this line order, including the review count 2 and
        // the sort label.
        assertTrue(Shop.texts(screen).contains("전체 구매후기\n구매후기 \n2\n최신순\n하나\n"));

        // Another member's review is reported with a reason.
        Shop.tap(screen, "신고");
        View report = Shop.dialog(reviews);
        // The report dialog's select row opens a plain list of reasons, from which the next line
        // picks one.
        report.findViewById(R.id.ll_dialog_alert_select).performClick();
        Shop.tap(Shop.plainDialog(), "광고/홍보");
        report.findViewById(R.id.btn_dialog_alert_confirm).performClick();
        // The test first waits for exactly one report request, then for the stored report, because
        // the reply is handled on another thread.
        Shop.await(() -> Shop.calls("insertProdRevwStmDls") == 1);
        Shop.await(() -> Shop.api().list("shopReviewReports").size() == 1);
        // The chosen reason reaches the server as code "02".
        assertEquals("02", Shop.api().list("shopReviewReports").get(0).getAsJsonObject().get("stmRsnCd").getAsString());

        // Editing opens the comment screen; back from it the edited review is read again.
        Shop.tap(screen, "수정");
        Intent edit = shadowOf(reviews).getNextStartedActivity();
        assertEquals(PriviNiaCommentsActivity.class.getName(), edit.getComponent().getClassName());
        // The stored text is changed before the result is delivered, so the new text can only
        // appear on screen by reading the review again.
        Shop.api().find("shopReviews", "prdRevwSn", "2").addProperty("prdRevwCts", "겨울 내내 쓰기 좋아요");
        // The edit intent's own extras are sent back as the result data, as the comment screen
        // would return them.
        shadowOf(reviews).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtras(edit));
        Shop.await(() -> Shop.texts(screen).contains("겨울 내내 쓰기 좋아요"));

        // The own review is deleted after confirming.
        Shop.tap(screen, "삭제");
        // The second tap hits the confirm dialog's delete button, not the review row's.
        Shop.tap(Shop.dialog(reviews), "삭제");
        Shop.await(() -> !Shop.texts(screen).contains("겨울 내내 쓰기 좋아요"));
        assertTrue(Shop.texts(screen).contains("구매후기 \n1\n"));
        // find returns null once the review is gone from the loopback store.
        assertEquals(null, Shop.api().find("shopReviews", "prdRevwSn", "2"));
    }
}
