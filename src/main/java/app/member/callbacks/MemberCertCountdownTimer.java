/*
 * Counts down the time left for entering the certification code. It writes "minutes : seconds"
 * into the activity's certTimeText on each tick. When time runs out, it shows the timeout error
 * and disables further entry.
 */
package app.member.callbacks;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.my.profile.MyMemberCertActivity;

import app.util.AppUtils;

public class MemberCertCountdownTimer extends CountDownTimer {
    public final MyMemberCertActivity activity;


    public MemberCertCountdownTimer(MyMemberCertActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;

    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the remaining milliseconds. For example, 125400 ms gives 125 s,
        // which is 2 min and 5 s, shown as "2 : 05".
        final long time_sec = millisUntilFinished / 1000L;
        long time_min;

        Log.d("Sam", time_sec + "");

        time_min = time_sec / 60L;
        long time_sec_2 = time_sec - (60L * time_min);

        // Seconds below 10 get a leading zero, so the field always shows two digits for seconds.
        if (time_sec_2 >= 10L) {
            activity.certTimeText.setText(time_min + " : " + time_sec_2);
        } else {
            activity.certTimeText.setText(time_min + " : 0" + time_sec_2);
        }
    }

    @Override
    public void onFinish() {
        activity.certTimeText.setText("0 : 00");

        // Also cancels the activity's timer field.
        activity.timer.cancel();

        activity.certNumberError.setVisibility(View.VISIBLE);
        activity.certNumberError.setText(R.string.cert_timeover_error);
        AppUtils.showStyledToast(activity, activity.getString(R.string.cert_timeover_error));
        // Clearing the code field and turning off touch focus stops new input after the time is
        // over.
        activity.certNumberInput.setText("");
        activity.certNumberInput.setFocusableInTouchMode(false);
    }
}
