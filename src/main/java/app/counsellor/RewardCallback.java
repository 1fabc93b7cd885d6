/*
 * Handles the reading-reward response on the content detail screen. An error shows the message and
 * stops reading progress by hiding the bar and cancelling the timer. Success shows the paid
 * amount, reports the reading time, starts a two-second notice once the last reward is reached,
 * then opens WeightCoinActivity without a transition animation.
 */
package app.counsellor;

import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.APcontents.ContentDetailActivity;
import com.galvetia.parecis.amore.obvora.activity.weight.WeightCoinActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ResponseText;

import app.util.AppUtils;
import app.util.DebugLog;

public class RewardCallback implements AsyncCallback<ResponseText> {
    public final ContentDetailActivity activity;
    public RewardCallback(ContentDetailActivity activity){this.activity = activity;}
    @Override
    public void onError(ResponseText result) {
        AppUtils.showStyledToast(activity, result.getMessage());
        activity.progressView.setProgress(0f);
        activity.progressView.setVisibility(View.GONE);
        if (activity.timer != null)
            activity.timer.cancel();
    }

    @Override
    public void onSuccess(ResponseText result) {
        AppUtils.showStyledToast(activity, "콘텐츠 읽기 보상 " + result.getText() + "C 지급되었습니다.");
        activity.sendInquiryTime();

        DebugLog.log("yyyyyyyy  onSuccess  payCnt "+ activity.payCount+"  MAX_TIME_NUM  "+activity.maxTimeNum);
        // The timer handler raises payCount, so this holds once payCount has reached maxTimeNum,
        // for example 3 of 3.
        if (activity.payCount >= activity.maxTimeNum) {
            new RewardNoticeTimer(this, 2000, 1000).start();
        }

        activity.startActivity(new Intent(activity, WeightCoinActivity.class));
        activity.overridePendingTransition(0, 0);

    }

    @Override
    public void onFailure(Throwable t) {}
    @Override
    public void onHttpError(int statusCode) {}
}
