/*
 * Runs the exchange claim screen against the loopback shop server and checks the claim from
 * selection to its detail page. The first test raises the first order line's quantity and approves
 * payments. It then picks the row and the change-of-mind reason, applies, and pays the fee through
 * MarketBasketReturnTest.pay. Next it checks the recorded claim and opens it from
 * MarketOrderChangeHistoryActivity into OrderActivity. The second test only checks the fee
 * breakdown for a seller-specific delivery fee. Both depend on state held by Shop.api(), so each
 * test sets its own data before the screen is built.
 */
package com.galvetia.parecis.amore.obvora.activity.market.basket;

import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.activity.market.MarketOrderChangeHistoryActivity;
import com.galvetia.parecis.amore.obvora.activity.market.OrderActivity;
import com.galvetia.parecis.amore.obvora.activity.market.Shop;
import com.google.gson.JsonObject;

import app.market.fragment.ExchangeDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppStart.LoopbackRunner.class)
public class MarketBasketOrderChangeTest {

    /**
     * Two creams are exchanged for a change of mind: the row matches its option at the unit price, the fee is paid,
     * the claim keeps the option to send, and the claims list opens its exchange detail.
     */
    @Test
    public void paidExchangeIsRecordedAndItsDetailOpensFromTheList() {
        Shop.login();
        // Without approval the payment page reports a refusal and no claim is kept, as the unpaid
        // return test in MarketBasketReturnTest shows.
        Shop.api().paymentsApproved = true;
        // Two units at 25,000 each make the 50,000 row total, and the claim's cancelQty must come
        // out as 2.
        Shop.api().find("shopOrders", "odrNo", "20261201000001").getAsJsonArray("lines").get(0).getAsJsonObject().addProperty("odrQty", 2);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MarketBasketOrderChange.class)
                .putExtra("RETURN_ODER_NO", "20261201000001").putExtra("RETURN_ODER_CD", "2000");
        // setup() drives create, start and resume, so the screen has already asked the server for
        // the order when it returns.
        MarketBasketOrderChange change = Robolectric.buildActivity(MarketBasketOrderChange.class, open).setup().get();
        View screen = change.getWindow().getDecorView();
        // The reason list arrives asynchronously; tapping before it appears would find no such
        // text.
        Shop.await(() -> Shop.texts(screen).contains("단순 변심"));
        View row = change.binding.prdListBinding.productRecyclerView.getChildAt(0);
        // The row's check box carries the row's position as its id.
        row.findViewById(0).performClick();
        Shop.tap(screen, "단순 변심");
        View apply = change.binding.cancelText;
        // The apply button only enables once a row and a reason are both chosen.
        assertTrue(apply.isEnabled());
        apply.performClick();

        MarketBasketReturnTest.pay(change);
        Shop.await(() -> Shop.dialog(change) != null);
        assertTrue(Shop.texts(Shop.dialog(change)).contains("교환신청이 완료되었습니다."));
        JsonObject claim = Shop.api().find("shopOrdersChanges", "odrNo", "20261201000001");
        JsonObject product = claim.getAsJsonArray("products").get(0).getAsJsonObject();
        // Joining the three fields into one string lets a single failure message show all of them.
        // The change type must equal the RETURN_ODER_CD extra, the option number must be the
        // line's option, and the quantity must be 2.
        assertEquals("2000 1011 2", claim.get("caOrdPrdChgTpCd").getAsString() + " " + product.get("optnPrdNo").getAsInt() + " " + product.get("cancelQty").getAsInt());

        MarketOrderChangeHistoryActivity history = Robolectric.buildActivity(MarketOrderChangeHistoryActivity.class).setup().get();
        Shop.await(() -> Shop.texts(history.getWindow().getDecorView()).contains(claim.get("odrChgNo").getAsString()));
        Shop.tap(history.getWindow().getDecorView(), claim.get("odrChgNo").getAsString());
        // Tapping the claim number in the list starts OrderActivity rather than showing the detail
        // in place, so the started intent is taken and built by hand.
        Intent opened = shadowOf(history).getNextStartedActivity();
        // The fragment type travels as Class.toString(), which includes the "class " prefix, so
        // the comparison uses the same form.
        assertEquals(ExchangeDetailFragment.class.toString(), opened.getStringExtra(OrderActivity.fragmentTypeKey));
        View detail = Robolectric.buildActivity(OrderActivity.class, opened).setup().get().getWindow().getDecorView();
        // Shop.texts joins visible texts with newlines, so this checks name, unit price, currency,
        // quantity and status in screen order.
        Shop.await(() -> Shop.texts(detail).contains("하나코스 수분 크림 50ml\n25,000\n원\n2개\n접수"));
        String texts = Shop.texts(detail);
        // The 5,000 fee at the end is twice the 2,500 that the return test records as its one-way
        // fee.
        assertTrue(texts, texts.contains("김하나\n010-1234-5678\n서울 중구 세종대로 110\n3층\n문 앞에 두세요\n단순 변심\n5,000"));
    }

    /** A seller whose delivery fee is 3,000: an exchange for a change of mind costs its fee both ways, 6,000. */
    @Test
    public void exchangeFeeIsTheSellersOwn() {
        Shop.login();
        // The fee is set on the product record before the screen opens, because the screen reads
        // it when it loads.
        Shop.api().find("shopProducts", "prdSn", "101").addProperty("bassDlcsAmt", 3000);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MarketBasketOrderChange.class)
                .putExtra("RETURN_ODER_NO", "20261201000001").putExtra("RETURN_ODER_CD", "2000");
        MarketBasketOrderChange change = Robolectric.buildActivity(MarketBasketOrderChange.class, open).setup().get();
        View screen = change.getWindow().getDecorView();
        Shop.await(() -> Shop.texts(screen).contains("단순 변심"));
        change.binding.prdListBinding.productRecyclerView.getChildAt(0).findViewById(0).performClick();
        Shop.tap(screen, "단순 변심");
        // The one-way fee appears twice and then as the sum, 3,000 + 3,000 = 6,000, in the three
        // views the binding calls addressText, dateText and titleText.
        assertEquals("3,000 3,000 6,000", change.binding.deliveryInfoBinding.addressText.getText() + " "
                + change.binding.deliveryInfoBinding.dateText.getText() + " " + change.binding.deliveryInfoBinding.titleText.getText());
    }
}
