/*
 * Forwards a click to its ExchangeDetailFragment's onDataLoaded. The forwarded call sits between
 * start and end events of the performance agent, under a fixed key and method name.
 */
package app.market.fragment;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class BackClickListener implements View.OnClickListener {
    public final ExchangeDetailFragment fragment;

    public BackClickListener(ExchangeDetailFragment exchangeDetailFragment) {
        this.fragment = exchangeDetailFragment;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/fragment/market/OrderExchangeDetailFragment$1", "onClick");
        // The end event is recorded only if onDataLoaded returns normally; an exception thrown
        // there skips endEvent.
        fragment.onDataLoaded();
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/fragment/market/OrderExchangeDetailFragment$1", "onClick");

    }
}
