/*
 * Connects endless scrolling of the change history list to the activity's page loader, reusing the
 * current filter keyword.
 */
package app.market.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.activity.market.MarketOrderChangeHistoryActivity;

import list.EndlessRecyclerScrollListener;

/**
 * Triggers the next page load when the list nears its end.
 */
public class ChangeHistoryScrollListener extends EndlessRecyclerScrollListener{

    public final MarketOrderChangeHistoryActivity activity;
    public ChangeHistoryScrollListener(MarketOrderChangeHistoryActivity activity, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.activity = activity;
    }

    /**
     * The keyword is read when the scroll fires, so a filter picked in the tag dialog also applies
     * to the pages loaded after it.
     */
    @Override
    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        // Requests page + 1, so the page number the base class passes is treated as the last page
        // already loaded.
        activity.loadChangeList(MarketOrderChangeHistoryActivity.getKeyword(activity),page + 1);
    }
}
