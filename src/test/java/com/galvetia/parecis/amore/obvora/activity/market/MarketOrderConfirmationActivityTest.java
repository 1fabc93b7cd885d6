package com.galvetia.parecis.amore.obvora.activity.market;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(AppStart.LoopbackRunner.class)
public class MarketOrderConfirmationActivityTest {

    /** The delivered product is listed; once checked, confirming it marks it confirmed on the server and offers a review. */
    @Test
    public void confirmsTheCheckedProduct() {
        Shop.login();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MarketOrderConfirmationActivity.class).putExtra("odrNo", "20261201000001");
        MarketOrderConfirmationActivity activity = Robolectric.buildActivity(MarketOrderConfirmationActivity.class, open).setup().get();
        View screen = activity.getWindow().getDecorView();
        Shop.await(() -> Shop.texts(screen).contains("하나코스 수분 크림 50ml\n50,000\n2개"));
        View confirm = screen.findViewById(R.id.tv_ord_cancel);
        assertFalse(confirm.isEnabled());

        ((CheckBox) screen.findViewById(R.id.cb_item_row)).performClick();
        assertTrue(confirm.isEnabled());
        Shop.tap(screen, "구매확정");
        Shop.await(() -> Shop.dialog(activity) != null);
        assertTrue(Shop.texts(Shop.dialog(activity)).contains("구매후기를 작성하시겠습니까?"));
        assertEquals("05", Shop.api().find("shopOrders", "odrNo", "20261201000001").getAsJsonArray("mgntBsenList").get(0).getAsJsonObject()
                .getAsJsonArray("orderProductList").get(0).getAsJsonObject().get("caOrdPrdStCd").getAsString());
    }
}
