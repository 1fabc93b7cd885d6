/*
 * Receives the asynchronous monthly ranking result for MonthlyRankingTopFragment. Every outcome
 * stops the swipe-refresh spinner. A success also hands the response to the fragment for binding,
 * and an error response also clears the fragment's hasMore flag.
 */
package app.ranking.top;

import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.ranking.RegmonthlyrankingVO;

/**
 * 랭킹 조회 콜백
 */
public class MonthlyRankingCallback implements AsyncCallback<RegmonthlyrankingVO> {

    public final MonthlyRankingTopFragment fragment;

    public MonthlyRankingCallback(MonthlyRankingTopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(RegmonthlyrankingVO response) {
        MonthlyRankingTopFragment.getSwipeLayout(fragment).setRefreshing(false);
        // The spinner is stopped before binding, so it stops even if binding throws.
        MonthlyRankingTopFragment.onRankingLoaded(fragment, response);
    }

    /**
     * A network failure stops the refresh spinner.
     */
    @Override
    public void onFailure(Throwable tr) {
        MonthlyRankingTopFragment.getSwipeLayout(fragment).setRefreshing(false);
    }

    @Override
    public void onHttpError(int status) {
        // An HTTP error status only stops the spinner and leaves hasMore unchanged, unlike
        // onError.
        MonthlyRankingTopFragment.getSwipeLayout(fragment).setRefreshing(false);
    }

    @Override
    public void onError(RegmonthlyrankingVO response) {
        MonthlyRankingTopFragment.getSwipeLayout(fragment).setRefreshing(false);
        MonthlyRankingTopFragment.setHasMore(fragment, false);
    }
}
