/*
 * Drives the verification code countdown on the certificate screen. Each tick writes the remaining
 * time, formatted m:ss, into certTime; on expiry, errorMsg shows the expiry message and certTime
 * reads zero. The timer runs only once start() is called.
 */
package app.counsellor.payment;

import android.os.CountDownTimer;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentVerifyCertActivity;

import app.util.RemainingTime;

public class VerifyCertCountDownTimer extends CountDownTimer {

    public final CounsellorPaymentVerifyCertActivity activity;

    public VerifyCertCountDownTimer(CounsellorPaymentVerifyCertActivity activity, long millisFuture, long countDownInterval) {
        super(millisFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        String formatted = RemainingTime.formatDate("m:ss", millisUntilFinished);  // "2:13" 포맷
        CounsellorPaymentVerifyCertActivity.getBinding(activity).certTime.setText(formatted);
    }

    @Override
    public void onFinish() {
        CounsellorPaymentVerifyCertActivity.getBinding(activity).errorMsg.setVisibility(View.VISIBLE);
        CounsellorPaymentVerifyCertActivity.getBinding(activity).errorMsg.setText("인증번호 유효시간이 만료되었습니다.");
        // CountDownTimer delivers no tick at zero, so onFinish writes the zero reading itself.
        CounsellorPaymentVerifyCertActivity.getBinding(activity).certTime.setText("0 : 00");
    }
}
