/*
 * Handles the server reply to a repeated verification-code SMS request on the ID-find screen. It
 * behaves like the first-send callback, except that a success goes to onResendCertSmsSuccess.
 */
package app.login.callbacks;

import com.galvetia.parecis.amore.obvora.activity.login.IDFindActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.member.SendCertSmsVO;

import app.util.AppUtils;

// 인증번호 발송 콜백
public class IdFindSendCertRetryCallback implements AsyncCallback<SendCertSmsVO> {
    public final IDFindActivity activity;

    public IdFindSendCertRetryCallback(IDFindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(SendCertSmsVO vo) {
        // The timer is cancelled before the code is inspected, so every reported error stops the
        // countdown, whichever of the dialog or the toast follows.
        activity.cancelCertTimer();
        if (vo.getCode().equals("KMC_KISQ9207") || vo.getCode().equals("KMC_KIST9998")){
            activity.showCloseDialog();
        } else {
            AppUtils.showStyledToast(activity, vo.getMessage());
        }
    }

    @Override
    public void onSuccess(SendCertSmsVO vo) {
        activity.onResendCertSmsSuccess(vo);
    }

    @Override
    public void onFailure(Throwable throwable) {}

    @Override
    public void onHttpError(int i) {
        // An HTTP error only stops the timer and shows nothing to the user.
        activity.cancelCertTimer();
    }
}
