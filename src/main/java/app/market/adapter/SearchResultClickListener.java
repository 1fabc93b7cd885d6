/*
 * Reports a tap on a search result row to the adapter's ItemClickListener, passing the product's
 * prdSn and prdNm and the row position. The call is wrapped in a start and end event on the
 * IMQAMpmAgent singleton under a fixed label.
 */
package app.market.adapter;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class SearchResultClickListener implements View.OnClickListener {

    public final SearchResultAdapter adapter;

    public final SearchResultAdapter.ResultViewHolder holder;

    public SearchResultClickListener(SearchResultAdapter adapter, SearchResultAdapter.ResultViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/adapter/market/MarketMainCategoryAdapter$1",
                "onClick");
        // The position is read from the holder when tapped, not when bound, so it follows rows
        // that moved since binding. It indexes products directly, which works because each adapter
        // position is a list index.
        SearchResultAdapter.getItemListenerOf(adapter).onItemSelected(SearchResultAdapter.getProductsOf(adapter).get(holder.getLayoutPosition()).prdSn, SearchResultAdapter.getProductsOf(adapter).get(holder.getLayoutPosition()).prdNm, holder.getLayoutPosition());
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/adapter/market/MarketMainCategoryAdapter$1", "onClick");
    }
}
