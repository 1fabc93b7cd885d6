/*
 * Receives the asynchronous cumulative ranking result for RankingTopFragment and stops its refresh
 * spinner on every outcome. A success passes the response to onRankingLoaded for binding, and an
 * error response also sets hasMore to false.
 */
package app.ranking.top;

import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.ranking.RegmonthlyrankingVO;

/**
 * 상위 100위 콜백
 */
public class RankingTopCallback implements AsyncCallback<RegmonthlyrankingVO> {

    public final RankingTopFragment fragment;

    public RankingTopCallback(RankingTopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(RegmonthlyrankingVO response) {
        RankingTopFragment.getRefreshLayout(fragment).setRefreshing(false);
        RankingTopFragment.onRankingLoaded(fragment, response);
    }

    /**
     * Stops the refresh spinner after this failure.
     */
    @Override
    public void onFailure(Throwable tr) {
        RankingTopFragment.getRefreshLayout(fragment).setRefreshing(false);
    }

    @Override
    public void onHttpError(int status) {
        // HTTP error statuses and transport failures leave hasMore unchanged; only onError clears
        // it.
        RankingTopFragment.getRefreshLayout(fragment).setRefreshing(false);
    }

    @Override
    public void onError(RegmonthlyrankingVO response) {
        RankingTopFragment.getRefreshLayout(fragment).setRefreshing(false);
        RankingTopFragment.setHasMore(fragment, false);
    }
}
