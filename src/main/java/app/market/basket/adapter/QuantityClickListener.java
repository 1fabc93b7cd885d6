/*
 * Click handler that opens a list dialog of quantities from 1 to count and passes the choice to
 * QuantitySelectHandler, with performance-monitoring start and end events around it.
 */
package app.market.basket.adapter;

import android.view.View;

import app.dialog.DialogHelper;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;

public class QuantityClickListener implements View.OnClickListener {
	public final MarketBasketChangeAdapter adapter;
	public final int count;
	public final MarketBasketChangeAdapter.ItemViewHolder holder;
	public final int position;
	public QuantityClickListener(MarketBasketChangeAdapter adapter, int count, MarketBasketChangeAdapter.ItemViewHolder holder, int position) {
		this.adapter = adapter;
		this.count = count;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		IMQAMpmAgent.getInstance()
				.startEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketBasketChangeAdapter$4",
				"onClick");
		ArrayList countList = new ArrayList();
		// Labels start at 1, e.g. count 3 gives "1", "2", "3", and a count of zero or less gives
		// an empty list.
		for (int k = 0; k < count; k++) {
			countList.add(String.valueOf(k + 1));
		}

		DialogHelper.showListSelectDialog(adapter.getContext(), countList, new QuantitySelectHandler(this, countList));
		IMQAMpmAgent.getInstance()
				.endEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketBasketChangeAdapter$4",
				"onClick");
	}
}
