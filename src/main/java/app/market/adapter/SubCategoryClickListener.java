/*
 * On a tap, reads the current position from the SubCategoryListener and takes the product at that
 * index from the MarketListAdapter's list. It passes that product's prdSn, its prdNm and the
 * position to the search adapter's onItemClick, between startEvent and endEvent calls on
 * IMQAMpmAgent. The position is read when the tap happens, not when the listener is built.
 */
package app.market.adapter;

import android.view.View;

import com.galvetia.parecis.amore.obvora.net.parse.search.model.ProductSearchDTO;

import io.ralvotro.mpm.IMQAMpmAgent;

public class SubCategoryClickListener implements View.OnClickListener{

    public final MarketListAdapter adapter;
    public final MarketListAdapter.SubCategoryListener listener;

    public SubCategoryClickListener(MarketListAdapter adapter,
                                    MarketListAdapter.SubCategoryListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/adapter/market/SubMarketCategoryAdapter$1",
                "onClick");
        // The element at that index must be a ProductSearchDTO or the cast throws. An index
        // outside the product list throws before onItemClick runs, and endEvent is then skipped.
        adapter.getSearchAdapter().onItemClick(((ProductSearchDTO) adapter.getProducts().get(listener.getPosition())).prdSn
                , ((ProductSearchDTO) adapter.getProducts().get(listener.getPosition())).prdNm
                , listener.getPosition());
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/adapter/market/SubMarketCategoryAdapter$1", "onClick");
    }

}
