/*
 * Handles a checkbox toggle on a return-item row. It first has the adapter update that row's
 * state, then reports the new checked value and the matching return product to the adapter's
 * listener.
 */
package app.market.basket.adapter;

import android.widget.CompoundButton;

import com.galvetia.parecis.amore.obvora.net.parse.market.MarketBasketReturnViewRes;

public class ItemCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final MarketBasketReturnAdapter adapter;
    public final MarketBasketReturnAdapter.ReturnItemViewHolder holder;
    public final int position;

    public ItemCheckListener(MarketBasketReturnAdapter adapter, MarketBasketReturnAdapter.ReturnItemViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        adapter.setRowState(holder, position, isChecked);
        // The product is found by the checkbox's view id, not by the stored position, so that id
        // must be a valid index into the return-product list.
        MarketBasketReturnAdapter.getListener(adapter).onItemChecked(isChecked, (MarketBasketReturnViewRes.MyOrderReturnViewInnerPrdMultiRes) MarketBasketReturnAdapter.getReturnProducts(adapter).get(holder.checkBox.getId()));
    }
}
