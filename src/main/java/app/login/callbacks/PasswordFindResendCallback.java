/*
 * Handles the result of a certification SMS resend. On an HTTP error or a server error the resend
 * timer is reset first. Two specific error codes then open the activity's connection-close dialog,
 * and any other code shows the server message. A success goes to the activity's resend handler,
 * and transport failures are ignored.
 */
package app.login.callbacks;

import com.galvetia.parecis.amore.obvora.activity.login.PasswordFindActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.member.SendCertSmsVO;

import app.util.AppUtils;

public class PasswordFindResendCallback implements AsyncCallback<SendCertSmsVO> {

    public final PasswordFindActivity activity;

    public PasswordFindResendCallback(PasswordFindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHttpError(int code) {
        PasswordFindActivity.resetResendTimer(activity);
    }

    @Override
    public void onError(SendCertSmsVO vo) {
        PasswordFindActivity.resetResendTimer(activity);
        if (vo.getCode().equals("KMC_KISQ9207") || vo.getCode().equals("KMC_KIST9998")) {
            activity.showConnectionCloseDialog();
        } else {
            AppUtils.showStyledToast(activity, vo.getMessage());
        }
    }

    @Override
    public void onSuccess(SendCertSmsVO vo) {
        PasswordFindActivity.onCertSmsResent(activity, vo);
    }

    @Override
    public void onFailure(Throwable t) {
    }
}
