package com.galvetia.parecis.amore.obvora.activity.market;

import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.webview.SmartDeliveryWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppStart.LoopbackRunner.class)
public class MarketOrderHistoryActivityTest {

    /** The history lists the member's orders newest first; reorder fills the cart, tracking opens the carrier's page. */
    @Test
    public void listsOrdersReordersAndTracksTheDelivery() {
        Shop.login();
        MarketOrderHistoryActivity activity = Robolectric.buildActivity(MarketOrderHistoryActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        Shop.await(() -> Shop.texts(screen).contains("20261201000001"));
        String texts = Shop.texts(screen);
        assertTrue(texts, texts.indexOf("20261210000002") < texts.indexOf("20261201000001"));
        assertTrue(texts, texts.contains("2026년 12월 01일\n20261201000001") && texts.contains("배송완료\n배송조회\n재구매"));

        int cart = Shop.cartSize();
        Shop.tap(screen, "재구매");
        Shop.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("장바구니에 상품이 담겼습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals(cart + 1, Shop.cartSize());

        Shop.tap(screen, "배송조회");
        Intent tracking = shadowOf(activity).getNextStartedActivity();
        assertEquals(SmartDeliveryWebView.class.getName(), tracking.getComponent().getClassName());
        assertEquals("612345678901", tracking.getStringExtra("KEY_INVOICE"));
    }
}
