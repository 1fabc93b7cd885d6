/*
 * Opens a recommended product from the detail screen. A click logs a tracking event and then
 * starts a new MarketDetailActivity for the chosen product.
 */
package app.market.listeners;

import android.content.Intent;

import com.galvetia.parecis.amore.obvora.activity.market.MarketDetailActivity;

import app.market.adapter.RecommendPagerAdapter;
import app.util.TrackerHelper;

public final class RecommendLaunchListener implements RecommendPagerAdapter.RecommendListener {
    public final MarketDetailActivity activity;

    public RecommendLaunchListener(MarketDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(String prdSn, String prdNm, int position) {
        // The label and the last event field use the name of the product now on screen, not the
        // clicked prdNm.
        String cationLabel = "마켓메인_마켓상품상세_" + MarketDetailActivity.getProduct(activity).prdNm;
        TrackerHelper.sendClickEvent(cationLabel, "prd", "마켓", "추천상품", MarketDetailActivity.getProduct(activity).prdNm);

        Intent intent = new Intent(activity, MarketDetailActivity.class);
        // The clicked serial travels under a key equal to MarketDetailActivity's simple class
        // name.
        intent.putExtra(MarketDetailActivity.class.getSimpleName(), prdSn);
        activity.startActivity(intent);
    }
}
