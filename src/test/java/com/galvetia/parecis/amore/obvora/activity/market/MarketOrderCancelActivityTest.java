package com.galvetia.parecis.amore.obvora.activity.market;

import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.my.point.PointHistoryActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(AppStart.LoopbackRunner.class)
public class MarketOrderCancelActivityTest {

    /** A paid product with a reason chosen is cancelled on the server, and the screen says so; the refund shown is what is sent. */
    @Test
    public void cancelsThePaidProductWithAReason() {
        Shop.login();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MarketOrderCancelActivity.class).putExtra("odrNo", "20261210000002");
        MarketOrderCancelActivity activity = Robolectric.buildActivity(MarketOrderCancelActivity.class, open).setup().get();
        View screen = activity.getWindow().getDecorView();
        Shop.await(() -> Shop.texts(screen).contains("단순 변심"));
        View cancel = screen.findViewById(R.id.tv_ord_cancel);
        screen.findViewById(R.id.cb_item_row).performClick();
        assertFalse(cancel.isEnabled());
        Shop.tap(screen, "단순 변심");
        assertTrue(cancel.isEnabled());
        // Two toners at 18,000 each.
        assertEquals("36,000", activity.binding.paymentInfo.boldText.getText().toString());
        cancel.performClick();
        Shop.await(() -> Shop.dialog(activity) != null);
        assertTrue(Shop.texts(Shop.dialog(activity)).contains("주문이 취소되었습니다."));
        assertEquals("06", Shop.api().find("shopOrders", "odrNo", "20261210000002").get("caOrdPrdStCd").getAsString());
        JsonObject sent = Shop.api().find("shopOrdersChanges", "odrNo", "20261210000002").getAsJsonArray("products").get(0).getAsJsonObject();
        assertEquals(36000, sent.get("cancelAmt").getAsInt() * sent.get("cancelQty").getAsInt());
    }

    /** The paid seeded order's cancel screen, once loaded. */
    static MarketOrderCancelActivity open() {
        Shop.login();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MarketOrderCancelActivity.class).putExtra("odrNo", "20261210000002");
        MarketOrderCancelActivity activity = Robolectric.buildActivity(MarketOrderCancelActivity.class, open).setup().get();
        Shop.await(() -> Shop.texts(activity.getWindow().getDecorView()).contains("단순 변심"));
        return activity;
    }

    /** The screen's product row whose text has this. */
    static View row(MarketOrderCancelActivity activity, String text) {
        RecyclerView list = activity.binding.bankInfo.productRecyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Shop.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text);
    }

    /** The reason picked and the cancel sent; the screen says it is done. */
    static void cancel(MarketOrderCancelActivity activity) {
        Shop.tap(activity.getWindow().getDecorView(), "단순 변심");
        activity.findViewById(R.id.tv_ord_cancel).performClick();
        Shop.await(() -> Shop.dialog(activity) != null);
        assertTrue(Shop.texts(Shop.dialog(activity)).contains("주문이 취소되었습니다."));
    }

    /** Of the 50ml and 100ml of one cream, only the 50ml is cancelled: the 100ml line stays whole and is offered again. */
    @Test
    public void cancellingOneOptionLeavesTheOtherLineWhole() {
        JsonObject order = Shop.api().find("shopOrders", "odrNo", "20261210000002");
        order.add("lines", JsonParser.parseString("[{odrPrdSn: 2, prdSn: '101', optnPrdNo: 1012, odrQty: 1}, {odrPrdSn: 3, prdSn: '101', optnPrdNo: 1011, odrQty: 1}]"));
        MarketOrderCancelActivity activity = open();
        row(activity, "50ml").findViewById(R.id.cb_item_row).performClick();
        cancel(activity);
        JsonArray lines = order.getAsJsonArray("lines");
        // The order stays paid; the 100ml line keeps its one and no cancel, the 50ml line has its cancel.
        assertEquals("01 1 null 1", order.get("caOrdPrdStCd").getAsString() + " " + lines.get(0).getAsJsonObject().get("odrQty")
                + " " + lines.get(0).getAsJsonObject().get("chgOdrQty") + " " + lines.get(1).getAsJsonObject().get("chgOdrQty"));

        MarketOrderCancelActivity again = open();
        assertEquals("1", ((android.widget.TextView) row(again, "100ml").findViewById(R.id.tv_select_item_count)).getText().toString());
    }

    /** One of two vitamins bought with 2,000P is cancelled: the 1,000P the screen shows come back to the balance, with their history row. */
    @Test
    public void cancelGivesBackThePointsOfTheCancelledQuantity() {
        Shop.api().find("shopOrders", "odrNo", "20261210000002").add("lines",
                JsonParser.parseString("[{odrPrdSn: 2, prdSn: '201', optnPrdNo: 201, odrQty: 2, useBpnt: 2000}]"));
        MarketOrderCancelActivity activity = open();
        View vitamins = row(activity, "종합 비타민");
        vitamins.findViewById(R.id.cb_item_row).performClick();
        vitamins.findViewById(R.id.tv_select_item_count).performClick();
        Shop.tap(Shop.plainDialog(), "1");
        assertEquals("-1,000P 31,000", activity.binding.paymentInfo.titleText.getText() + " " + activity.binding.paymentInfo.boldText.getText());
        cancel(activity);

        // The member's 3,500P and the row, as the point history shows them.
        View points = Robolectric.buildActivity(PointHistoryActivity.class).setup().get().getWindow().getDecorView();
        Shop.await(() -> Shop.texts(points).contains("주문 취소"));
        assertTrue(Shop.texts(points), Shop.texts(points).contains("4,500P\n") && Shop.texts(points).contains("1,000P\n"));
    }
}
