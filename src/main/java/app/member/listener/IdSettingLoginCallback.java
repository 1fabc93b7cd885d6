/*
 * Handles the login reply on the ID settings screen. An error response shows its message as a
 * toast, and a success goes to notifyLoginSuccess with the parsed body.
 */
package app.member.listener;

import com.galvetia.parecis.amore.obvora.activity.member.MemberIDSettingActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.login.idpw.RegIDPWlogin;

import app.util.AppUtils;

/**
 * 로그인 응답 처리
 */
public class IdSettingLoginCallback implements AsyncCallback<RegIDPWlogin> {

    public final MemberIDSettingActivity activity;

    public IdSettingLoginCallback(MemberIDSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(RegIDPWlogin response) {
        AppUtils.showStyledToast(activity, response.getMessage());
    }

    @Override
    public void onSuccess(RegIDPWlogin response) {
        MemberIDSettingActivity.notifyLoginSuccess(activity, response);
    }

    /**
     * Failures and HTTP errors are dropped, so a lost connection leaves the screen as it was with
     * no message.
     */
    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onHttpError(int statusCode) {
    }
}
