package app.market.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.market.basket.adapter.FixedTabPagerAdapter;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.market.MarketDetailActivity;
import com.galvetia.parecis.amore.obvora.activity.market.Shop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppStart.LoopbackRunner.class)
@Config(qualifiers = "h2000dp")
public class MarketFragmentTest {

    /** The market tab as the main screen's pager shows it: category tabs, the best list, a category page, a product tap. */
    @Test
    public void marketTabShowsTheCategoryTabsTheirProductsAndOpensAProduct() {
        Shop.login();
        MarketFragment market = new MarketFragment();
        AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, market).commitNow();
        market.showInitialFragment();
        View screen = market.getView();
        Shop.await(() -> Shop.texts(screen).contains("하나코스 맑은 토너"));

        LinearLayout tabs = MarketFragment.getCategoryContainer(market);
        assertEquals(4, tabs.getChildCount());
        assertEquals("베스트", ((TextView) tabs.getChildAt(0).findViewById(R.id.tv)).getText().toString());
        // The best list ranks by orders: the toner (40), the cream (12), the vitamins (7).
        String best = Shop.texts(screen);
        assertTrue(best, best.indexOf("맑은 토너") < best.indexOf("수분 크림") && best.indexOf("수분 크림") < best.indexOf("종합 비타민"));
        assertEquals(String.valueOf(Shop.cartSize()), MarketFragment.getCartCount(market).getText().toString());

        // A top category with sub-categories shows their chips and the first chip's products only.
        Shop.tap(screen, "스킨케어");
        ViewPager pager = MarketFragment.getPager(market);
        View skincare = ((FixedTabPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        Shop.await(() -> Shop.texts(skincare).contains("토너\n크림\n") && Shop.texts(skincare).contains("하나코스 맑은 토너\n"));
        assertTrue(Shop.texts(skincare), !Shop.texts(skincare).contains("수분 크림"));
        // The selected chip's category name is recorded as the last selected one.
        assertEquals("토너", MarketFragment.lastSelectedCode);

        Shop.tap(screen, "건강식품");
        Shop.await(() -> Shop.texts(screen).contains("종합 비타민"));
        Shop.tap(screen, "하나코스 종합 비타민");
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(MarketDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("201", detail.getStringExtra(MarketDetailActivity.class.getSimpleName()));
    }
}
