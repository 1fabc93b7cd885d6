/*
 * Switches the category sort to "REVIEW" when tapped. It stores the value on the holder, calls
 * refreshSortStyles, and then reports the holder's sort type through onSortChanged. These steps
 * run between monitoring start and end events.
 */
package app.market.viewholder;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class CategoryTapReviewClickListener implements View.OnClickListener {
    public final MarketCategoryViewHolder holder;

    public CategoryTapReviewClickListener(MarketCategoryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/adapter/market/viewholder/ViewHolderMarketCategoryTap$5", "onClick");
        // Set first, so the style refresh and the listener both see "REVIEW".
        MarketCategoryViewHolder.setSortType(holder, "REVIEW");
        MarketCategoryViewHolder.refreshSortStyles(holder);
        MarketCategoryViewHolder.getListener(holder).onSortChanged(MarketCategoryViewHolder.getSortType(holder));
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/adapter/market/viewholder/ViewHolderMarketCategoryTap$5", "onClick");
    }
}
