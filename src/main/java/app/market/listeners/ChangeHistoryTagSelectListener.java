/*
 * Handles a pick in the change-history filter dialog: it records the position, shows the label,
 * stores the matching filter code as the activity's keyword, then reloads.
 */
package app.market.listeners;

import com.galvetia.parecis.amore.obvora.activity.market.MarketOrderChangeHistoryActivity;

import java.util.ArrayList;

import app.dialog.ListSelectDialog;

/**
 * Applies a filter chosen in the list dialog and reloads the history.
 */
public class ChangeHistoryTagSelectListener implements ListSelectDialog.OnItemSelectListener {

    public final MarketOrderChangeHistoryActivity activity;
    /**
     * Display labels in dialog order. The list is raw, so each entry is cast to CharSequence when
     * shown.
     */
    public final ArrayList labels;
    public ChangeHistoryTagSelectListener(MarketOrderChangeHistoryActivity activity, ArrayList labels) {
        this.activity = activity;
        this.labels = labels;
    }

    @Override
    public void onItemSelect(String code, int position) {
        // The position is kept on the view as a tag so the current choice can be read back later.
        MarketOrderChangeHistoryActivity.getBinding(activity).messageLayout.setTag(Integer.valueOf(position));
        MarketOrderChangeHistoryActivity.getBinding(activity).messageText.setText((CharSequence) labels.get(position));
        // Labels and filter codes are both looked up by the same position, so the two lists must
        // stay in the same order.
        MarketOrderChangeHistoryActivity.setKeyword(activity, MarketOrderChangeHistoryActivity.getOrderList(activity).ordPrdChgTpCdList.get(position).getCd());
        // The keyword is set before onRefresh, so both the reload and the empty-state title in
        // ChangeHistoryCallback see the new filter code.
        activity.onRefresh();
    }
}
