package app.ranking.top;

import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.ranking.RegmonthlyrankingVO;

/**
 * 랭킹 조회 콜백
 */
public class MonthlyRankingCallback implements AsyncCallback<RegmonthlyrankingVO> {

    public final RankingTopFragment2 fragment;

    public MonthlyRankingCallback(RankingTopFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(RegmonthlyrankingVO response) {
        // Stops the refresh spinner before binding, so it also ends when the list comes back
        // empty.
        RankingTopFragment2.getSwipeLayout(fragment).setRefreshing(false);
        RankingTopFragment2.onRankingLoaded(fragment, response);
    }

    /**
     * A network failure stops the refresh spinner.
     */
    @Override
    public void onFailure(Throwable tr) {
        RankingTopFragment2.getSwipeLayout(fragment).setRefreshing(false);
    }

    @Override
    public void onHttpError(int status) {
        RankingTopFragment2.getSwipeLayout(fragment).setRefreshing(false);
    }

    @Override
    public void onError(RegmonthlyrankingVO response) {
        // A server-reported error stops the spinner and marks that there is nothing more to load.
        RankingTopFragment2.getSwipeLayout(fragment).setRefreshing(false);
        RankingTopFragment2.setHasMore(fragment, false);
    }
}
