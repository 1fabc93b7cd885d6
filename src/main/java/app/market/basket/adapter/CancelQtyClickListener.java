/*
 * Opens a list dialog of cancellable quantities for one cancel row. The choice is handled by
 * QtySelectCallback, which reads back the list this click stores on the adapter.
 */
package app.market.basket.adapter;

import android.content.Context;
import android.view.View;

import com.galvetia.parecis.amore.obvora.net.parse.market.MarketDetailProduct;

import app.dialog.DialogHelper;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;

public class CancelQtyClickListener implements View.OnClickListener {
    public final MarketOrderCancelAdapter adapter;
    public final MarketDetailProduct product;
    public final Context context;
    public final MarketOrderCancelAdapter.CancelItemViewHolder listener;
    public final int position;

    public CancelQtyClickListener(MarketOrderCancelAdapter adapter, MarketDetailProduct product, Context context, MarketOrderCancelAdapter.CancelItemViewHolder listener, int position) {
        this.adapter = adapter;
        this.product = product;
        this.context = context;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketOrderCancelAdapter$3",
                "onClick");
        // The list lives on the adapter and QtySelectCallback indexes into it, so it must still
        // hold this row's entries when the selection arrives.
        adapter.qtyList = new ArrayList<>();

        // Yields 1 up to the remaining quantity inclusive, e.g. odrQty 5 and chgOdrQty 2 give "1",
        // "2", "3"; a remaining quantity of zero or less gives an empty list.
        for (int i = 1; i < product.odrQty - product.chgOdrQty + 1; i++) {
            adapter.qtyList.add(String.valueOf(i));
        }

        DialogHelper.showListSelectDialog(context, adapter.qtyList, new QtySelectCallback(this));
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketOrderCancelAdapter$3",
                "onClick");
    }
}
