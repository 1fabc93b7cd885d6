/*
 * Follows the weight feature's entry path from the home mission card. The first test runs through
 * the terms, the scale's product page and the height input to the main weight screen, then shows
 * that the card goes straight to the main screen once a height is stored. The second test buys the
 * seeded scale through the shop's order sheet and leaves the order unconfirmed, so the card asks
 * for purchase confirmation and opens the order. Each step builds the next activity from the
 * intent the previous one started.
 */
package com.galvetia.parecis.amore.obvora.activity.weight;

import static com.galvetia.parecis.amore.obvora.activity.weight.WeightTestSupport.await;
import static com.galvetia.parecis.amore.obvora.activity.weight.WeightTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import com.galvetia.parecis.amore.obvora.activity.market.MarketDetailActivity;
import com.galvetia.parecis.amore.obvora.activity.market.MarketOrderActivity;
import com.galvetia.parecis.amore.obvora.activity.market.MarketOrderActivityTest;
import com.galvetia.parecis.amore.obvora.activity.market.OrderActivity;
import com.galvetia.parecis.amore.obvora.activity.market.Shop;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import app.dialog.AlertConfirmRedDialogFragment;
import app.reward.viewholder.MissionViewHolder;
import app.util.AppPrefs;
import server.Loopback;

/** The way in: the home mission card, the terms and the product page, the height, then the main weight screen. */
@RunWith(AppStart.LoopbackRunner.class)
public class WeightIntroActivityTest {

    @Test
    public void firstVisitAgreesEntersHeightAndOpensMain() {
        WeightTestSupport.login();
        // A bare AppCompatActivity serves as home, so the card has a context that can start
        // activities and show dialogs.
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MissionViewHolder card = MissionViewHolder.createMissionViewHolder(new FrameLayout(home));
        // The card's context is set by hand, because the click uses it to start the next screen.
        card.context = home;
        card.itemView.findViewById(R.id.weight_view).performClick();
        Intent intro = next(home);
        assertEquals(WeightIntroActivity.class.getName(), intro.getComponent().getClassName());

        WeightIntroActivity terms = Robolectric.buildActivity(WeightIntroActivity.class, intro).setup().get();
        terms.findViewById(R.id.weight_intro_link).performClick();
        // The terms link passes its page address in the webUrl extra.
        assertEquals("https://api.service.example/mw/iotAgree", next(terms).getStringExtra("webUrl"));
        terms.findViewById(R.id.weight_intro_point).performClick();
        Intent product = next(terms);
        assertEquals(MarketDetailActivity.class.getName(), product.getComponent().getClassName());
        // The seeded scale product's page.
        MarketDetailActivity page = Robolectric.buildActivity(MarketDetailActivity.class, product).setup().get();
        await(() -> Shop.texts(page.getWindow().getDecorView()).contains("스마트 체중계"));
        View start = terms.findViewById(R.id.weight_intro_start_btn);
        ((CheckBox) terms.findViewById(R.id.btn_check_1)).setChecked(true);
        // One checked box is not enough; start stays unclickable until both are checked.
        assertFalse(start.isClickable());
        ((CheckBox) terms.findViewById(R.id.btn_check_2)).setChecked(true);
        assertTrue(start.isClickable());
        start.performClick();
        Intent keyIntent = next(terms);
        // The intro finishes itself once it hands over to the height input.
        assertTrue(terms.isFinishing());

        WeightKeyInputActivity key = Robolectric.buildActivity(WeightKeyInputActivity.class, keyIntent).setup().get();
        View ok = key.findViewById(R.id.weight_ok_btn);
        ((EditText) key.findViewById(R.id.user_key)).setText("95");
        ok.performClick();
        // 95 is below the 100 to 240 range, so saving is refused with a toast.
        assertEquals("키를 정확히 입력해주세요 (100~240cm 사이 값)", ShadowToast.getTextOfLatestToast());
        ((EditText) key.findViewById(R.id.user_key)).setText("172");
        assertTrue(ok.isClickable());
        ok.performClick();
        assertEquals(WeightMainActivity.class.getName(), next(key).getComponent().getClassName());
        // The height is stored in local preferences and on the server's customer record as bhgt.
        assertEquals("172", AppPrefs.getUserKey());
        assertEquals(172, Loopback.api.find("iotCustomers", "mbrNo", "1001").get("bhgt").getAsInt());

        // Once the height is stored, the card goes straight to the main screen.
        card.itemView.findViewById(R.id.weight_view).performClick();
        // Now that a height is stored, the same card skips the intro and opens the main weight
        // screen.
        assertEquals(WeightMainActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void aBoughtScaleNotYetConfirmedAsksForThePurchaseConfirmationFirst() {
        // The member buys the seeded scale product on the order sheet; the shop delivers it.
        Loopback.api.paymentsApproved = true;
        // Payment type "01" is the method the sheet pays with.
        AppPrefs.setPaymentType("01");
        // Opens the order sheet for product 401 and expects a total of 39,000.
        MarketOrderActivity sheet = MarketOrderActivityTest.openSheet("\"prdSn\":\"401\",\"optnPrdNo\":401", "39,000");
        MarketOrderActivityTest.agreeAndTapPay(sheet);
        MarketOrderActivityTest.pay(sheet);
        JsonArray orders = Loopback.api.list("shopOrders");
        // The newest order is the one just paid.
        JsonObject bought = orders.get(orders.size() - 1).getAsJsonObject();
        // Sets the order's status code to "04", the state the card treats as bought but not yet
        // confirmed.
        bought.addProperty("caOrdPrdStCd", "04");
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MissionViewHolder card = MissionViewHolder.createMissionViewHolder(new FrameLayout(home));
        card.context = home;
        card.itemView.findViewById(R.id.weight_view).performClick();
        // await yields the dialog once the card has shown it.
        AlertConfirmRedDialogFragment ask = await(() -> (AlertConfirmRedDialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag(AlertConfirmRedDialogFragment.class.getName()));
        ask.getDialog().findViewById(R.id.btn_dialog_alert_confirm).performClick();
        Intent order = next(home);
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
        // The order id is passed under "ordNo", while the server's record names it "odrNo".
        assertEquals(bought.get("odrNo").getAsString(), order.getStringExtra("ordNo"));
    }
}
