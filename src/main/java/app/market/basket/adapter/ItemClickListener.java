/*
 * Handles a tap on a return-item row by asking the adapter to toggle that row, wrapped in start
 * and end events of the IMQA monitoring agent.
 */
package app.market.basket.adapter;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class ItemClickListener implements View.OnClickListener {
    public final MarketBasketReturnAdapter adapter;
    public final MarketBasketReturnAdapter.ReturnItemViewHolder holder;

    public ItemClickListener(MarketBasketReturnAdapter adapter, MarketBasketReturnAdapter.ReturnItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketBasketReturnAdapter$2",
                "onClick");
        // The start and end calls pass identical class and method strings; changing only one would
        // leave the pair unmatched.
        adapter.toggleRow(holder);
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketBasketReturnAdapter$2",
                "onClick");
    }
}
