/*
 * Handles the result of the first certification SMS request. Error handling matches the resend
 * callback, but a success goes to the activity's send handler.
 */
package app.login.callbacks;

import com.galvetia.parecis.amore.obvora.activity.login.PasswordFindActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.member.SendCertSmsVO;

import app.util.AppUtils;

public class PasswordFindSendCertCallback implements AsyncCallback<SendCertSmsVO> {
    public final PasswordFindActivity activity;

    public PasswordFindSendCertCallback(PasswordFindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHttpError(int code) {
        PasswordFindActivity.resetResendTimer(activity);
    }

    @Override
    public void onError(SendCertSmsVO vo) {
        // The resend timer is reset before choosing between the dialog and the toast, so every
        // server error, like every HTTP error, leaves it reset.
        PasswordFindActivity.resetResendTimer(activity);
        if (vo.getCode().equals("KMC_KISQ9207") || vo.getCode().equals("KMC_KIST9998")) {
            activity.showConnectionCloseDialog();
        } else {
            AppUtils.showStyledToast(activity, vo.getMessage());
        }
    }

    @Override
    public void onSuccess(SendCertSmsVO vo) {
        PasswordFindActivity.onCertSmsSent(activity, vo);
    }

    @Override
    public void onFailure(Throwable t) {

    }
}
