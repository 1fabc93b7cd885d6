/*
 * Runs the certification countdown. onTick writes the time left into certTime as minutes and
 * seconds. onFinish sets resendPending, stops the timer through the activity, shows a time-over
 * toast, then clears and locks the code field and hides the keyboard.
 */
package app.member.listener;

import android.os.CountDownTimer;
import android.util.Log;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.member.MemberCertActivity;

import app.util.AppUtils;

public class CertCountDownTimer extends CountDownTimer {

    public final MemberCertActivity activity;

    public CertCountDownTimer(MemberCertActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.resendPending = true;
        activity.certTime.setText("0:00");
        // 인증 실패 - 시간 만료 처리
        activity.cancelCountDownTimer();

        // 에러 메시지
        AppUtils.showStyledToast(activity, activity.getString(R.string.cert_timeover_error));

        // 인증번호 초기화 & 비활성화
        activity.certEdit.setText("");
        activity.certEdit.clearFocus();
        // Turning off touch focus, clicks and long clicks keeps the user from entering a code
        // after expiry.
        activity.certEdit.setFocusableInTouchMode(false);
        activity.certEdit.setClickable(false);
        activity.certEdit.setLongClickable(false);

        // 키보드 hide
        AppUtils.hideKeyboard(activity);

    }

    @Override
    public void onTick(long millisUntilFinished) {

        // Integer division truncates. For example, 125000 ms gives 125 s, then min 2 and sec 5,
        // shown as "2:05". Seconds below 10 get a leading zero, and 59999 ms shows as "0:59".
        long sec = millisUntilFinished/1000;
        Log.d("Jordan", sec+"");
        long min = sec/60;
        sec = sec - min*60;
        if(sec >=10){
            activity.certTime.setText(min+":"+sec);
        } else {
            activity.certTime.setText(min+":0"+sec);
        }

    }
}
