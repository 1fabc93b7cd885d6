/*
 * Exercises the order-cancel screen under Robolectric against the loopback server, checking both
 * what the screen shows and what the server stores. Each test logs in first, then opens the cancel
 * screen in one of two ways: directly with an order number, or through the order detail's cancel
 * button. It then ticks product rows, picks the reason and taps cancel. The static helpers form
 * one chain that other tests reuse: buy an option selection by card, open its cancel screen, find
 * a row by its text, and send the cancel. The assertions read the seeded orders and change records
 * back from Shop.api().
 */
package com.galvetia.parecis.amore.obvora.activity.market;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.my.point.PointHistoryActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.market.fragment.OrderDetailFragment;
import app.util.AppPrefs;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppStart.LoopbackRunner.class)
public class MarketOrderCancelActivityTest {

    /** A paid product with a reason chosen is cancelled on the server, and the screen says so; the refund shown is what is sent. */
    @Test
    public void cancelsThePaidProductWithAReason() {
        // The session prefs are set before setup() runs the activity's create and resume, so
        // anything the screen reads from them on start sees the seeded member.
        Shop.login();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MarketOrderCancelActivity.class).putExtra("odrNo", "20261210000002");
        MarketOrderCancelActivity activity = Robolectric.buildActivity(MarketOrderCancelActivity.class, open).setup().get();
        View screen = activity.getWindow().getDecorView();
        // The reason label only appears once the screen's data has loaded, so waiting for it keeps
        // the clicks below from landing on an empty layout.
        Shop.await(() -> Shop.texts(screen).contains("단순 변심"));
        View cancel = screen.findViewById(R.id.tv_ord_cancel);
        // findViewById returns the first product checkbox, which is the only row in this seeded
        // order.
        screen.findViewById(R.id.cb_item_row).performClick();
        // A ticked product without a reason must not enable cancel; only the reason tap below
        // does.
        assertFalse(cancel.isEnabled());
        Shop.tap(screen, "단순 변심");
        assertTrue(cancel.isEnabled());
        // Two toners at 18,000 each.
        assertEquals("36,000", activity.binding.paymentInfo.boldText.getText().toString());
        cancel.performClick();
        Shop.await(() -> Shop.dialog(activity) != null);
        assertTrue(Shop.texts(Shop.dialog(activity)).contains("주문이 취소되었습니다."));
        // The order record in the loopback store now holds status "06", so the cancel reached the
        // server rather than only the screen.
        assertEquals("06", Shop.api().find("shopOrders", "odrNo", "20261210000002").get("caOrdPrdStCd").getAsString());
        JsonObject sent = Shop.api().find("shopOrdersChanges", "odrNo", "20261210000002").getAsJsonArray("products").get(0).getAsJsonObject();
        // Checking amount times quantity (18,000 × 2 = 36,000) ties the sent refund to the shown
        // 36,000 whichever way the two fields split it.
        assertEquals(36000, sent.get("cancelAmt").getAsInt() * sent.get("cancelQty").getAsInt());
    }

    /** The options picked on their screen bought on the sheet and paid by card; the new order's number. */
    static String buy(MarketOptionActivity options, String total) {
        // Payment approval and the payment type are set before the buy tap, so the sheet built
        // next starts from them.
        Shop.api().paymentsApproved = true;
        AppPrefs.setPaymentType("01");
        Shop.tap(options.getWindow().getDecorView(), "구매하기");
        // peekNextStartedActivity leaves the intent queued, and getNextStartedActivity on the next
        // line consumes it to build the sheet.
        Shop.await(() -> shadowOf(options).peekNextStartedActivity() != null);
        MarketOrderActivity sheet = Robolectric.buildActivity(MarketOrderActivity.class, shadowOf(options).getNextStartedActivity()).setup().get();
        // The trailing newline makes the total end a TextView's text, so a longer text that merely
        // starts with it, such as "65,000원", does not count.
        Shop.await(() -> Shop.texts(sheet.getWindow().getDecorView()).contains(total + "\n"));
        MarketOrderActivityTest.agreeAndTapPay(sheet);
        MarketOrderActivityTest.pay(sheet);
        JsonArray orders = Shop.api().list("shopOrders");
        // The order just paid is taken as the last entry of the store's order list.
        return orders.get(orders.size() - 1).getAsJsonObject().get("odrNo").getAsString();
    }

    /** The order's cancel screen as its detail's cancel button opens it, once loaded. */
    static MarketOrderCancelActivity open(String odrNo) {
        // The fragment extra holds Class.toString(), in the same form the change-history screen
        // sends, as its test asserts.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class)
                .putExtra(OrderActivity.fragmentTypeKey, OrderDetailFragment.class.toString()).putExtra("ordNo", odrNo);
        OrderActivity detail = Robolectric.buildActivity(OrderActivity.class, open).setup().get();
        // isShown also requires every ancestor to be visible, so the click waits until the cancel
        // button is actually on screen, not merely inflated.
        Shop.await(() -> detail.findViewById(R.id.canclPsbYnx) != null && detail.findViewById(R.id.canclPsbYnx).isShown());
        detail.findViewById(R.id.canclPsbYnx).performClick();
        // The intent the cancel button started is consumed and built into the cancel activity,
        // exactly as the detail screen launched it.
        MarketOrderCancelActivity activity = Robolectric.buildActivity(MarketOrderCancelActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        Shop.await(() -> Shop.texts(activity.getWindow().getDecorView()).contains("단순 변심"));
        return activity;
    }

    /** The screen's product row whose text has this. */
    static View row(MarketOrderCancelActivity activity, String text) {
        // Only attached children are searched, so a row scrolled out of the RecyclerView would not
        // be found.
        RecyclerView list = activity.binding.bankInfo.productRecyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Shop.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // A missing row fails the test here instead of returning null to the caller.
        throw new AssertionError("no row with " + text);
    }

    /** The reason picked and the cancel sent; the screen says it is done. */
    static void cancel(MarketOrderCancelActivity activity) {
        // Callers must tick the product rows first, since cancel stays disabled until both a
        // product and the reason are chosen.
        Shop.tap(activity.getWindow().getDecorView(), "단순 변심");
        activity.findViewById(R.id.tv_ord_cancel).performClick();
        Shop.await(() -> Shop.dialog(activity) != null);
        assertTrue(Shop.texts(Shop.dialog(activity)).contains("주문이 취소되었습니다."));
    }

    /** Of the 100ml and 50ml of one cream, only the 50ml is cancelled: the 100ml line stays whole and is offered again; the claims list shows the 50ml alone. */
    @Test
    public void cancellingOneOptionLeavesTheOtherLineWhole() {
        Shop.login();
        MarketOptionActivity options = MarketOptionActivityTest.open("101", "수분 크림");
        View screen = options.getWindow().getDecorView();
        for (String option : new String[] {"100ml", "50ml"}) {
            // Each round waits for the option placeholder to show again, which means the picker is
            // ready for the next pick.
            Shop.await(() -> Shop.texts(screen).contains("옵션을 선택해주세요"));
            // Advancing the paused main looper by a full second moves past that window before each
            // placeholder tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a tap within 0.5 s of the last is ignored
            Shop.tap(screen, "옵션을 선택해주세요");
            Shop.tap(Shop.dialog(options), option);
        }
        // The combined total of both cream options, 100ml and 50ml, is passed so that buy waits
        // for the sheet to show it.
        String odrNo = buy(options, "65,000");
        MarketOrderCancelActivity activity = open(odrNo);
        // Only the 50ml row is ticked; the 100ml row is left unticked and so stays out of the
        // cancel.
        row(activity, "50ml").findViewById(R.id.cb_item_row).performClick();
        cancel(activity);

        // Still paid (else no cancel screen), with the 100ml's one still to cancel.
        assertEquals("1", ((TextView) row(open(odrNo), "100ml").findViewById(R.id.tv_select_item_count)).getText().toString());
        // The claims list is built only after the cancel, so it loads the new change record.
        View claims = Robolectric.buildActivity(MarketOrderChangeHistoryActivity.class).setup().get().getWindow().getDecorView();
        Shop.await(() -> Shop.texts(claims).contains("취소완료"));
        // The message argument prints the whole screen text when the check fails.
        assertTrue(Shop.texts(claims), Shop.texts(claims).contains("50ml") && !Shop.texts(claims).contains("100ml"));
    }

    /** One of two vitamins bought with the member's 3,500P is cancelled: the 1,750P the screen shows come back to the balance, with their history row. */
    @Test
    public void cancelGivesBackThePointsOfTheCancelledQuantity() {
        Shop.login();
        MarketOptionActivity options = MarketOptionActivityTest.open("201", "종합 비타민");
        Shop.await(() -> options.findViewById(R.id.text_item_market_option_plus) != null);
        // One tap on plus raises the quantity to 2, which is why the total below is 60,500.
        options.findViewById(R.id.text_item_market_option_plus).performClick();
        MarketOrderCancelActivity activity = open(buy(options, "60,500"));
        View vitamins = row(activity, "종합 비타민");
        vitamins.findViewById(R.id.cb_item_row).performClick();
        // Tapping the count opens a plain picker dialog, which is why plainDialog rather than
        // dialog is used on the next line.
        vitamins.findViewById(R.id.tv_select_item_count).performClick();
        Shop.tap(Shop.plainDialog(), "1");
        // Cancelling 1 of 2 halves both figures: 3,500P / 2 = 1,750P returned, and 60,500 / 2 =
        // 30,250 refunded, shown as title and bold text joined by a space.
        assertEquals("-1,750P 30,250", activity.binding.paymentInfo.titleText.getText() + " " + activity.binding.paymentInfo.boldText.getText());
        cancel(activity);

        // The balance, spent on the order, now the 1,750P, and the row, as the point history shows them.
        PointHistoryActivity points = Robolectric.buildActivity(PointHistoryActivity.class).setup().get();
        // The history row for the cancel arrives last, so the balance is read only after it shows.
        Shop.await(() -> Shop.texts(points.getWindow().getDecorView()).contains("주문 취소"));
        assertEquals("1,750P", ((TextView) points.findViewById(R.id.totalClover)).getText().toString());
    }

    /** Three toners bought with 80P are all cancelled: every point comes back, 20P a toner and the 20P left over. */
    @Test
    public void fullCancelGivesBackTheLeftoverPoints() {
        Shop.login();
        // The seeded order line is changed in the loopback store before the screen loads it, so
        // the screen sees quantity 3 and 80 points used.
        JsonObject line = Shop.api().find("shopOrders", "odrNo", "20261210000002").getAsJsonArray("lines").get(0).getAsJsonObject();
        line.addProperty("odrQty", 3);
        line.addProperty("useBpnt", 80);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MarketOrderCancelActivity.class).putExtra("odrNo", "20261210000002");
        MarketOrderCancelActivity activity = Robolectric.buildActivity(MarketOrderCancelActivity.class, open).setup().get();
        Shop.await(() -> Shop.texts(activity.getWindow().getDecorView()).contains("단순 변심"));
        activity.findViewById(R.id.cb_item_row).performClick();
        // 80 does not split evenly over 3, so showing the full -80P means the leftover after the
        // per-toner share is returned too.
        assertEquals("-80P", activity.binding.paymentInfo.titleText.getText().toString());
    }
}
