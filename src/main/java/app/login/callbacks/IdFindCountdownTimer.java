/*
 * Counts down the ID-find certification window, writing the remaining minutes and seconds into
 * certTimeText on each tick. When time runs out it marks resending as allowed, cancels the
 * activity's timer, shows a toast, and clears and locks the certification-number field.
 */
package app.login.callbacks;

import android.os.CountDownTimer;
import android.util.Log;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.login.IDFindActivity;

import app.util.AppUtils;

public class IdFindCountdownTimer extends CountDownTimer {

    public final IDFindActivity activity;

    public IdFindCountdownTimer(IDFindActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.resendFlag = true;
        // Set explicitly because CountDownTimer gives no tick at zero remaining.
        activity.certTimeText.setText("0:00");
        activity.cancelCertTimer();
        AppUtils.showStyledToast(activity, activity.getString(R.string.cert_timeover_error));
        activity.certNumberEdit.setText("");
        activity.certNumberEdit.clearFocus();
        activity.certNumberEdit.setFocusableInTouchMode(false);
        activity.certNumberEdit.setClickable(false);
        activity.certNumberEdit.setLongClickable(false);
        AppUtils.hideKeyboard(activity);
    }

    @Override
    public void onTick(long l) {
        // Integer division truncates. 125000 ms gives 125 s, split into 2 minutes and 5 seconds,
        // shown as 2:05; 9999 ms shows 0:09.
        long second = (l / 1000);
        Log.d("Taylor", second + "");
        long minuend = second / 60;
        long secondend = second - (minuend * 60);
        if (secondend >= 10) {
            activity.certTimeText.setText(minuend + ":" + secondend);
        } else {
            activity.certTimeText.setText(minuend + ":0" + secondend);
        }
    }
}
