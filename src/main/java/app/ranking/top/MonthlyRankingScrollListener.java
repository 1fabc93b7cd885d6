/*
 * Scroll listener for the monthly ranking list, told when more items could be loaded.
 */
package app.ranking.top;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import list.EndlessRecyclerScrollListener;

/**
 * paging scroll listener
 */
public class MonthlyRankingScrollListener extends EndlessRecyclerScrollListener {

    public final MonthlyRankingTopFragment fragment;

    public MonthlyRankingScrollListener(MonthlyRankingTopFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    /**
     * Reads the hasMore flag and discards it, so reaching the list end starts no request.
     */
    @Override
    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        // 다음 페이지는 불러오지 않음
        MonthlyRankingTopFragment.getHasMore(fragment);
    }
}
