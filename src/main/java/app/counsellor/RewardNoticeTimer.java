/*
 * Delays a final reward notice: ticks do nothing, and when the countdown ends a toast is shown
 * through the application context, which does not depend on the detail activity still being in
 * front.
 */
package app.counsellor;

import android.os.CountDownTimer;

import app.util.AppUtils;

public class RewardNoticeTimer extends CountDownTimer {
    public final RewardCallback callback;
    public RewardNoticeTimer(RewardCallback callback, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.callback = callback;
    }

    @Override
    public void onTick(long millisUntilFinished) {}
    @Override
    public void onFinish() {
        AppUtils.showStyledToast(callback.activity.getApplicationContext(), "해당 콘텐츠 읽기 보상이 모두 지급되었습니다.");
    }
}
