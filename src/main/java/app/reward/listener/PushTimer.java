/*
 * Finishes the given push activity when the countdown runs out. Ticks do nothing, so the interval
 * only paces the timer, and start() must be called before anything happens.
 */
package app.reward.listener;

import android.os.CountDownTimer;

import com.galvetia.parecis.amore.obvora.activity.reward.PushActivity;

public class PushTimer extends CountDownTimer {

    public final PushActivity activity;

    public PushTimer(PushActivity activity, long totalMillis, long intervalMillis) {
        super(totalMillis, intervalMillis);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        activity.finish();
    }
}
