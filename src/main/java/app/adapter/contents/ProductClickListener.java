/*
 * Reports a tap on a product row to the adapter's ProductSelectListener with the product's serial,
 * name and position, between start and end monitoring events under one fixed label.
 */
package app.adapter.contents;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class ProductClickListener implements View.OnClickListener {
    public final ProductSearchAdapter adapter;
    public final ProductSearchAdapter.ProductViewHolder holder;

    public ProductClickListener(ProductSearchAdapter adapter, ProductSearchAdapter.ProductViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/adapter/contents/GripMinMarketListAdapter$1",
                "onClick");
        // The position and the list are both read at tap time, not at bind time, so the report
        // follows row moves and any list that setProducts has swapped in.
        ProductSearchAdapter.getListener(adapter).onProductSelected(
                ProductSearchAdapter.getProducts(adapter).get(holder.getAdapterPosition()).prdSn,
                ProductSearchAdapter.getProducts(adapter).get(holder.getAdapterPosition()).prdNm,
                holder.getAdapterPosition());
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/adapter/contents/GripMinMarketListAdapter$1",
                "onClick");
    }
}
