/*
 * Reacts to a cancel row's checkbox. It records the new state on the product, reports it with the
 * row position to the adapter's CancelSelectListener, then restyles the row's quantity view
 * through the adapter.
 */
package app.market.basket.adapter;

import android.content.Context;
import android.widget.CompoundButton;

import com.galvetia.parecis.amore.obvora.net.parse.market.MarketDetailProduct;

public class CancelItemCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final MarketOrderCancelAdapter adapter;
    public final MarketDetailProduct product;
    public final int position;
    public final MarketOrderCancelAdapter.CancelItemViewHolder listener;
    public final Context context;

    public CancelItemCheckListener(MarketOrderCancelAdapter adapter, MarketDetailProduct product, int position, MarketOrderCancelAdapter.CancelItemViewHolder listener, Context context) {
        this.adapter = adapter;
        this.product = product;
        this.position = position;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Stored first so that the callback and applyCheckStyle, which reads mIsAllCheck, both see
        // the new state.
        product.mIsAllCheck = isChecked;

        adapter.listener.onItemChecked(buttonView, isChecked, position);
        adapter.applyCheckStyle(product, listener, context);
    }
}
