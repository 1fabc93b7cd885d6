/*
 * Drives the return claim screen through the fee payment against the loopback shop server. The
 * success test follows the confirmation into Main, the claims list and the return's detail. The
 * refusal test checks that nothing is stored. The static pay helper is shared with
 * MarketBasketOrderChangeTest. It takes the payment intent the claim screen just started, runs
 * PaymentWebView until its page redirects, and hands the gateway's result back to the claim
 * screen. It must be called right after the apply click, before anything else is started.
 */
package com.galvetia.parecis.amore.obvora.activity.market.basket;

import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.BeautyQApp;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.MainActivity;
import com.galvetia.parecis.amore.obvora.activity.market.MarketOrderChangeHistoryActivity;
import com.galvetia.parecis.amore.obvora.activity.market.OrderActivity;
import com.galvetia.parecis.amore.obvora.activity.market.Shop;
import com.galvetia.parecis.amore.obvora.webview.PaymentWebView;
import com.google.gson.JsonObject;

import okhttp3.HttpUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppStart.LoopbackRunner.class)
public class MarketBasketReturnTest {

    /**
     * A return for a change of mind pays the return fee on the payment page; the server then keeps the claim,
     * and 확인 opens its detail through the claims list with the products, amounts, address, reason and fee.
     */
    @Test
    public void returnByChangeOfMindPaysTheFeeAndIsRecorded() {
        Shop.login();
        // The server approves the fee payment only when this flag is set; the second test leaves
        // it unset to get a refusal.
        Shop.api().paymentsApproved = true;
        // Quantity 2 at 25,000 gives the 50,000 the screen and the detail must show.
        Shop.api().find("shopOrders", "odrNo", "20261201000001").getAsJsonArray("lines").get(0).getAsJsonObject().addProperty("odrQty", 2);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MarketBasketReturn.class)
                .putExtra("RETURN_ODER_NO", "20261201000001").putExtra("RETURN_ODER_CD", "3000");
        MarketBasketReturn activity = Robolectric.buildActivity(MarketBasketReturn.class, open).setup().get();
        View screen = activity.getWindow().getDecorView();
        Shop.await(() -> Shop.texts(screen).contains("단순 변심"));
        // The member's delivery address is loaded with the reasons, so it is checked once the
        // reasons have appeared.
        assertTrue(Shop.texts(screen).contains("서울 중구 세종대로 110\n3층"));
        // The product row's check box carries the row's position as its id.
        screen.findViewById(R.id.rv).findViewById(0).performClick();
        Shop.tap(screen, "단순 변심");
        // Both creams at the unit price.
        assertTrue(Shop.texts(screen), Shop.texts(screen).contains("50,000"));
        View apply = screen.findViewById(R.id.tv_ord_cancel);
        assertTrue(apply.isEnabled());
        // Applying starts PaymentWebView for the fee, and pay() picks that intent up next.
        apply.performClick();

        pay(activity);
        Shop.await(() -> Shop.dialog(activity) != null);
        assertTrue(Shop.texts(Shop.dialog(activity)).contains("반품신청이 완료되었습니다."));
        JsonObject claim = Shop.api().find("shopOrdersChanges", "odrNo", "20261201000001");
        // The change type must equal the RETURN_ODER_CD extra, and the claim records the reason
        // code and the 2,500 return fee.
        assertEquals("3000 3010 2500", claim.get("caOrdPrdChgTpCd").getAsString() + " " + claim.get("cancelCd").getAsString() + " " + claim.get("dlcsAmt").getAsInt());

