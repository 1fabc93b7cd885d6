/*
 * Opens a product's detail screen and follows its precautions link into OrderActivity. It then
 * checks the page's service check link and its back handling. Each started activity is built from
 * the intent that the previous screen recorded.
 */
package app.market.fragment;

import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.market.MarketDetailActivity;
import com.galvetia.parecis.amore.obvora.activity.market.OrderActivity;
import com.galvetia.parecis.amore.obvora.activity.market.Shop;
import com.galvetia.parecis.amore.obvora.webview.CustomWebview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppStart.LoopbackRunner.class)
public class PrecautionsFragmentTest {

    /** The product's precautions link opens the page; its link opens the service check, and back closes it. */
    @Test
    public void precautionsPageLinksTheServiceCheckAndClosesOnBack() {
        Shop.login();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MarketDetailActivity.class)
                .putExtra(MarketDetailActivity.class.getSimpleName(), "101");
        MarketDetailActivity detail = Robolectric.buildActivity(MarketDetailActivity.class, open).setup().get();
        Shop.await(() -> Shop.texts(detail.getWindow().getDecorView()).contains("하나코스 수분 크림"));
        detail.findViewById(R.id.purInfo4).performClick();

        // The precautions link starts OrderActivity, which is built here from the recorded intent.
        OrderActivity page = Robolectric.buildActivity(OrderActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        View screen = page.getWindow().getDecorView();
        assertTrue(Shop.texts(screen), Shop.texts(screen).contains("구매 시 주의사항\n"));
        Shop.tap(screen, "서비스 가입사실 확인");
        Intent check = shadowOf(page).getNextStartedActivity();
        // Joining the class name and the title into one string lets a single check cover both, and
        // prints both on failure.
        assertEquals(CustomWebview.class.getName() + " 서비스 가입사실 확인", check.getComponent().getClassName() + " " + check.getStringExtra("title"));
        page.onBackPressed();
        // Back closes the whole activity.
        assertTrue(page.isFinishing());
    }
}
