/*
 * Handles one page of the review-list request. Page 1 replaces the adapter's rows and later pages
 * are appended. After any outcome the pull-to-refresh spinner stops, and the empty-state layout
 * follows the adapter's item count after a success or after the one error code that is checked.
 */
package app.profile.listener;

import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvetia.parecis.amore.obvora.activity.my.MyReviewActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.my.review.MyProdReviewInfoDto;
import com.galvetia.parecis.amore.obvora.net.parse.my.review.RegReviewList;

import java.util.List;

import app.curation.adapter.MyReviewAdapter;

public final class ReviewListCallback implements AsyncCallback<RegReviewList> {

    public final MyReviewActivity activity;

    /**
     * Fixed when the request is made, this picks between replacing and appending, so responses
     * keep their own page even if they arrive out of order.
     */
    public final int page;

    public ReviewListCallback(MyReviewActivity activity, int page) {
        super();
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onHttpError(int code) {
        // An HTTP error only stops the spinner. The list and the empty-state layout keep their
        // current state.
        SwipeRefreshLayout swipeRefreshLayout = MyReviewActivity.getBinding(this.activity).refreshLayout;
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onError(RegReviewList response) {
        SwipeRefreshLayout swipeRefreshLayout = MyReviewActivity.getBinding(this.activity).refreshLayout;
        swipeRefreshLayout.setRefreshing(false);
        // The spinner is stopped before the null check, so a null response still clears it before
        // throwing.
        if (response == null) {
            throw new NullPointerException();
        }
        // Only this code updates the empty-state layout. Any other error code leaves it as it was.
        if ("ERR_REQ_9999".equals(response.getCode())) {
            MyReviewAdapter adapter = MyReviewActivity.getAdapter(this.activity);
            if (adapter == null) {
                throw new NullPointerException();
            }

            if (adapter.getItemCount() > 0) {
                LinearLayout emptyLayout = MyReviewActivity.getBinding(this.activity).emptyLayout;
                emptyLayout.setVisibility(View.GONE);
            } else {
                LinearLayout emptyLayout = MyReviewActivity.getBinding(this.activity).emptyLayout;
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onSuccess(RegReviewList response) {
        // A first-page response resets the list, which is how a pull-to-refresh drops stale rows.
        if (page == 1) {
            MyReviewAdapter adapter = MyReviewActivity.getAdapter(this.activity);
            if (adapter == null) {
                throw new NullPointerException();
            }
            if (response == null) {
                throw new NullPointerException();
            }
            RegReviewList.MyReviewList myReviewList = response.getResponse();
            List<MyProdReviewInfoDto> reviews = myReviewList.getMyProdReviewList();
            adapter.setReviews(reviews);
        } else {
            // Later pages are added to the rows already shown.
            MyReviewAdapter adapter = MyReviewActivity.getAdapter(this.activity);
            if (adapter == null) {
                throw new NullPointerException();
            }
            if (response == null) {
                throw new NullPointerException();
            }
            RegReviewList.MyReviewList myReviewList = response.getResponse();
            List<MyProdReviewInfoDto> reviews = myReviewList.getMyProdReviewList();
            adapter.addReviews(reviews);
        }

        // The empty state is decided from the adapter's total after merging, not from this page's
        // size. An empty later page therefore keeps the layout hidden while earlier rows remain.
        MyReviewAdapter adapter = MyReviewActivity.getAdapter(this.activity);
        if (adapter == null) {
            throw new NullPointerException();
        }

        if (adapter.getItemCount() > 0) {
            LinearLayout emptyLayout = MyReviewActivity.getBinding(this.activity).emptyLayout;
            emptyLayout.setVisibility(View.GONE);
        } else {
            LinearLayout emptyLayout = MyReviewActivity.getBinding(this.activity).emptyLayout;
            emptyLayout.setVisibility(View.VISIBLE);
        }

        // The spinner is stopped last, after the rows and empty state are updated.
        SwipeRefreshLayout swipeRefreshLayout = MyReviewActivity.getBinding(this.activity).refreshLayout;
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onFailure(Throwable t) {
        // A transport failure only stops the spinner, just like an HTTP error.
        SwipeRefreshLayout swipeRefreshLayout = MyReviewActivity.getBinding(this.activity).refreshLayout;
        swipeRefreshLayout.setRefreshing(false);
    }
}
