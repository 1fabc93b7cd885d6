/*
 * Opens the order history against the loopback shop and taps the rebuy button of the listed order.
 * It then checks the toast, the cart size and the quantity on the new cart entry.
 */
package app.market.basket.adapter;

import android.view.View;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.activity.market.MarketOrderHistoryActivity;
import com.galvetia.parecis.amore.obvora.activity.market.Shop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(AppStart.LoopbackRunner.class)
public class MarketOrderHistorySubAdapterTest {

    /** Rebuying an ordered product puts it into the cart again, as many as were ordered. */
    @Test
    public void reorderPutsTheProductIntoTheCart() {
        Shop.login();
        View screen = Robolectric.buildActivity(MarketOrderHistoryActivity.class).setup().get().getWindow().getDecorView();
        Shop.await(() -> Shop.texts(screen).contains("20261201000001"));
        // The size before the tap is the index the new entry must take: with n entries before, the
        // rebought product sits at index n and carries quantity 2.
        int cart = Shop.cartSize();
        Shop.tap(screen, "재구매");
        Shop.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("장바구니에 상품이 담겼습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals(cart + 1, Shop.cartSize());
        assertEquals(2, Shop.api().list("shopCart").get(cart).getAsJsonObject().get("prdQty").getAsInt());
    }
}
