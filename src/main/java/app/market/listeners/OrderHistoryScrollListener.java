/*
 * Feeds endless scrolling in the order history list. The base scroll listener, given the list's
 * LinearLayoutManager, calls onLoadMore when more rows are needed, and this listener asks the
 * activity to load the following page.
 */
package app.market.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.activity.market.MarketOrderHistoryActivity;

import list.EndlessRecyclerScrollListener;

public class OrderHistoryScrollListener extends EndlessRecyclerScrollListener {

    public final MarketOrderHistoryActivity activity;

    public OrderHistoryScrollListener(MarketOrderHistoryActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    /**
     * Adds one to the base class's page, so a call with page 1 requests page 2, using the keyword
     * the activity currently holds.
     */
    @Override
    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        // Loads the next page for the current keyword
        activity.loadOrderHistory(MarketOrderHistoryActivity.getKeyword(activity), page + 1);
    }
}
