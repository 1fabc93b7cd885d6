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

    /** The detail shows the product, its prices and review; the cart icon opens the cart, buying opens the options. */
    @Test
    public void detailShowsTheProductAndBuyOpensItsOptions() {
        Shop.login();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MarketDetailActivity.class)
                .putExtra(MarketDetailActivity.class.getSimpleName(), "101");
        MarketDetailActivity detail = Robolectric.buildActivity(MarketDetailActivity.class, open).setup().get();
        View screen = detail.getWindow().getDecorView();
        Shop.await(() -> Shop.texts(screen).contains("하나코스 수분 크림"));
        String shown = Shop.texts(screen);
        for (String text : new String[] {"17% ", "25,000", "30,000", "구매 12", "2,500원", "향이 좋고 촉촉해요"}) {
            assertTrue(text + " in " + shown, shown.contains(text + "\n"));
        }
        assertEquals(String.valueOf(Shop.cartSize()), ((android.widget.TextView) detail.findViewById(R.id.cart_cnt)).getText().toString());

        detail.findViewById(R.id.cart_view).performClick();
        assertEquals(MarketBasketActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        Shop.tap(screen, "구매하기");
        Intent options = shadowOf(detail).getNextStartedActivity();
        assertEquals(MarketOptionActivity.class.getName(), options.getComponent().getClassName());
        assertEquals("101", ((ProductDTO) options.getSerializableExtra(MarketDetailActivity.class.getName())).prdSn);
    }
}
