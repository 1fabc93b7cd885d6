/*
 * Hosts the market tab fragment in a bare activity, opens its plan page and taps a banner. It then
 * builds the exhibition screen from the started intent and checks its title, its products and the
 * request it made. Finally it taps a product and checks the detail intent that follows.
 */
package com.galvetia.parecis.amore.obvora.activity.market;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.market.fragment.MarketFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppStart.LoopbackRunner.class)
public class PlanExhibitionActivityTest {

    /** The market tab's plan page lists the banners; a banner opens its exhibition, whose products open their detail. */
    @Test
    public void planBannerOpensTheExhibitionGrid() {
        Shop.login();
        MarketFragment market = new MarketFragment();
        // A plain AppCompatActivity is enough to host the fragment, and its shadow records the
        // intent the banner starts.
        AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment at once, so getView() is usable on the next line.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, market).commitNow();
        // The tab's first page is shown by calling showInitialFragment directly on the fragment.
        market.showInitialFragment();
        Shop.await(() -> Shop.texts(market.getView()).contains("기획전"));
        Shop.tap(market.getView(), "기획전");
        // The banner image exists only after the plan page has loaded.
        Shop.await(() -> market.getView().findViewById(R.id.planImage) != null);
        market.getView().findViewById(R.id.planImage).performClick();

        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(PlanExhibitionActivity.class.getName(), open.getComponent().getClassName());
        PlanExhibitionActivity plan = Robolectric.buildActivity(PlanExhibitionActivity.class, open).setup().get();
        View screen = plan.getWindow().getDecorView();
        Shop.await(() -> Shop.texts(screen).contains("하나코스 맑은 토너"));
        assertTrue(Shop.texts(screen).startsWith("겨울 보습 기획전\n"));
        // The request log must include the exhibition call, so the grid came from the loopback
        // server.
        assertTrue(Shop.api().log.toString().contains("getPlanExhibition"));

        Shop.tap(screen, "하나코스 수분 크림");
        Intent detail = shadowOf(plan).getNextStartedActivity();
        // The product number travels under the detail activity's simple class name as the extra
        // key.
        assertEquals("101", detail.getStringExtra(MarketDetailActivity.class.getSimpleName()));
    }
}
