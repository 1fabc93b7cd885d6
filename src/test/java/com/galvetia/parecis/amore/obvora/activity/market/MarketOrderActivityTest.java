package com.galvetia.parecis.amore.obvora.activity.market;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.PaymentActivity;
import com.galvetia.parecis.amore.obvora.activity.login.CertifiedActivity;
import com.galvetia.parecis.amore.obvora.webview.PaymentWebView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.market.fragment.OrderDetailFragment;
import app.util.AppPrefs;
import okhttp3.HttpUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppStart.LoopbackRunner.class)
public class MarketOrderActivityTest {

    /** The order sheet shows the address, orderer and what is to pay; its product row lists the products; a payment method is picked. */
    /** The order sheet for one 50ml moisture cream, once its order detail has loaded. */
    static MarketOrderActivity openSheet() {
        // 25,000 below the seller's free delivery at 30,000: 2,500 delivery.
        return openSheet("\"prdSn\":\"101\",\"optnPrdNo\":1011", "27,500");
    }

    public static MarketOrderActivity openSheet(String product, String total) {
        Shop.login();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MarketOrderActivity.class)
                .putExtra("REQUEST_CLASS_NAME", "class app.market.listeners.PurchaseCallback")
                .putExtra(MarketOptionActivity.class.getName(), "{\"odrPrdList\":[{" + product + ",\"odrQty\":1,\"prdSplTyCd\":\"01\"}]}");
        MarketOrderActivity order = Robolectric.buildActivity(MarketOrderActivity.class, open).setup().get();
        Shop.await(() -> Shop.texts(order.getWindow().getDecorView()).contains(total + "\n"));
        return order;
    }

    @Test
    public void orderSheetShowsTheOrderAndTakesAPaymentMethod() {
        MarketOrderActivity order = openSheet();
        View screen = order.getWindow().getDecorView();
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

    /** Both consents ticked, then the pay button. */
    public static void agreeAndTapPay(MarketOrderActivity order) {
        order.findViewById(R.id.layout_market_order_offer_agreement).performClick();
        order.findViewById(R.id.layout_market_order_access_agreement).performClick();
        order.findViewById(R.id.text_market_detail_payment).performClick();
    }

    /** The payment page the sheet opens: loaded from the server, then followed as the browser would. */
    public static void pay(MarketOrderActivity order) {
        Intent pay = shadowOf(order).getNextStartedActivity();
        PaymentWebView gateway = Robolectric.buildActivity(PaymentWebView.class, pay).setup().get();
        ShadowWebView web = shadowOf(gateway.webView);
        Shop.await(() -> web.getLastLoadDataWithBaseURL() != null);
        // What the browser does with the page's script: go to its target, resolved against the base URL.
        String target = web.getLastLoadDataWithBaseURL().data.replaceFirst("(?s).*location.replace\\('([^']*)'.*", "$1");
        String url = HttpUrl.get(web.getLastLoadDataWithBaseURL().baseUrl).resolve(target).toString();
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(gateway.webView, url));
        assertTrue(gateway.isFinishing());

        shadowOf(order).receiveResult(pay, shadowOf(gateway).getResultCode(), shadowOf(gateway).getResultIntent());
    }

    /** The gateway answers unpaid unless a test approves payments: the sheet stays with the reason, and no order is kept. */
    @Test
    public void unpaidPaymentKeepsTheOrderSheet() {
        AppPrefs.setPaymentType("01");
        MarketOrderActivity order = openSheet();
        agreeAndTapPay(order);
        int orders = Shop.api().list("shopOrders").size();
        pay(order);
        Shop.await(() -> Shop.dialog(order) != null && Shop.texts(Shop.dialog(order)).contains("결제가 승인되지 않았습니다."));
        assertTrue(!order.isFinishing() && Shop.api().list("shopOrders").size() == orders);
    }

    /**
     * Paying asks for both consents; then the payment page comes from the API server, and its
     * redirect to the return URL carries the result to the completion page, with the virtual account
     * to pay into. The server keeps the order as the sheet sent it: its detail shows the picked address.
     */
    @Test
    public void payingThroughTheGatewayPageShowsTheCompletedOrder() {
        Shop.api().paymentsApproved = true;
        JsonObject office = Shop.api().list("shopAddresses").get(0).getAsJsonObject().deepCopy();
        office.addProperty("dlplSn", "2");
        office.addProperty("bscsDlplYn", "N");
        office.addProperty("dlplBscsAddr", "서울 강남구 테헤란로 1");
        Shop.api().list("shopAddresses").add(office);
        AppPrefs.setPaymentType("02");
        MarketOrderActivity order = openSheet();
        order.findViewById(R.id.orderAddressChangeBtn).performClick();
        Intent pick = shadowOf(order).getNextStartedActivity();
        MarketAddressActivity book = Robolectric.buildActivity(MarketAddressActivity.class, pick).setup().get();
        Shop.await(() -> Shop.texts(book.getWindow().getDecorView()).contains("테헤란로"));
        Shop.tap(book.getWindow().getDecorView(), "서울 강남구 테헤란로 1 3층");
        shadowOf(order).receiveResult(pick, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
        // The sheet's own delivery message row, showing the address's message: 직접 입력, then the typed words.
        Shop.tap(order.getWindow().getDecorView(), "문 앞에 두세요");
        Shop.tap(Shop.plainDialog(), "직접 입력");
        ((EditText) order.findViewById(R.id.edit_shipping_input_message)).setText("벨을 누르지 마세요");

        order.findViewById(R.id.text_market_detail_payment).performClick();
        assertEquals("개인정보 판매자 제공에 동의해 주세요. 동의하지 않으면 결제가 안됩니다.", ShadowToast.getTextOfLatestToast());
        agreeAndTapPay(order);

        pay(order);
        JsonArray orders = Shop.api().list("shopOrders");
        JsonObject kept = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals("1001 01 27500", kept.get("mbrNo") + " " + kept.get("caOrdPrdStCd").getAsString() + " " + kept.get("totalStlmAmt"));
        assertEquals("04 벨을 누르지 마세요", kept.getAsJsonObject("dlv").get("dlvMsgCd").getAsString() + " " + kept.getAsJsonObject("dlv").get("dlvMsgCts").getAsString());
        OrderActivity done = Robolectric.buildActivity(OrderActivity.class, shadowOf(order).getNextStartedActivity()).setup().get();
        String shown = Shop.texts(done.getWindow().getDecorView());
        String deadline = kept.get("expireDate").getAsString().replaceFirst("(....)(..)(..).*", "$1.$2.$3");
        for (String text : new String[] {"주문완료", "주문번호 : " + kept.get("odrNo").getAsString(), "27,500", "1개", "가상계좌",
                kept.get("bankNm").getAsString() + " " + kept.get("acnoEncr").getAsString(), "입금기한 " + deadline + " 까지"}) {
            assertTrue(text + " in " + shown, shown.contains(text + "\n"));
        }

        done.findViewById(R.id.completeBottomBtn1).performClick();
        Uri link = shadowOf(done).getNextStartedActivity().getData();
        // Main's link router and the order history open the order's detail under the link's number.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class)
                .putExtra(OrderActivity.fragmentTypeKey, OrderDetailFragment.class.toString()).putExtra("ordNo", link.getQueryParameter("odrNo"));
        OrderActivity detail = Robolectric.buildActivity(OrderActivity.class, open).setup().get();
        Shop.await(() -> Shop.texts(detail.getWindow().getDecorView()).contains("서울 강남구 테헤란로 1\n(3층)\n"));
    }

    /** A product that takes points: the sheet fills them from the member's balance up to its share, and the kept order has them. */
    @Test
    public void pointsUsedOnTheSheetAreKeptOnTheOrder() {
        Shop.api().paymentsApproved = true;
        AppPrefs.setPaymentType("01");
        // 32,000 of vitamins take up to 10% in points: 3,200 of the member's 3,500.
        MarketOrderActivity order = openSheet("\"prdSn\":\"201\",\"optnPrdNo\":201", "28,800");
        String shown = Shop.texts(order.getWindow().getDecorView());
        assertTrue(shown, shown.contains("3,20\n0P\n최대 3,200P\n") && shown.contains("-3,200P\n") && shown.contains("300P\n"));
        agreeAndTapPay(order);

        pay(order);
        JsonArray orders = Shop.api().list("shopOrders");
        JsonObject kept = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals("3200 28800", kept.get("totalUseBpnt") + " " + kept.get("totalStlmAmt"));
        // The order's detail shows them.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class)
                .putExtra(OrderActivity.fragmentTypeKey, OrderDetailFragment.class.toString()).putExtra("ordNo", kept.get("odrNo").getAsString());
        View detail = Robolectric.buildActivity(OrderActivity.class, open).setup().get().getWindow().getDecorView();
        Shop.await(() -> Shop.texts(detail).contains("종합 비타민"));
        assertTrue(Shop.texts(detail), Shop.texts(detail).contains("32,000\n0\n-3,200P\n28,800\n"));
    }

    /** The counsellor row lists the member's counsellors from the server; the one picked and saved shows on the sheet, and keeps its name when the screen is reopened and saved untouched. */
    @Test
    public void counsellorPickedFromTheMembersListShowsOnTheSheet() {
        MarketOrderActivity order = openSheet();
        order.findViewById(R.id.layoutMarketOrderCounselor).performClick();
        Intent pick = shadowOf(order).getNextStartedActivity();
        OrderActivity host = Robolectric.buildActivity(OrderActivity.class, pick).setup().get();
        Shop.await(() -> host.consultFragment.options.size() == 2);
        host.findViewById(R.id.layout_counsellor_select).performClick();
        Shop.await(() -> Shop.dialog(host) != null);
        Shop.tap(Shop.dialog(host), "박상담");
        host.findViewById(R.id.text_counsellor_save).performClick();
        shadowOf(order).receiveResult(pick, shadowOf(host).getResultCode(), shadowOf(host).getResultIntent());
        assertTrue(Shop.texts(order.getWindow().getDecorView()).contains("박상담 카운셀러\n"));

        order.findViewById(R.id.layoutMarketOrderCounselor).performClick();
        Intent again = shadowOf(order).getNextStartedActivity();
        OrderActivity reopened = Robolectric.buildActivity(OrderActivity.class, again).setup().get();
        Shop.await(() -> reopened.consultFragment.options.size() == 2);
        reopened.findViewById(R.id.text_counsellor_save).performClick();
        shadowOf(order).receiveResult(again, shadowOf(reopened).getResultCode(), shadowOf(reopened).getResultIntent());
        assertTrue(Shop.texts(order.getWindow().getDecorView()).contains("박상담 카운셀러\n"));
    }

    /** The orderer form takes a new name and number; a bad email address is refused until it is mended. */
    @Test
    public void ordererEditedInTheFormShowsOnTheSheet() {
        MarketOrderActivity order = openSheet();
        order.findViewById(R.id.layout_market_order_info).performClick();
        Intent edit = shadowOf(order).getNextStartedActivity();
        OrderActivity host = Robolectric.buildActivity(OrderActivity.class, edit).setup().get();
        ((EditText) host.findViewById(R.id.edit_market_order_info_customer)).setText("박둘");
        ((EditText) host.findViewById(R.id.edit_market_order_info_phone_number_2)).setText("5555");
        ((EditText) host.findViewById(R.id.edit_market_order_info_email)).setText("hana@");
        host.findViewById(R.id.text_market_order_info_save).performClick();
        Shop.await(() -> Shop.dialog(host) != null);
        assertTrue(Shop.texts(Shop.dialog(host)).contains("유효하지 않은 이메일 주소입니다."));
        assertTrue(!host.isFinishing());
        ((EditText) host.findViewById(R.id.edit_market_order_info_email)).setText("hana@example.com");
        host.findViewById(R.id.text_market_order_info_save).performClick();
        shadowOf(order).receiveResult(edit, shadowOf(host).getResultCode(), shadowOf(host).getResultIntent());
        String shown = Shop.texts(order.getWindow().getDecorView());
        assertTrue(shown, shown.contains("박둘\n") && shown.contains("010-5555-5678\n"));
    }

    /** An adult product asks for the identity check (type 02) before paying; the check's OK goes on to the payment page. */
    @Test
    public void adultProductNeedsTheIdentityCheckBeforePaying() {
        AppPrefs.setPaymentType("01");
        MarketOrderActivity order = openSheet("\"prdSn\":\"301\",\"optnPrdNo\":301", "17,500");
        agreeAndTapPay(order);
        Shop.tap(Shop.plainDialog(), RuntimeEnvironment.getApplication().getString(R.string.dialog_confirm));
        assertTrue(!order.dialog.isShowing());
        Intent check = shadowOf(order).getNextStartedActivity();
        assertEquals(CertifiedActivity.class.getName() + " 02", check.getComponent().getClassName() + " " + check.getStringExtra("certificateType"));

        shadowOf(order).receiveResult(check, Activity.RESULT_OK, new Intent());
        assertEquals(PaymentWebView.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
    }
}
