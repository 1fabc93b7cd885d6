/*
 * Opens the order detail page inside OrderActivity for one order and checks the amounts, payment
 * and address it shows. It then answers the address book request with a picked address. Finally it
 * checks both the screen and the order stored in the loopback shop.
 */
package app.market.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.activity.market.MarketAddressActivity;
import com.galvetia.parecis.amore.obvora.activity.market.OrderActivity;
import com.galvetia.parecis.amore.obvora.activity.market.Shop;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.InnerMemberDlplDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppStart.LoopbackRunner.class)
public class OrderDetailFragmentTest {

    /** The detail shows the order's amounts and address; an address picked in the book is sent and shown. */
    @Test
    public void showsTheOrderAndChangesItsDeliveryAddress() {
        Shop.login();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class)
                .putExtra(OrderActivity.fragmentTypeKey, OrderDetailFragment.class.toString())
                .putExtra("ordNo", "20261210000002");
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class, open).setup().get();
        View screen = activity.getWindow().getDecorView();
        Shop.await(() -> Shop.texts(screen).contains("맑은 토너"));
        String texts = Shop.texts(screen);
        // Amounts, points, payment method and paid time must appear in exactly this sequence, one
        // text per line.
        assertTrue(texts, texts.contains("20261210000002\n36,000\n0\n0P\n36,000\n360P\n 적립 예정\n신용카드\n결제일시\n2026.12.10 14:01:00"));
        assertTrue(texts, texts.contains("서울 중구 세종대로 110\n(3층)\n문 앞에 두세요"));

        Shop.tap(screen, "배송지 변경");
        // The tap starts the address book for a result; the shadow records the request instead of
        // opening it.
        ShadowActivity.IntentForResult book = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MarketAddressActivity.class.getName(), book.intent.getComponent().getClassName());
        InnerMemberDlplDTO address = new InnerMemberDlplDTO();
        address.dlvCustNm = "이두리";
        address.dlvCustCellTphn = "01098765432";
        address.dlplZip = "06236";
        address.dlplBscsAddr = "서울시 강남구 테헤란로 152";
        address.dlplDtlAddr = "12층";
        // The reply echoes the book intent's CLASS_NAME back as REQUEST_CLASS_NAME, and carries
        // the picked address under the book's class name.
        shadowOf(activity).receiveResult(book.intent, Activity.RESULT_OK, new Intent()
                .putExtra("REQUEST_CLASS_NAME", book.intent.getStringExtra("CLASS_NAME"))
                .putExtra(MarketAddressActivity.class.getName(), address));
        Shop.await(() -> Shop.texts(screen).contains("서울시 강남구 테헤란로 152\n(12층)"));
        // The server's order now holds the new street address, which proves the change was sent
        // and not only shown.
        assertEquals("서울시 강남구 테헤란로 152", Shop.api().find("shopOrders", "odrNo", "20261210000002").getAsJsonObject("dlv").get("dladMnad").getAsString());
    }
}
