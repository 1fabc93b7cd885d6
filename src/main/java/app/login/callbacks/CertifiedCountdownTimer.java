/*
 * Drives the certification countdown. Each tick writes the remaining time as m:ss into the
 * activity's timer text and may enable the resend button. The finish path puts the screen into a
 * timed-out state with the code cleared and resend disabled.
 */
package app.login.callbacks;

import android.os.CountDownTimer;
import android.view.View;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.login.CertifiedActivity;

import app.util.AppUtils;
import app.util.DebugLog;
import app.util.RemainingTime;

public class CertifiedCountdownTimer extends CountDownTimer {
    public final CertifiedActivity activity;

    public CertifiedCountdownTimer(final CertifiedActivity activity, final long millisInFuture, final long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // Skips all view updates when the activity is already closing, since the timer can outlive
        // it.
        if (activity.isFinishing()) return;
        activity.certTimeText.setText("0 : 00");
        activity.certNumberError.setVisibility(View.VISIBLE);
        activity.certNumberError.setText(R.string.cert_timeover_error);
        AppUtils.showStyledToast(activity, activity.getString(R.string.cert_timeover_error));
        activity.certNumberInput.setText("");
        // Clears the code and stops the field taking focus by touch, so no new code can be typed
        // once time is up.
        activity.certNumberInput.setFocusableInTouchMode(false);
        activity.certResendButton.setEnabled(false);
    }

    @Override
    public void onTick(final long millisUntilFinished) {
        DebugLog.log("xxxxxxxxxx onTick " + millisUntilFinished);
        // The threshold is 170000 ms, which with a three-minute timer is ten seconds after start.
        // Nothing here disables the button again, so once enabled it stays so until onFinish.
        if (millisUntilFinished < 180000 - 10000) {
            activity.certResendButton.setEnabled(true);
        }
        final String time = RemainingTime.formatDate("m:ss", millisUntilFinished);
        activity.certTimeText.setText(time);
    }
}
