/*
 * Click handler for the market screen's floating button, wrapped in a pair of performance-monitor
 * events.
 */
package app.market.fragment;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * The floating button expands the header and scrolls back to the top.
 */
class ScrollTopClickListener implements View.OnClickListener {

    private final MarketFragment fragment;

    ScrollTopClickListener(MarketFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View v) { 
        // The start and end events use the same class and method keys, so the agent can pair them
        // and time the work in between.
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/fragment/market/MarketMainFragment$4", "onClick");
        // All of the work is delegated to MarketFragment.
        fragment.expandAndScrollToTop();
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/fragment/market/MarketMainFragment$4", "onClick");
    }
}
