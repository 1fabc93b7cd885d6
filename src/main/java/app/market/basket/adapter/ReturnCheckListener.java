package app.market.basket.adapter;

import android.widget.CompoundButton;

/**
 * Keeps the selection views and the outer listener in step when a return row's checkbox changes.
 */
public class ReturnCheckListener implements CompoundButton.OnCheckedChangeListener {
	public final MarketBasketReturnAdapter2 adapter;
	public final MarketBasketReturnAdapter2.ItemViewHolder holder;
	public final int position;
	public ReturnCheckListener(MarketBasketReturnAdapter2 adapter, MarketBasketReturnAdapter2.ItemViewHolder holder, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		adapter.setSelectionState(holder, holder.checkBox.isChecked(), position);
		// The order is looked up by the checkbox's id, not by position, so that id must hold the
		// order index.
		adapter.getListener().onItemChecked(isChecked, adapter.getOrders().get(holder.checkBox.getId()));
	}
}
