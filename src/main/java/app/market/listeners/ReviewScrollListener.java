/*
 * Drives endless scrolling of a MarketReviewActivity's review list. The base scroll listener,
 * built on the layoutManager argument, calls onLoadMore when more rows are needed. Each call
 * requests the next page of reviews and writes a debug log line.
 */
package app.market.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.activity.market.MarketReviewActivity;

import list.EndlessRecyclerScrollListener;
import app.util.DebugLog;
import kotlin.jvm.internal.Intrinsics;

public final class ReviewScrollListener extends EndlessRecyclerScrollListener {
    public final MarketReviewActivity activity;
    public final LinearLayoutManager layoutManager2;

    public ReviewScrollListener(MarketReviewActivity activity,
                                LinearLayoutManager layoutManager2,
                                LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
        this.layoutManager2 = layoutManager2;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        // A null view throws here, before any request is made.
        Intrinsics.checkParameterIsNotNull(view, "view");
        // Requests page + 1, so a load-more call for page 3 fetches page 4; the last argument is
        // null.
        MarketReviewActivity.requestReviewOf(activity, page + 1, null);

        DebugLog.log("xxxxxxxxxxx  addOnScrollListener  " + page);
    }

}
