/*
 * Bridges the sort dialog to MarketReviewActivity: the chosen position becomes the activity's sort
 * type and the menu text becomes the selector label, then the list refreshes.
 */
package app.market.listeners;

import com.galvetia.parecis.amore.obvora.activity.market.MarketReviewActivity;

import java.util.ArrayList;

import app.dialog.ListSelectDialog;

/**
 * Applies the sort order picked in the dialog and reloads the reviews.
 */
public final class ReviewSortSelectListener implements ListSelectDialog.OnItemSelectListener {
    public final MarketReviewActivity activity;
    /**
     * Menu labels in dialog order. The item string passed to onItemSelect is not used; the label
     * is read from this list by position and cast to CharSequence.
     */
    public final ArrayList sortMenus;

    public ReviewSortSelectListener(MarketReviewActivity activity, ArrayList sortMenus) {
        this.activity = activity;
        this.sortMenus = sortMenus;
    }

    @Override
    public final void onItemSelect(String item, int selectPosition) {
        // The list position is used directly as the sort type, so the menu list must be in
        // sort-type order.
        MarketReviewActivity.setSortType(activity, selectPosition);
        MarketReviewActivity.getBinding(activity).selectText.setText((CharSequence) this.sortMenus.get(selectPosition));
        // Refreshing after setting the type and label makes the reload use the new sort.
        activity.onRefresh();
    }

}