        // 확인 opens the claims list through Main's link, and the list opens the return's detail.
        Shop.tap(Shop.dialog(activity), "확인");
        // The confirmation button starts Main with a link intent instead of opening the list
        // directly.
        Intent link = shadowOf(activity).getNextStartedActivity();
        MainActivity main;
        // The member came from Main's My tab; the server answers once Main is on screen, as a network's latency has it.
        BeautyQApp.tag = "FMYH001";
        // Holding the lock on Shop.api() while Main is built keeps any server work that
        // synchronizes on the same object waiting until setup returns. This reproduces replies
        // arriving only after Main is showing.
        synchronized (Shop.api()) {
            main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        }
        // Main forwards the link by starting the claims list, which is the first activity it
        // starts here.
        Intent list = shadowOf(main).getNextStartedActivity();
        MarketOrderChangeHistoryActivity history = Robolectric.buildActivity(MarketOrderChangeHistoryActivity.class, list).setup().get();
        Intent opened = shadowOf(history).getNextStartedActivity();
        // Main may also have queued its own popup, so started intents are skipped until the
        // OrderActivity one appears.
        while (!OrderActivity.class.getName().equals(opened.getComponent().getClassName())) {
            // Main's own popup opened meanwhile.
            opened = shadowOf(history).getNextStartedActivity();
        }
        View detail = Robolectric.buildActivity(OrderActivity.class, opened).setup().get().getWindow().getDecorView();
        Shop.await(() -> Shop.texts(detail).contains("하나코스 수분 크림 50ml\n25,000\n원\n2개\n접수"));
        String texts = Shop.texts(detail);
        assertTrue(texts, texts.contains(claim.get("odrChgNo").getAsString()));
        // These are, in screen order, the products total, two zero deductions, the refund total,
        // then the recipient, address, reason and the 2,500 fee.
        assertTrue(texts, texts.contains("50,000\n0\n-0P\n50,000\n김하나\n010-1234-5678\n서울 중구 세종대로 110\n3층\n단순 변심\n2,500"));
    }

    /** A return fee the payment page does not approve shows its message, and no claim is recorded. */
    @Test
    public void unpaidReturnFeeRecordsNoClaim() {
        Shop.login();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MarketBasketReturn.class)
                .putExtra("RETURN_ODER_NO", "20261201000001").putExtra("RETURN_ODER_CD", "3000");
        MarketBasketReturn activity = Robolectric.buildActivity(MarketBasketReturn.class, open).setup().get();
        View screen = activity.getWindow().getDecorView();
        Shop.await(() -> Shop.texts(screen).contains("단순 변심"));
        screen.findViewById(R.id.rv).findViewById(0).performClick();
        Shop.tap(screen, "단순 변심");
        // With payments left unapproved, the gateway's redirect carries a refusal back to the
        // claim screen.
        screen.findViewById(R.id.tv_ord_cancel).performClick();

        pay(activity);
        Shop.await(() -> Shop.dialog(activity) != null);
        assertTrue(Shop.texts(Shop.dialog(activity)).contains("결제가 승인되지 않았습니다."));
        // The server stores no change record for the order when the fee was not paid.
        assertEquals(null, Shop.api().find("shopOrdersChanges", "odrNo", "20261201000001"));
    }

    /** The fee's payment page the claim screen opened: its page goes on to the return URL, whose result the screen receives. */
    static void pay(android.app.Activity activity) {
        // The claim screen's most recent start must be the payment page; any other activity
        // started in between would be taken here instead.
        Intent pay = shadowOf(activity).getNextStartedActivity();
        PaymentWebView gateway = Robolectric.buildActivity(PaymentWebView.class, pay).setup().get();
        ShadowWebView web = shadowOf(gateway.webView);
        // The gateway writes its page through loadDataWithBaseURL on a background path, so the
        // test waits until that has happened.
        Shop.await(() -> web.getLastLoadDataWithBaseURL() != null);
        // The regex pulls the first location.replace('...') argument out of the page; (?s) lets .*
        // cross line breaks. If there is no match, replaceFirst leaves the whole page text in
        // target.
        String target = web.getLastLoadDataWithBaseURL().data.replaceFirst("(?s).*location.replace\\('([^']*)'.*", "$1");
        // The redirect target may be relative, so it is resolved against the page's base URL. The
        // WebViewClient must claim the URL, which is where it sets its activity result.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(gateway.webView, HttpUrl.get(web.getLastLoadDataWithBaseURL().baseUrl).resolve(target).toString()));
        // The gateway's result code and data are delivered to the claim screen as its activity
        // result, as the system would on return.
        shadowOf(activity).receiveResult(pay, shadowOf(gateway).getResultCode(), shadowOf(gateway).getResultIntent());
    }
}
