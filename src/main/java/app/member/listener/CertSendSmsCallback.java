/*
 * Receives the reply to a certification SMS request and handles it the same way as
 * CertResendSmsCallback. Success is passed to onSendCertSms. An HTTP error or an error reply stops
 * the countdown timer. Error replies then either open the connection-close dialog or show their
 * message as a toast. Failures are ignored.
 */
package app.member.listener;

import com.galvetia.parecis.amore.obvora.activity.member.MemberCertActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.member.SendCertSmsVO;

import app.util.AppUtils;

public class CertSendSmsCallback implements AsyncCallback<SendCertSmsVO> {

    public final MemberCertActivity activity;

    public CertSendSmsCallback(MemberCertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SendCertSmsVO sendCertSmsVO) {
        activity.onSendCertSms(sendCertSmsVO);

    }

    @Override
    public void onHttpError(int code) {
        activity.cancelCountDownTimer();
    }

    @Override
    public void onFailure(Throwable throwable) {

    }

    @Override
    public void onError(SendCertSmsVO sendCertSmsVO) {
        activity.cancelCountDownTimer();
        // Only these two exact codes reach the dialog, and string comparison here is
        // case-sensitive.
        if(sendCertSmsVO.getCode().equals("KMC_KISQ9207") || sendCertSmsVO.getCode().equals("KMC_KIST9998")){
            activity.showConnectionCloseDialog();
        } else {
            AppUtils.showStyledToast(activity, sendCertSmsVO.getMessage());
        }
    }
}
