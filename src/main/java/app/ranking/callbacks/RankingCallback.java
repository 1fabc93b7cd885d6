/*
 * Handles the monthly ranking request for RankingTopActivity. Success binds the data through
 * bindRanking. An error response dismisses the animation dialog, shows the server message as a
 * toast and closes the screen. Transport failures and HTTP errors take no action here.
 */
package app.ranking.callbacks;

import com.galvetia.parecis.amore.obvora.activity.guide.RankingTopActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.ranking.RegmonthlyrankingVO;

import app.dialog.DialogHelper;
import app.util.AppUtils;

public class RankingCallback implements AsyncCallback<RegmonthlyrankingVO> {

    public final RankingTopActivity activity;

    public RankingCallback(RankingTopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RegmonthlyrankingVO response) {
        activity.bindRanking(response);
    }

    @Override
    public void onError(RegmonthlyrankingVO response) {
        DialogHelper.dismissAnimationDialog(activity.getSupportFragmentManager());
        AppUtils.showStyledToast(activity, response.getMessage());

        activity.finish();
    }

    @Override
    public void onFailure(Throwable t) {

    }

    @Override
    public void onHttpError(int statusCode) {

    }
}
