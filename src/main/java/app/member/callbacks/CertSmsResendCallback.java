/*
 * Handles the response when the certification SMS is requested again. Success goes through the
 * same onCertSmsSent path that CertSmsSendCallback uses.
 */
package app.member.callbacks;

import com.galvetia.parecis.amore.obvora.activity.my.profile.MyMemberCertActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.member.SendCertSmsVO;

import app.util.AppUtils;

public class CertSmsResendCallback implements AsyncCallback<SendCertSmsVO> {
    public final MyMemberCertActivity activity;


    public CertSmsResendCallback(MyMemberCertActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onSuccess(SendCertSmsVO data) {
        // Hands the whole SendCertSmsVO to the activity.
        activity.onCertSmsSent(data);
    }

    @Override
    public void onError(SendCertSmsVO data) {
        // Server errors and HTTP errors both stop the countdown, and only server errors show the
        // message as a toast. A Throwable failure is ignored.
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
