package com.galvetia.parecis.amore.obvora.activity.market;

import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(AppStart.LoopbackRunner.class)
public class MarketOrderCancelActivityTest {

    /** A paid product with a reason chosen is cancelled on the server, and the screen says so; the refund shown is what is sent. */
    @Test
    public void cancelsThePaidProductWithAReason() {
        Shop.login();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MarketOrderCancelActivity.class).putExtra("odrNo", "20261210000002");
        MarketOrderCancelActivity activity = Robolectric.buildActivity(MarketOrderCancelActivity.class, open).setup().get();
        View screen = activity.getWindow().getDecorView();
        Shop.await(() -> Shop.texts(screen).contains("단순 변심"));
        View cancel = screen.findViewById(R.id.tv_ord_cancel);
        screen.findViewById(R.id.cb_item_row).performClick();
        assertFalse(cancel.isEnabled());
        Shop.tap(screen, "단순 변심");
        assertTrue(cancel.isEnabled());
        // Two toners at 18,000 each.
        assertEquals("36,000", activity.binding.paymentInfo.boldText.getText().toString());
        cancel.performClick();
        Shop.await(() -> Shop.dialog(activity) != null);
        assertTrue(Shop.texts(Shop.dialog(activity)).contains("주문이 취소되었습니다."));
        assertEquals("06", Shop.api().find("shopOrders", "odrNo", "20261210000002").get("caOrdPrdStCd").getAsString());
        JsonObject sent = Shop.api().find("shopOrdersChanges", "odrNo", "20261210000002").getAsJsonArray("products").get(0).getAsJsonObject();
        assertEquals(36000, sent.get("cancelAmt").getAsInt() * sent.get("cancelQty").getAsInt());
    }
}
