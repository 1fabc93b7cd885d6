/*
 * Opens the order-history screen for the seeded member, checks the order and product ordering, and
 * checks that each order offers the action its state allows. It does so by tapping the action
 * texts and reading the intents the screen starts. The tracking test builds the delivery web page
 * from the started intent and inspects the URL it loaded.
 */
package com.galvetia.parecis.amore.obvora.activity.market;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.webview.SmartDeliveryWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppStart.LoopbackRunner.class)
public class MarketOrderHistoryActivityTest {

    /** The orders show newest first with their products; each offers what its state allows. */
    @Test
    public void historyListsOrdersAndOffersTheirActions() {
        Shop.login();
        MarketOrderHistoryActivity history = Robolectric.buildActivity(MarketOrderHistoryActivity.class).setup().get();
        View screen = history.getWindow().getDecorView();
        Shop.await(() -> Shop.texts(screen).contains("20261201000001"));
        String shown = Shop.texts(screen);
        // Comparing indexOf positions checks the order of the rows: the newest order, then its
        // product, then the older order.
        assertTrue(shown, shown.indexOf("20261210000002") < shown.indexOf("맑은 토너")
                && shown.indexOf("맑은 토너") < shown.indexOf("20261201000001") && shown.contains("배송완료"));

        // The paid order can be cancelled, the delivered one confirmed.
        Shop.tap(screen, "주문취소");
        Intent cancel = shadowOf(history).getNextStartedActivity();
        assertEquals(MarketOrderCancelActivity.class.getName(), cancel.getComponent().getClassName());
        assertEquals("20261210000002", cancel.getStringExtra("odrNo"));
        Shop.tap(screen, "구매확정");
        Intent confirm = shadowOf(history).getNextStartedActivity();
        assertEquals(MarketOrderConfirmationActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("20261201000001", confirm.getStringExtra("odrNo"));
    }

    /** An order in delivery offers tracking: its page opens for the line's carrier and invoice. */
    @Test
    public void orderInDeliveryOpensItsTracking() {
        Shop.login();
        MarketOrderHistoryActivity history = Robolectric.buildActivity(MarketOrderHistoryActivity.class).setup().get();
        Shop.await(() -> Shop.texts(history.getWindow().getDecorView()).contains("20261201000001"));
        // The oldest order, the one in delivery, is the last in the list.
        RecyclerView list = history.findViewById(R.id.recyclerview);
        // Position 2 may not be attached yet, so the list is scrolled there and the test waits for
        // its view holder before reading it.
        list.scrollToPosition(2);
        Shop.await(() -> list.findViewHolderForAdapterPosition(2) != null);
        View row = list.findViewHolderForAdapterPosition(2).itemView;
        // The trailing newlines make each check match a whole TextView's text.
        assertTrue(Shop.texts(row), Shop.texts(row).contains("20261125000003\n") && Shop.texts(row).contains("배송중\n"));

        Shop.tap(row, "배송조회");
        Intent track = shadowOf(history).getNextStartedActivity();
        // The tracking page is built from the exact intent the row started, so the URL reflects
        // what the history screen passed.
        SmartDeliveryWebView page = Robolectric.buildActivity(SmartDeliveryWebView.class, track).setup().get();
        String url = shadowOf(page.webView).getLastLoadedUrl();
        // The query must carry the order line's carrier code and invoice number.
        assertTrue(url, url.endsWith("?t_code=04&t_invoice=640087654321"));
    }
}
