package com.galvetia.parecis.amore.obvora.activity.market;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.PaymentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppStart.LoopbackRunner.class)
public class MarketOrderActivityTest {

    /** The order sheet shows the address, orderer and what is to pay; its product row lists the products; a payment method is picked. */
    @Test
    public void orderSheetShowsTheOrderAndTakesAPaymentMethod() {
        Shop.login();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MarketOrderActivity.class)
                .putExtra("REQUEST_CLASS_NAME", "class app.market.listeners.PurchaseCallback")
                .putExtra(MarketOptionActivity.class.getName(), "{\"odrPrdList\":[{\"prdSn\":\"101\",\"optnPrdNo\":1011,\"odrQty\":1,\"prdSplTyCd\":\"01\",\"salPrc\":25000}]}");
        MarketOrderActivity order = Robolectric.buildActivity(MarketOrderActivity.class, open).setup().get();
        View screen = order.getWindow().getDecorView();
        // 25,000 below the seller's free delivery at 30,000: 2,500 delivery.
        Shop.await(() -> Shop.texts(screen).contains("27,500\n"));
        String shown = Shop.texts(screen);
        for (String text : new String[] {"서울 중구 세종대로 110 3층", "김하나", "010-1234-5678", "1개", "30,000", "2,500", "결제수단을 선택해주세요."}) {
            assertTrue(text + " in " + shown, shown.contains(text + "\n"));
        }

        order.findViewById(R.id.layoutMarketOrderProduct).performClick();
        Intent products = shadowOf(order).getNextStartedActivity();
        assertEquals(MarketOrderProductActivity.class.getName(), products.getComponent().getClassName());
        MarketOrderProductActivity list = Robolectric.buildActivity(MarketOrderProductActivity.class, products).setup().get();
        assertTrue(Shop.texts(list.getWindow().getDecorView()), Shop.texts(list.getWindow().getDecorView()).contains("수분 크림"));

        order.findViewById(R.id.marketOrderPaymentTextView).performClick();
        Intent payment = shadowOf(order).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        shadowOf(order).receiveResult(payment, Activity.RESULT_OK, new Intent().putExtra("paymentType", "01"));
        assertTrue(Shop.texts(screen), !Shop.texts(screen).contains("결제수단을 선택해주세요."));
    }
}
