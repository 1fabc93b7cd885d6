/*
 * Shows or hides the floating view tied to itemLayout as the detail page scrolls vertically.
 */
package app.market.listeners;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.market.MarketDetailActivity;

public final class DetailScrollListener implements View.OnScrollChangeListener {
    public final MarketDetailActivity activity;

    public DetailScrollListener(MarketDetailActivity marketDetailActivity) {
        this.activity = marketDetailActivity;
    }

    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        MarketDetailActivity marketDetailActivity;
        // Below a scroll of 200 the view is shown, and between 200 and 500 (both exclusive) it is
        // hidden. At exactly 200 or from 500 on neither branch runs and the view keeps its last
        // state; for example, a jump from 100 to 600 in one event leaves it shown.
        if (scrollY < 200) {
            marketDetailActivity = this.activity;
            MarketDetailActivity.showFloatingViewFor(marketDetailActivity,
                    MarketDetailActivity.getBinding(marketDetailActivity).itemLayout);
        } else if (scrollY > 200 && scrollY < 500) {
            marketDetailActivity = this.activity;
            MarketDetailActivity.hideFloatingViewFor(marketDetailActivity,
                    MarketDetailActivity.getBinding(marketDetailActivity).itemLayout);
        }
    }
}
