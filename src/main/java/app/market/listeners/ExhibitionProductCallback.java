/*
 * Handles one page of the plan exhibition product search. Every outcome stops the pull-to-refresh
 * spinner. On success the title is set, page 1 replaces the adapter's items, later pages append,
 * and the empty view follows the adapter's resulting item count. On a server error, only the code
 * "ERR_REQ_9999" reveals the empty view.
 */
package app.market.listeners;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.market.PlanExhibitionActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.search.SearchMarket;

import java.util.ArrayList;

/**
 * 기획전 목록 조회 콜백
 */
public class ExhibitionProductCallback implements AsyncCallback<SearchMarket> {
    public final PlanExhibitionActivity activity;
    /**
     * The page this request was made for; 1 means a fresh load that replaces the list.
     */
    public final int page;

    public ExhibitionProductCallback(PlanExhibitionActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onFailure(Throwable t) {
        PlanExhibitionActivity.getRefreshLayout(this.activity).setRefreshing(false);
    }

    @Override
    public void onHttpError(int e) {
        PlanExhibitionActivity.getRefreshLayout(this.activity).setRefreshing(false);
    }

    @Override
    public void onError(SearchMarket response) {
        PlanExhibitionActivity.getRefreshLayout(this.activity).setRefreshing(false);
        // getCode() must be non-null here. Any other error code leaves the empty view as it was.
        if (response.getCode().equals("ERR_REQ_9999")) {
            PlanExhibitionActivity.getEmptyView(this.activity).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccess(SearchMarket response) {
        PlanExhibitionActivity.getRefreshLayout(this.activity).setRefreshing(false);
        PlanExhibitionActivity.getTitleText(this.activity).setText(response.response.planExhibitionTitle);
        PlanExhibitionActivity.getAdapter(this.activity).setCurrentPage(0);
        // Example: a refresh requests page 1 and replaces the list, and then page 2 appends to it,
        // so the count grows.
        if (this.page == 1) {
            PlanExhibitionActivity.getAdapter(this.activity).setItems((ArrayList) response.response.productSearchList);
        } else {
            PlanExhibitionActivity.getAdapter(this.activity).addItems((ArrayList) response.response.productSearchList);
        }

        // The count is checked after the merge, so an empty page 2 on top of existing items keeps
        // the empty view hidden.
        if (PlanExhibitionActivity.getAdapter(this.activity).getItemCount() == 0) {
            PlanExhibitionActivity.getEmptyView(this.activity).setVisibility(View.VISIBLE);
        } else {
            PlanExhibitionActivity.getEmptyView(this.activity).setVisibility(View.GONE);
        }
    }
}
