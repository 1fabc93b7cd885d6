/*
 * Receives the reply to verifying the entered code. Success goes to onVerifyCertSms, while HTTP
 * errors and failures do nothing. Error replies take one of three paths. The two listed codes stop
 * the countdown and open the connection-close dialog. ERR_AUTH_0207 stops it and shows the server
 * message in a dialog.
 */
package app.member.listener;

import com.galvetia.parecis.amore.obvora.activity.member.MemberCertActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.member.VerifyCertSmsVO;

import app.util.AppUtils;

public class CertVerifySmsCallback implements AsyncCallback<VerifyCertSmsVO> {
    public final MemberCertActivity activity;

    public CertVerifySmsCallback(MemberCertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(VerifyCertSmsVO verifyCertSmsVO) {
        activity.onVerifyCertSms(verifyCertSmsVO);
    }

    @Override
    public void onHttpError(int code) {

    }

    @Override
    public void onFailure(Throwable throwable) {

    }

    @Override
    public void onError(VerifyCertSmsVO verifyCertSmsVO) {
        if(verifyCertSmsVO.getCode().equals("KMC_KISQ9207") || verifyCertSmsVO.getCode().equals("KMC_KIST9998")) {
            activity.cancelCountDownTimer();
            activity.showConnectionCloseDialog();
        } else if(verifyCertSmsVO.getCode().equals("ERR_AUTH_0207")) {
            activity.cancelCountDownTimer();
            activity.showDialog(verifyCertSmsVO.getMessage());
        } else {
            AppUtils.showStyledToast(activity, verifyCertSmsVO.getMessage());
        }
    }
}
