package app.market.listeners;

import com.galvetia.parecis.amore.obvora.activity.market.MarketReviewActivity;

import java.util.ArrayList;

import app.dialog.ListSelectDialog;

/**
 * Applies the sort order picked in the dialog and reloads the reviews.
 */
public final class ReviewReasonSelectListener implements ListSelectDialog.OnItemSelectListener {
    public final MarketReviewActivity activity;
    public final ArrayList reasons;

    public ReviewReasonSelectListener(MarketReviewActivity activity, ArrayList reasons) {
        this.activity = activity;
        this.reasons = reasons;
    }

    @Override
    public final void onItemSelect(String item, int selectPosition) {
        // The list position is used directly as the sort type, so the reason list must be in
        // sort-type order.
        MarketReviewActivity.setSortType(activity, selectPosition);
        MarketReviewActivity.getBinding(activity).selectText.setText((CharSequence) this.reasons.get(selectPosition));
        // Refreshing after setting the type and label makes the reload use the new sort.
        activity.onRefresh();
    }

}
