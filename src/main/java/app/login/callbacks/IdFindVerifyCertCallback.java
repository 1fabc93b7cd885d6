/*
 * Handles the reply to checking the entered verification code on the ID-find screen, and passes a
 * success to onVerifyCertSmsSuccess.
 */
package app.login.callbacks;

import com.galvetia.parecis.amore.obvora.activity.login.IDFindActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.member.VerifyCertSmsVO;

import app.util.AppUtils;

// 인증번호 검증 콜백
public class IdFindVerifyCertCallback implements AsyncCallback<VerifyCertSmsVO> {
    public final IDFindActivity activity;

    public IdFindVerifyCertCallback(IDFindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(VerifyCertSmsVO vo) {
        // Unlike the send callbacks, this one cancels the timer only for the two codes that close
        // the flow. For any other error the countdown keeps running while the server message is
        // toasted.
        if (vo.getCode().equals("KMC_KISQ9207") || vo.getCode().equals("KMC_KIST9998")){
            activity.cancelCertTimer();
            activity.showCloseDialog();
        } else {
            AppUtils.showStyledToast(activity, vo.getMessage());
        }
    }

    @Override
    public void onSuccess(VerifyCertSmsVO vo) {
        activity.onVerifyCertSmsSuccess(vo);
    }

    @Override
    public void onFailure(Throwable throwable) {}

    @Override
    public void onHttpError(int i) {}
}
