/*
 * Opens the product detail screen for seeded products and checks what it shows and where its
 * buttons lead. The open helper logs in and passes the product number as an extra keyed by the
 * activity's simple name. It returns once the product name appears. Each test then reads the
 * screen's texts, the cart badge and the intents that the cart icon and the buy button start.
 */
package com.galvetia.parecis.amore.obvora.activity.market;

import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.market.basket.MarketBasketActivity;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.ProductDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppStart.LoopbackRunner.class)
public class MarketDetailActivityTest {

    /**
     * The helper waits for the name followed by a line break, so only a whole text line matches.
     * This keeps tests from reading the screen before the detail has loaded.
     */
    private static MarketDetailActivity open(String prdSn, String name) {
        Shop.login();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MarketDetailActivity.class)
                .putExtra(MarketDetailActivity.class.getSimpleName(), prdSn);
        MarketDetailActivity detail = Robolectric.buildActivity(MarketDetailActivity.class, open).setup().get();
        Shop.await(() -> Shop.texts(detail.getWindow().getDecorView()).contains(name + "\n"));
        return detail;
    }

    /** The detail shows the product, its prices and review; the cart icon opens the cart, buying opens the options. */
    @Test
    public void detailShowsTheProductAndBuyOpensItsOptions() {
        MarketDetailActivity detail = open("101", "하나코스 수분 크림");
        View screen = detail.getWindow().getDecorView();
        String shown = Shop.texts(screen);
        // Each value must stand as a whole line: the discount rate, the sale and list prices, the
        // purchase count, the delivery fee, and the review text and date.
        for (String text : new String[] {"17% ", "25,000", "30,000", "구매 12", "2,500원", "향이 좋고 촉촉해요", "26.12.05"}) {
            assertTrue(text + " in " + shown, shown.contains(text + "\n"));
        }
        // The cart badge must equal the number of lines in the server's cart.
        assertEquals(String.valueOf(Shop.cartSize()), ((android.widget.TextView) detail.findViewById(R.id.cart_cnt)).getText().toString());

        detail.findViewById(R.id.cart_view).performClick();
        assertEquals(MarketBasketActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // The cart icon's intent was already taken from the queue, so the next started intent is
        // the one from the buy button.
        Shop.tap(screen, "구매하기");
        Intent options = shadowOf(detail).getNextStartedActivity();
        assertEquals(MarketOptionActivity.class.getName(), options.getComponent().getClassName());
        // The options screen receives the whole product DTO, keyed by the detail's class name.
        assertEquals("101", ((ProductDTO) options.getSerializableExtra(MarketDetailActivity.class.getName())).prdSn);
    }

    /** A product without content rows opens too: the adult one shows its age notice and buying opens its options. */
    @Test
    public void productWithoutContentRowsOpensItsDetail() {
        MarketDetailActivity detail = open("301", "하나코스 와인 젤리");
        View screen = detail.getWindow().getDecorView();
        // The age notice is asserted as its own line. The screen's texts are passed as the failure
        // message.
        assertTrue(Shop.texts(screen), Shop.texts(screen).contains("19세 이상 구매 가능한 상품입니다.\n"));
        Shop.tap(screen, "구매하기");
        Intent options = shadowOf(detail).getNextStartedActivity();
        assertEquals("301", ((ProductDTO) options.getSerializableExtra(MarketDetailActivity.class.getName())).prdSn);
    }
}
