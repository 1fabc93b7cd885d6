/*
 * Runs the countdown for the SMS certification code on the password-find screen and writes the
 * remaining time as minutes and seconds on each tick. When time runs out it marks a resend as
 * pending, resets the resend timer, shows a timeout toast, clears and locks the code field, and
 * hides the keyboard.
 */
package app.login.callbacks;

import android.os.CountDownTimer;
import android.util.Log;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.login.PasswordFindActivity;

import app.util.AppUtils;

public class PasswordFindCountDownTimer extends CountDownTimer {
    public final PasswordFindActivity activity;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public PasswordFindCountDownTimer(PasswordFindActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {

        PasswordFindActivity.setResendPending(activity, true);
        PasswordFindActivity.getCertTimeText(activity).setText("0:00");

        PasswordFindActivity.resetResendTimer(activity);

        AppUtils.showStyledToast(activity, activity.getString(R.string.cert_timeover_error));
        // The field is emptied and made non-focusable and non-clickable, so nothing more can be
        // typed into it until the activity enables it again.
        PasswordFindActivity.getCertNumberField(activity).setText("");
        PasswordFindActivity.getCertNumberField(activity).clearFocus();
        PasswordFindActivity.getCertNumberField(activity).setFocusableInTouchMode(false);
        PasswordFindActivity.getCertNumberField(activity).setClickable(false);
        PasswordFindActivity.getCertNumberField(activity).setLongClickable(false);

        AppUtils.hideKeyboard(activity);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Converts to whole seconds and pads single-digit seconds. For example, 65999 ms gives 65
        // s, shown as 1:05, and 600000 ms shows as 10:00.
        long time = millisUntilFinished / 1000;
        Log.d("Dev", "" + time);
        long min = time / 60;
        long sec = time - (time / 60) * 60;
        if (sec >= 10) {
            PasswordFindActivity.getCertTimeText(activity).setText(min + ":" + sec);
        } else {
            PasswordFindActivity.getCertTimeText(activity).setText(min + ":" + "0" + sec);
        }
    }
}
