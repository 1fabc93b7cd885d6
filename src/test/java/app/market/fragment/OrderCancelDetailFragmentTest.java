/*
 * Seeds a cancel record for an existing order into the loopback shop. It then opens OrderActivity
 * on the cancel detail page for that cancel number and checks its number, refund amounts, request
 * time and the cancelled line.
 */
package app.market.fragment;

import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.activity.market.OrderActivity;
import com.galvetia.parecis.amore.obvora.activity.market.Shop;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

@RunWith(AppStart.LoopbackRunner.class)
public class OrderCancelDetailFragmentTest {

    /** A cancel's detail shows its number, the refunded amounts, the times and the cancelled product. */
    @Test
    public void showsTheCancelAndItsRefund() {
        Shop.login();
        // The record names the order, the order line and a quantity of 1; it is added before the
        // activity opens, because the page loads it on start.
        Shop.api().list("shopOrdersChanges").add(JsonParser.parseString("{\"odrChgNo\": \"C202612100000020\", \"mbrNo\": 1001, \"odrNo\": \"20261210000002\","
                + " \"caOrdPrdChgTpCd\": \"1000\", \"ordPrdChgReqDttm\": \"20261211090000\", \"products\": [{\"odrPrdSn\": 2, \"prdSn\": 102, \"cancelQty\": 1}]}"));
        // OrderActivity picks its page by the fragment class's toString, which carries the "class
        // " prefix; the cancel number goes under ordNo.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class)
                .putExtra(OrderActivity.fragmentTypeKey, OrderCancelDetailFragment.class.toString()).putExtra("ordNo", "C202612100000020");
        View screen = Robolectric.buildActivity(OrderActivity.class, open).setup().get().getWindow().getDecorView();
        Shop.await(() -> Shop.texts(screen).contains("맑은 토너"));
        String texts = Shop.texts(screen);
        assertTrue(texts, texts.contains("C202612100000020") && texts.contains("18,000\n0\n- 0P\n18,000"));
        // The request time is stored as plain digits but shown with dots and colons.
        assertTrue(texts, texts.contains("2026.12.11 09:00:00") && texts.contains("1개\n취소완료"));
    }
}
