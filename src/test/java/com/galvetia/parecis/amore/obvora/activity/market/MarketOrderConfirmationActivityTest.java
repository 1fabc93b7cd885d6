/*
 * Checks the purchase-confirmation screen for a delivered seeded order. It ticks product rows,
 * taps confirm, and reads the order's status back from the loopback store. The second test adds a
 * second product line first, to show that a partial confirm leaves the rest to be confirmed later.
 */
package com.galvetia.parecis.amore.obvora.activity.market;

import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppStart.LoopbackRunner.class)
public class MarketOrderConfirmationActivityTest {

    /** The delivered order's products are checked and confirmed; the server marks the order confirmed. */
    @Test
    public void checkedProductsAreConfirmed() {
        Shop.login();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MarketOrderConfirmationActivity.class)
                .putExtra("odrNo", "20261201000001");
        MarketOrderConfirmationActivity confirm = Robolectric.buildActivity(MarketOrderConfirmationActivity.class, open).setup().get();
        View screen = confirm.getWindow().getDecorView();
        Shop.await(() -> Shop.texts(screen).contains("하나코스 수분 크림 50ml"));
        // Price and quantity sit in adjacent TextViews, so texts() yields them as consecutive
        // lines.
        assertTrue(Shop.texts(screen).contains("25,000\n1개\n"));

        confirm.findViewById(R.id.cb_item_row).performClick();
        // Unlike cancel, confirm needs no reason: one ticked row is enough to enable it.
        assertTrue(confirm.findViewById(R.id.tv_ord_cancel).isEnabled());
        Shop.tap(screen, "구매확정");
        Shop.await(() -> Shop.dialog(confirm) != null);
        assertEquals("05", Shop.api().find("shopOrders", "odrNo", "20261201000001").get("caOrdPrdStCd").getAsString());
        // The done dialog must offer writing a review.
        assertTrue(Shop.texts(Shop.dialog(confirm)).contains("구매후기 작성"));
    }

    /** Of a delivered order's two products only the ticked one is confirmed; the order stays delivered and offers the other. */
    @Test
    public void onlyTheTickedProductIsConfirmed() {
        Shop.login();
        // A second line is appended to the stored order, so the screen loads two products.
        Shop.api().find("shopOrders", "odrNo", "20261201000001").getAsJsonArray("lines").add(com.google.gson.JsonParser.parseString(
                "{\"odrPrdSn\": 4, \"prdSn\": \"201\", \"optnPrdNo\": 201, \"odrQty\": 1}"));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MarketOrderConfirmationActivity.class)
                .putExtra("odrNo", "20261201000001");
        MarketOrderConfirmationActivity confirm = Robolectric.buildActivity(MarketOrderConfirmationActivity.class, open).setup().get();
        View screen = confirm.getWindow().getDecorView();
        Shop.await(() -> Shop.texts(screen).contains("종합 비타민"));
        // Only the first row, the original cream, is ticked, while the added vitamin line stays
        // unconfirmed.
        confirm.findViewById(R.id.cb_item_row).performClick();
        Shop.tap(screen, "구매확정");
        Shop.await(() -> Shop.dialog(confirm) != null);
        assertEquals("04", Shop.api().find("shopOrders", "odrNo", "20261201000001").get("caOrdPrdStCd").getAsString());

        // The same intent opens the screen again; the reloaded screen must list only the
        // unconfirmed product.
        View again = Robolectric.buildActivity(MarketOrderConfirmationActivity.class, open).setup().get().getWindow().getDecorView();
        Shop.await(() -> Shop.texts(again).contains("종합 비타민"));
        assertTrue(Shop.texts(again), !Shop.texts(again).contains("수분 크림"));
    }
}
