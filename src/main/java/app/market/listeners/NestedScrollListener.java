/*
 * Calls refreshYoutubeVisibility on the detail screen for every scroll change of the nested scroll
 * view. All scroll offsets are ignored, so the activity decides from its own state.
 */
package app.market.listeners;

import androidx.core.widget.NestedScrollView;

import com.galvetia.parecis.amore.obvora.activity.market.MarketDetailActivity;

public final class NestedScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final MarketDetailActivity activity;

    public NestedScrollListener(MarketDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        MarketDetailActivity.refreshYoutubeVisibility(activity);
    }
}
