/*
 * Opens OrderActivity on the seller information page for one seller number, and checks that each
 * business detail appears on the screen.
 */
package app.market.fragment;

import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.activity.market.OrderActivity;
import com.galvetia.parecis.amore.obvora.activity.market.Shop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

@RunWith(AppStart.LoopbackRunner.class)
public class SellerInfoFragmentTest {

    /** The cart's seller link shows the seller's business details. */
    @Test
    public void sellerInfoShowsTheSellersDetails() {
        Shop.login();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class)
                .putExtra(OrderActivity.fragmentTypeKey, SellerInfoFragment.class.toString())
                .putExtra("prdMgntBsenSn", "1");
        OrderActivity page = Robolectric.buildActivity(OrderActivity.class, open).setup().get();
        View screen = page.getWindow().getDecorView();
        // Waits for the seller's name before reading, since the details arrive after the page
        // opens.
        Shop.await(() -> Shop.texts(screen).contains("하나상사"));
        String shown = Shop.texts(screen);
        for (String text : new String[] {"이하나", "서울 중구 을지로 10", "02-1234-5678", "123-45-67890", "2026-서울중구-0001", "shop@hana.example"}) {
            // Requiring a newline after each value means the value must end a line, so a shown
            // value that merely begins with the expected one does not pass.
            assertTrue(text + " in " + shown, shown.contains(text + "\n"));
        }
    }
}
