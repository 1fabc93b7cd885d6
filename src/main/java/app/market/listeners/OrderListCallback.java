/*
 * Applies one page of the order-history response to the activity. It stops the pull-to-refresh
 * spinner on every outcome and stores the response. It then builds a fresh adapter for page 1 or
 * appends to the existing one for later pages. Finally it toggles listLayout on whether the
 * adapter holds any orders.
 */
package app.market.listeners;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.market.MarketOrderHistoryActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.market.MyOrderListRes;

import app.market.basket.adapter.MarketOrderHistoryAdapter;

public class OrderListCallback implements AsyncCallback<MyOrderListRes> {
    public final MarketOrderHistoryActivity activity;
    /**
     * The page this request asked for, fixed by the caller; it alone decides between replace and
     * append.
     */
    public final int page;

    public OrderListCallback(final MarketOrderHistoryActivity activity, final int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onSuccess(final MyOrderListRes vo) {
        MarketOrderHistoryActivity.getBinding(activity).swipeRefresh.setRefreshing(false);
        MarketOrderHistoryActivity.setOrderList(activity, vo.getMarketOrderHistoryRes());
        // The first page replaces the adapter, later pages append to it
        if (page == 1) {
            MarketOrderHistoryActivity.setAdapter(activity, new MarketOrderHistoryAdapter(MarketOrderHistoryActivity.getOrderList(activity).orderList));
            MarketOrderHistoryActivity.getBinding(activity).recyclerView.setAdapter(MarketOrderHistoryActivity.getAdapter(activity));
        } else {
            // Relies on an adapter left by an earlier page-1 response. Items accumulate, so 10
            // shown plus 5 more gives 15.
            MarketOrderHistoryActivity.getAdapter(activity).addOrders(MarketOrderHistoryActivity.getOrderList(activity).orderList);
        }
        // listLayout is hidden when the adapter has items and shown when it is empty, so a page 1
        // with no orders shows it.
        if (MarketOrderHistoryActivity.getAdapter(activity).getItemCount() > 0) {
            MarketOrderHistoryActivity.getBinding(activity).listLayout.setVisibility(View.GONE);
        } else {
            MarketOrderHistoryActivity.getBinding(activity).listLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(final MyOrderListRes vo) {
        MarketOrderHistoryActivity.getBinding(activity).swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onFailure(final Throwable throwable) {
        MarketOrderHistoryActivity.getBinding(activity).swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onHttpError(final int i) {
        MarketOrderHistoryActivity.getBinding(activity).swipeRefresh.setRefreshing(false);
    }
}
