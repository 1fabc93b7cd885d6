/*
 * Forwards a tap on the default category item to MarketCategoryViewHolder.selectItem, passing the
 * tapped view. The call is wrapped in a monitoring start/end event pair.
 */
package app.market.viewholder;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class CategoryTapDefaultClickListener implements View.OnClickListener {
    public final MarketCategoryViewHolder holder;

    public CategoryTapDefaultClickListener(MarketCategoryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/adapter/market/viewholder/ViewHolderMarketCategoryTap$1", "onClick");

        // The tapped view is passed on so selectItem can tell which item was hit.
        MarketCategoryViewHolder.selectItem(holder, v);

        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/adapter/market/viewholder/ViewHolderMarketCategoryTap$1", "onClick");
    }
}
