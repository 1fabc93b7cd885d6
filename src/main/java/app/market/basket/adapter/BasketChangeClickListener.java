/*
 * Click handler that toggles the checked state of one basket row by passing its view holder to the
 * adapter's toggleChecked, with a pair of performance-monitoring events around the call.
 */
package app.market.basket.adapter;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class BasketChangeClickListener implements View.OnClickListener {
	public final MarketBasketChangeAdapter adapter;
	public final MarketBasketChangeAdapter.ItemViewHolder holder;
	public BasketChangeClickListener(MarketBasketChangeAdapter adapter, MarketBasketChangeAdapter.ItemViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// The same class and method strings go to startEvent and endEvent, so the monitored span
		// covers only the toggle call.
		IMQAMpmAgent.getInstance()
				.startEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketBasketChangeAdapter$2",
				"onClick");
		adapter.toggleChecked(holder);
		IMQAMpmAgent.getInstance()
				.endEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketBasketChangeAdapter$2",
				"onClick");
	}
}
