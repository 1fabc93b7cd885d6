/*
 * Handles one page of product reviews for the review screen. Page 1 replaces the adapter's reviews
 * and other pages append. The count label then shows the server's total, the empty layout appears
 * only when that total is 0, and the refresh spinner stops. Failure, HTTP error and server error
 * only stop the spinner. A null response, adapter or review list throws instead of being skipped.
 */
package app.market.listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.market.adapter.ReviewAdapter;

import com.galvetia.parecis.amore.obvora.activity.market.MarketReviewActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.market.ProductReview;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.ProductReviewDTO;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * 리뷰 조회 콜백
 */
public final class ReviewListCallback implements AsyncCallback<ProductReview> {
    public final MarketReviewActivity activity;
    /**
     * The page requested; 1 means a fresh load that replaces the list.
     */
    public final int page;

    public ReviewListCallback(MarketReviewActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onFailure(Throwable t) {
        // A null t throws here; otherwise the only effect is stopping the spinner.
        Intrinsics.checkParameterIsNotNull(t, "t");
        SwipeRefreshLayout refreshLayout = MarketReviewActivity.getBinding(activity).refreshlayout;
        Intrinsics.checkExpressionValueIsNotNull(refreshLayout, "binding.refreshlayout");
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onHttpError(int statusCode) {
        // A null refreshlayout binding makes the Kotlin check throw IllegalStateException.
        SwipeRefreshLayout refreshLayout = MarketReviewActivity.getBinding(activity).refreshlayout;
        Intrinsics.checkExpressionValueIsNotNull(refreshLayout, "binding.refreshlayout");
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onError(ProductReview response) {
        SwipeRefreshLayout refreshLayout = MarketReviewActivity.getBinding(activity).refreshlayout;
        Intrinsics.checkExpressionValueIsNotNull(refreshLayout, "binding.refreshlayout");
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onSuccess(ProductReview response) {
        // Both branches fetch the adapter and check the response the same way; they differ only in
        // setReviews versus addReviews.
        if (page == 1) {
            ReviewAdapter reviewAdapter = MarketReviewActivity.getReviewAdapter(activity);
            if (reviewAdapter == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            if (response == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            List<ProductReviewDTO> reviewList = response.getResponse().reviewList;
            // A null reviewList throws IllegalStateException here rather than clearing the
            // adapter.
            Intrinsics.checkExpressionValueIsNotNull(reviewList, "response!!.getResponse().reviewList");
            reviewAdapter.setReviews(reviewList);
        } else {
            ReviewAdapter reviewAdapter = MarketReviewActivity.getReviewAdapter(activity);
            if (reviewAdapter == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            if (response == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            List<ProductReviewDTO> reviewList = response.getResponse().reviewList;
            Intrinsics.checkExpressionValueIsNotNull(reviewList, "response!!.getResponse().reviewList");
            reviewAdapter.addReviews(reviewList);
        }

        TextView countView = MarketReviewActivity.getBinding(activity).textMarketReviewCount;
        Intrinsics.checkExpressionValueIsNotNull(countView, "binding.textMarketReviewCount");
        // The label shows the server's total, not the adapter size; for example, 37 reviews in
        // total with 10 loaded shows 37.
        countView.setText(String.valueOf(response.getResponse().totalCnt));
        // The empty layout depends on totalCnt, so a later page with no rows keeps it hidden while
        // the total is above zero.
        if (response.getResponse().totalCnt != 0) {
            LinearLayout emptyLayout = MarketReviewActivity.getBinding(activity).layoutEmpty;
            // This branch checks layoutEmpty for null with throwNpe; the zero branch relies only
            // on the Kotlin check.
            if (emptyLayout == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            Intrinsics.checkExpressionValueIsNotNull(emptyLayout, "binding.layoutEmpty!!");
            emptyLayout.setVisibility(View.GONE);
        } else {
            LinearLayout emptyLayout = MarketReviewActivity.getBinding(activity).layoutEmpty;
            Intrinsics.checkExpressionValueIsNotNull(emptyLayout, "binding.layoutEmpty");
            emptyLayout.setVisibility(View.VISIBLE);
        }

        // The spinner stops last, once the list, count and empty layout updates above have
        // finished.
        SwipeRefreshLayout refreshLayout = MarketReviewActivity.getBinding(activity).refreshlayout;
        Intrinsics.checkExpressionValueIsNotNull(refreshLayout, "binding.refreshlayout");
        refreshLayout.setRefreshing(false);
    }
}
