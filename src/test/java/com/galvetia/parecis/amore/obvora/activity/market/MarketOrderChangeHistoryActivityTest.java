/*
 * Seeds one cancel record for member 1001 into the loopback store, then checks how the
 * change-history screen lists it and which detail screen a tap on it opens.
 */
package com.galvetia.parecis.amore.obvora.activity.market;

import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.google.gson.JsonParser;

import app.market.fragment.OrderCancelDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppStart.LoopbackRunner.class)
public class MarketOrderChangeHistoryActivityTest {

    /** A cancel shows with its product and requested quantity; tapping it opens the cancel detail. */
    @Test
    public void listsTheMembersCancelsAndOpensOne() {
        Shop.login();
        // The record goes straight into the store's change list; it carries a request time, a
        // change type and a product with quantity 1.
        Shop.api().list("shopOrdersChanges").add(JsonParser.parseString("{\"odrChgNo\": \"C202612100000020\", \"mbrNo\": 1001, \"odrNo\": \"20261210000002\","
                + " \"caOrdPrdChgTpCd\": \"1000\", \"ordPrdChgReqDttm\": \"20261211090000\", \"products\": [{\"odrPrdSn\": 2, \"prdSn\": 102, \"cancelQty\": 1}]}"));
        MarketOrderChangeHistoryActivity activity = Robolectric.buildActivity(MarketOrderChangeHistoryActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        Shop.await(() -> Shop.texts(screen).contains("C202612100000020"));
        String texts = Shop.texts(screen);
        // The request time 20261211090000 must appear formatted as a date directly above the
        // change number, and the quantity must appear directly above the status.
        assertTrue(texts, texts.contains("2026년 12월 11일\nC202612100000020") && texts.contains("맑은 토너") && texts.contains("1개\n취소완료"));

        // Tapping the change number must start the order screen with the cancel-detail fragment,
        // keyed by that number under "ordNo".
        Shop.tap(screen, "C202612100000020");
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderCancelDetailFragment.class.toString(), detail.getStringExtra(OrderActivity.fragmentTypeKey));
        assertEquals("C202612100000020", detail.getStringExtra("ordNo"));
    }
}
