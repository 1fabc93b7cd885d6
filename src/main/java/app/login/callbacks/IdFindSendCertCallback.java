/*
 * Handles the server reply to the first verification-code SMS request on the ID-find screen. A
 * success is passed to the activity's onSendCertSmsSuccess. A reported error or an HTTP error
 * first stops the cert timer; then the error code chooses between a closing dialog and a toast.
 */
package app.login.callbacks;

import com.galvetia.parecis.amore.obvora.activity.login.IDFindActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.member.SendCertSmsVO;

import app.util.AppUtils;

// 인증번호 발송 콜백
public class IdFindSendCertCallback implements AsyncCallback<SendCertSmsVO> {
    public final IDFindActivity activity;

    public IdFindSendCertCallback(IDFindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(SendCertSmsVO vo) {
        activity.cancelCertTimer();
        // These two codes end the flow with the close dialog. Any other code only toasts the
        // message the server sent back.
        if (vo.getCode().equals("KMC_KISQ9207") || vo.getCode().equals("KMC_KIST9998")){
            activity.showCloseDialog();
        } else {
            AppUtils.showStyledToast(activity, vo.getMessage());
        }
    }

    @Override
    public void onSuccess(SendCertSmsVO vo) {
        activity.onSendCertSmsSuccess(vo);
    }

    @Override
    public void onFailure(Throwable throwable) {}

    @Override
    public void onHttpError(int i) {
        activity.cancelCertTimer();
    }
}
