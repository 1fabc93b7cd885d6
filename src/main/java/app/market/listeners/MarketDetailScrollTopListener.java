/*
 * Scrolls the product detail screen back to the top on a button click. It expands the collapsing
 * app bar and smoothly scrolls the nested scroll view to its origin, inside a start/end monitoring
 * event.
 */
package app.market.listeners;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.galvetia.parecis.amore.obvora.activity.market.MarketDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 최상단으로 버튼
 */
public final class MarketDetailScrollTopListener implements View.OnClickListener {
    public final MarketDetailActivity activity;

    public MarketDetailScrollTopListener(MarketDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // startEvent and endEvent use the same key and method name so the agent can pair them.
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketDetailActivity$onCreate$1", "onClick");
        AppBarLayout appBar = MarketDetailActivity.getBinding(activity).layoutDetail.appBar;
        // A missing app bar or scroll view throws NullPointerException, and the matching endEvent
        // is then never reached.
        if (appBar == null) {
            throw new NullPointerException();
        } else {
            // The app bar is expanded first because scrolling the content alone would leave a
            // collapsed header hidden.
            appBar.setExpanded(true);
            NestedScrollView scrollView = MarketDetailActivity.getBinding(activity).layoutDetail.scrollView;
            if (scrollView == null) {
                throw new NullPointerException();
            } else {
                scrollView.smoothScrollTo(0, 0);
            }
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketDetailActivity$onCreate$1", "onClick");
    }
}
