/*
 * Checks the cart screen for member 1001 with a cream line added to the seeded toner line. It
 * verifies the listed lines and the total with delivery, then deletes the toner line and checks
 * the new total. Finally it taps buy and inspects the order-sheet intent, which must carry only
 * the remaining line.
 */
package com.galvetia.parecis.amore.obvora.activity.market.basket;

import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.activity.market.MarketOptionActivity;
import com.galvetia.parecis.amore.obvora.activity.market.MarketOrderActivity;
import com.galvetia.parecis.amore.obvora.activity.market.Shop;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppStart.LoopbackRunner.class)
public class MarketBasketActivityTest {

    /** The cart lists the member's lines with the seller's delivery fee; a line is deleted and the rest is bought. */
    @Test
    public void cartListsDeletesAndBuys() {
        Shop.login();
        // A second cart line for member 1001 is built: one cream with option 1011.
        JsonObject cream = new JsonObject();
        cream.addProperty("cartPrdSn", 2);
        cream.addProperty("mbrNo", 1001);
        cream.addProperty("prdSn", "101");
        cream.addProperty("optnPrdNo", 1011);
        cream.addProperty("prdQty", 1);
        // It is added to the store before the cart screen loads, so the first load shows both
        // lines.
        Shop.api().list("shopCart").add(cream);

        MarketBasketActivity cart = Robolectric.buildActivity(MarketBasketActivity.class).setup().get();
        View screen = cart.getWindow().getDecorView();
        Shop.await(() -> Shop.texts(screen).contains("수분 크림"));
        // 25,000 + 18,000 passes the seller's free delivery at 30,000.
        assertTrue(Shop.texts(screen), Shop.texts(screen).contains("맑은 토너") && Shop.texts(screen).contains("43,000\n"));

        Shop.tap(screen, "삭제");
        // The test waits first for the store to drop to one line, then for the screen to catch up.
        Shop.await(() -> Shop.cartSize() == 1);
        // Alone, the 25,000 cream falls under the 30,000 free-delivery mark, so 27,500 means
        // 25,000 plus a 2,500 fee.
        Shop.await(() -> !Shop.texts(screen).contains("맑은 토너") && Shop.texts(screen).contains("27,500\n"));
        assertFalse(Shop.texts(screen).contains("43,000\n"));

        Shop.tap(screen, "구매하기");
        Shop.await(() -> shadowOf(cart).peekNextStartedActivity() != null);
        Intent order = shadowOf(cart).getNextStartedActivity();
        assertEquals(MarketOrderActivity.class.getName(), order.getComponent().getClassName());
        // The order sheet receives the chosen lines as text under the option activity's class
        // name.
        String sheet = order.getStringExtra(MarketOptionActivity.class.getName());
        // The remaining cream option 1011 must be present, and the deleted line's 1021 must be
        // absent.
        assertTrue(sheet, sheet.contains("\"optnPrdNo\":1011") && !sheet.contains("1021"));
    }
}
