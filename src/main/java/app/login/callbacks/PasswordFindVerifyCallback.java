/*
 * Handles the result of verifying the typed certification code. A success goes to the activity's
 * static verify handler. Two specific error codes reset the resend timer and open the
 * connection-close dialog, while any other code only shows the server message without resetting
 * the timer. HTTP errors and transport failures are ignored.
 */
package app.login.callbacks;

import com.galvetia.parecis.amore.obvora.activity.login.PasswordFindActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.member.VerifyCertSmsVO;

import app.util.AppUtils;

public class PasswordFindVerifyCallback implements AsyncCallback<VerifyCertSmsVO> {
    public final PasswordFindActivity activity;

    public PasswordFindVerifyCallback(PasswordFindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHttpError(int code) {
    }

    @Override
    public void onError(VerifyCertSmsVO vo) {
        if (vo.getCode().equals("KMC_KISQ9207") || vo.getCode().equals("KMC_KIST9998")) {
            PasswordFindActivity.resetResendTimer(activity);
            activity.showConnectionCloseDialog();
        } else {
            AppUtils.showStyledToast(activity, vo.getMessage());
        }
    }

    @Override
    public void onSuccess(VerifyCertSmsVO vo) {
        PasswordFindActivity.onCertVerifiedStatic(activity, vo);
    }

    @Override
    public void onFailure(Throwable t) {
    }
}
