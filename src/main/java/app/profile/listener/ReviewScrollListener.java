/*
 * Paginates the review list by requesting the next page whenever the endless-scroll base class
 * reports that the end of the list is near, then logs the page number.
 */
package app.profile.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.activity.my.MyReviewActivity;

import list.EndlessRecyclerScrollListener;
import app.util.DebugLog;

public final class ReviewScrollListener extends EndlessRecyclerScrollListener {

    public final MyReviewActivity activity;

    public final LinearLayoutManager layoutManager;

    /**
     * The base class is built on the third argument, so that layout manager drives the load-more
     * detection.
     */
    public ReviewScrollListener(MyReviewActivity activity, LinearLayoutManager layoutManager, LinearLayoutManager scrollLayoutManager) {
        super(scrollLayoutManager);
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        // The base class's page count is passed plus one, so a reported page 1 requests page 2.
        // The null third argument is passed through unchanged.
        MyReviewActivity.callRequestReviewList(activity, page + 1, null);
        StringBuilder sb = new StringBuilder();
        sb.append("xxxxxxxxxxx  addOnScrollListener  ");
        sb.append(page);
        DebugLog.log(sb.toString());
    }
}
