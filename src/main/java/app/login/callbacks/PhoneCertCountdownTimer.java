/*
 * Counts down the phone-login certification window, formatting the remaining time with
 * RemainingTime.formatDate and the pattern m:ss on each tick. On finish it sets 0:00 itself, shows
 * a toast, empties the certification-number field and stops it taking focus from touch.
 */
package app.login.callbacks;

import android.os.CountDownTimer;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.login.PhoneNumberLoginActivity;

import app.util.AppUtils;
import app.util.RemainingTime;

public class PhoneCertCountdownTimer extends CountDownTimer {

    public final PhoneNumberLoginActivity activity;

    public PhoneCertCountdownTimer(
        PhoneNumberLoginActivity activity,
        long millisInFuture,
        long countDownInterval
    ) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        PhoneNumberLoginActivity.getCertTimeText(activity).setText("0:00");
        AppUtils.showStyledToast(activity, activity.getString(R.string.cert_timeover_error));
        PhoneNumberLoginActivity.getCertNumberEdit(activity).setText("");
        // Only touch focus is turned off; the field's clickability and the keyboard are left as
        // they are.
        PhoneNumberLoginActivity.getCertNumberEdit(activity).setFocusableInTouchMode(false);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        PhoneNumberLoginActivity.getCertTimeText(activity)
                .setText(RemainingTime.formatDate("m:ss", millisUntilFinished));
    }
}
