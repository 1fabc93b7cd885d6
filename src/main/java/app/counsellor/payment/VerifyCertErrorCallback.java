/*
 * Handles the result of checking the entered verification code on the certification screen. A
 * business error and an HTTP error both show the same invalid-code message in errorMsg. Success
 * stops the countdown and then calls executePayment. A failure changes nothing on screen.
 */
package app.counsellor.payment;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentVerifyCertActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

public class VerifyCertErrorCallback implements AsyncCallback<CommonResponse> {
    public final CounsellorPaymentVerifyCertActivity activity;

    public VerifyCertErrorCallback(CounsellorPaymentVerifyCertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(CommonResponse body) {
        CounsellorPaymentVerifyCertActivity.getBinding(activity).errorMsg.setVisibility(View.VISIBLE);
        CounsellorPaymentVerifyCertActivity.getBinding(activity).errorMsg.setText("잘못된 인증번호 입니다.");
    }

    @Override
    public void onSuccess(CommonResponse body) {
        // The countdown is cancelled before the payment call, so it is stopped by the time
        // executePayment runs.
        activity.cancelCountDown();
        activity.executePayment();
    }

    @Override
    public void onHttpError(int statusCode) {
        CounsellorPaymentVerifyCertActivity.getBinding(activity).errorMsg.setVisibility(View.VISIBLE);
        // Same text as onError, so the user cannot tell a rejected code from an HTTP error.
        CounsellorPaymentVerifyCertActivity.getBinding(activity).errorMsg.setText("잘못된 인증번호 입니다.");
    }

    @Override
    public void onFailure(Throwable t) {

    }
}
