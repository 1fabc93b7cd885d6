/*
 * Receives one page of the order change history and pushes it into
 * MarketOrderChangeHistoryActivity through its static accessors. The response is first stored as
 * the activity's current order list. The adapter is then rebuilt or extended from that stored
 * list, so setOrderList must run before either branch. Once the rows are in place, the empty-state
 * layout is shown or hidden, and when shown, its title names the filter in use.
 */
package app.market.listeners;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.market.MarketOrderChangeHistoryActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.market.MyOrderListRes;

import app.market.basket.adapter.MarketOrderChangeHistoryAdapter;

/**
 * Handles one page of the change history; page 1 replaces the adapter, later pages append to it.
 */
public class ChangeHistoryCallback implements AsyncCallback<MyOrderListRes> {

    public final MarketOrderChangeHistoryActivity activity;
    /**
     * Page number sent with the request: 1 means a fresh list, and any larger value means append.
     */
    public final int page;
    public ChangeHistoryCallback(MarketOrderChangeHistoryActivity activity, final int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onSuccess(MyOrderListRes t) {
        // The refresh spinner is stopped on every outcome, including errors, so it never stays
        // spinning.
        MarketOrderChangeHistoryActivity.getBinding(activity).refreshLayout.setRefreshing(false);
        // Overwrites the stored list, so getOrderList below reads this page and not the previous
        // one. ChangeHistoryTagSelectListener also reads its filter codes from this stored object.
        MarketOrderChangeHistoryActivity.setOrderList(activity, t.getMarketOrderHistoryRes());

        if(page == 1){
            // A new adapter on page 1 drops rows kept from an earlier filter or refresh.
            MarketOrderChangeHistoryActivity.setAdapter(activity,new MarketOrderChangeHistoryAdapter(MarketOrderChangeHistoryActivity.getOrderList(activity).orderList));
            // The new adapter must also be attached to the recycler view; storing it alone would
            // leave the old one on screen.
            MarketOrderChangeHistoryActivity.getBinding(activity).recyclerView.setAdapter(MarketOrderChangeHistoryActivity.getAdapter(activity));
        }else
        {
            // Assumes an adapter already exists from an earlier page 1 result; otherwise
            // getAdapter returns nothing to append to.
            MarketOrderChangeHistoryActivity.getAdapter(activity).addItems(MarketOrderChangeHistoryActivity.getOrderList(activity).orderList);
        }
        // Emptiness is judged on the whole adapter, so an empty later page keeps existing rows
        // visible.
        if(MarketOrderChangeHistoryActivity.getAdapter(activity).getItemCount() > 0){
            // For example, page 1 with 3 rows gives an item count of 3, so the empty-state layout
            // is hidden.
            MarketOrderChangeHistoryActivity.getBinding(activity).selectLayout.setVisibility(View.GONE);
        }else{
            MarketOrderChangeHistoryActivity.getBinding(activity).selectLayout.setVisibility(View.VISIBLE);

            // The keyword is the selected filter code; 1000, 2000 and 3000 pick the cancel,
            // exchange and return wording, and any other value, including none, names all three.
            if("1000".equals(MarketOrderChangeHistoryActivity.getKeyword(activity))){
                MarketOrderChangeHistoryActivity.getBinding(activity).titleText.setText("취소");
            }else if("2000".equals(MarketOrderChangeHistoryActivity.getKeyword(activity))){
                MarketOrderChangeHistoryActivity.getBinding(activity).titleText.setText("교환");
            }else if("3000".equals(MarketOrderChangeHistoryActivity.getKeyword(activity))){
                MarketOrderChangeHistoryActivity.getBinding(activity).titleText.setText("반품");
            }else {
                MarketOrderChangeHistoryActivity.getBinding(activity).titleText.setText("취소·교환·반품");
            }
        }
    }

    /**
     * API error results leave the stored list and the adapter as they were.
     */
    @Override
    public void onError(MyOrderListRes t) {
        MarketOrderChangeHistoryActivity.getBinding(activity).refreshLayout.setRefreshing(false);
    }

    @Override
    public void onFailure(Throwable t) {
        MarketOrderChangeHistoryActivity.getBinding(activity).refreshLayout.setRefreshing(false);
    }

    @Override
    public void onHttpError(int code) {
        MarketOrderChangeHistoryActivity.getBinding(activity).refreshLayout.setRefreshing(false);
    }
}
