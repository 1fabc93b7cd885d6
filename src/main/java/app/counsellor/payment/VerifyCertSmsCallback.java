/*
 * Handles the reply to a verification SMS request on the certificate screen. Success shows a toast
 * that the code was sent, swaps certSubmitText for certSMSView and starts the countdown. An error
 * response or HTTP error cancels the countdown, and an error response also toasts the server's
 * message.
 */
package app.counsellor.payment;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentVerifyCertActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import app.util.AppUtils;

public class VerifyCertSmsCallback implements AsyncCallback<CommonResponse> {

    public final CounsellorPaymentVerifyCertActivity activity;

    public VerifyCertSmsCallback(CounsellorPaymentVerifyCertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResponse response) {
        AppUtils.showStyledToast(activity, "인증번호가 전송되었습니다.");
        CounsellorPaymentVerifyCertActivity.getBinding(activity).certSubmitText.setVisibility(View.GONE);
        CounsellorPaymentVerifyCertActivity.getBinding(activity).certSMSView.setVisibility(View.VISIBLE);
        activity.startCountDown();
    }

    @Override
    public void onError(CommonResponse response) {
        // Cancelling first stops a countdown left from an earlier send from running on after this
        // failed one.
        activity.cancelCountDown();
        AppUtils.showStyledToast(activity, response.getMessage());
    }

    @Override
    public void onHttpError(int errorCode) {
        activity.cancelCountDown();
    }

    @Override
    public void onFailure(Throwable t) {

    }
}
