/*
 * Handles the result of checking the entered certification code. Success is passed to the
 * activity's onCertVerified, and any server error or HTTP error stops the countdown.
 */
package app.member.callbacks;

import com.galvetia.parecis.amore.obvora.activity.my.profile.MyMemberCertActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.member.VerifyCertSmsVO;

import app.util.AppUtils;

public class CertVerifyCallback implements AsyncCallback<VerifyCertSmsVO> {
    public final MyMemberCertActivity activity;


    public CertVerifyCallback(MyMemberCertActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onSuccess(VerifyCertSmsVO data) {
        // The whole VerifyCertSmsVO is passed on unchanged.
        activity.onCertVerified(data);
    }

    @Override
    public void onError(VerifyCertSmsVO data) {
        activity.cancelTimer();

        // Exactly two error codes lead to the activity's close dialog instead of a toast; every
        // other code shows the server message. getCode() must be non-null here, or equals throws.
        if (!data.getCode().equals("KMC_KISQ9207") && !data.getCode().equals("KMC_KIST9998")) {
            AppUtils.showStyledToast(activity, data.getMessage());
        } else {
            activity.showCloseDialog();
        }
    }

    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onHttpError(int httpStatusCode) {
        activity.cancelTimer();

    }
}
