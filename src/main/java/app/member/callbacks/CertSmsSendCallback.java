/*
 * Handles the response to the first certification SMS request. The activity's onCertSmsSent
 * receives the result on success.
 */
package app.member.callbacks;

import com.galvetia.parecis.amore.obvora.activity.my.profile.MyMemberCertActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.member.SendCertSmsVO;

import app.util.AppUtils;

public class CertSmsSendCallback implements AsyncCallback<SendCertSmsVO> {
    public final MyMemberCertActivity activity;


    public CertSmsSendCallback(MyMemberCertActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onSuccess(SendCertSmsVO data) {
        // This is the same success path used by CertSmsResendCallback.
        activity.onCertSmsSent(data);
    }

    @Override
    public void onError(SendCertSmsVO data) {
        // Stopping the countdown comes first, then the server's message is shown as a toast. An
        // HTTP error only stops the countdown, and a Throwable failure changes nothing.
        activity.cancelTimer();

        AppUtils.showStyledToast(activity, data.getMessage());
    }

    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onHttpError(int httpStatusCode) {
        activity.cancelTimer();


    }
}
