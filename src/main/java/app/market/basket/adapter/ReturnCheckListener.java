/*
 * Check-change handler that updates the adapter's selection state for a row, then tells the
 * adapter's listener which order was checked or unchecked, found through the checkbox's view id.
 */
package app.market.basket.adapter;

import android.widget.CompoundButton;

public class ReturnCheckListener implements CompoundButton.OnCheckedChangeListener {
	public final MarketBasketChangeAdapter adapter;
	public final MarketBasketChangeAdapter.ItemViewHolder holder;
	public final int position;
	public ReturnCheckListener(MarketBasketChangeAdapter adapter, MarketBasketChangeAdapter.ItemViewHolder holder, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		adapter.setSelectionState(holder, holder.checkBox.isChecked(), position);
		adapter.getListener().onItemChecked(isChecked, adapter.getOrders().get(holder.checkBox.getId()));
	}
}
