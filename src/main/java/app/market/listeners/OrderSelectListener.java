/*
 * Applies an order-status choice from a list dialog. It records the index and label in the
 * empty-state views, sets the search keyword to the matching status code, and reloads the list.
 */
package app.market.listeners;

import com.galvetia.parecis.amore.obvora.activity.market.MarketOrderHistoryActivity;

import java.util.ArrayList;

import app.dialog.ListSelectDialog;

public class OrderSelectListener implements ListSelectDialog.OnItemSelectListener {
    public final ArrayList labels;
    public final MarketOrderHistoryActivity activity;

    public OrderSelectListener(final MarketOrderHistoryActivity activity, final ArrayList labels) {
        this.activity = activity;
        this.labels = labels;
    }

    @Override
    public void onItemSelect(final String option, final int index) {
        MarketOrderHistoryActivity.getBinding(activity).emptyLayout.setTag(index);
        MarketOrderHistoryActivity.getBinding(activity).emptyView.setText((CharSequence) labels.get(index));
        // The same index is used for labels and for ordPrdStCdList, so both lists must hold the
        // same entries in the same order.
        MarketOrderHistoryActivity.setKeyword(activity, MarketOrderHistoryActivity.getOrderList(activity).ordPrdStCdList.get(index).getCd());
        // onRefresh runs last so the reload uses the keyword just set.
        activity.onRefresh();
    }
}
