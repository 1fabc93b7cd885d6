/*
 * Handles the ID/password login reply for the ID/password screen. An error response shows its
 * message in a styled toast, and a successful one goes to the activity through
 * deliverIdPwLoginResult.
 */
package app.member.listener;

import com.galvetia.parecis.amore.obvora.activity.member.MemberIDPWActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.login.idpw.RegIDPWlogin;

import app.util.AppUtils;

/**
 * 아이디/비밀번호 로그인 응답 처리
 */
public class IdPwLoginCallback implements AsyncCallback<RegIDPWlogin> {

    public final MemberIDPWActivity activity;

    public IdPwLoginCallback(MemberIDPWActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(RegIDPWlogin response) {
        AppUtils.showStyledToast(activity, response.getMessage());
    }

    @Override
    public void onSuccess(RegIDPWlogin response) {
        MemberIDPWActivity.deliverIdPwLoginResult(activity, response);
    }

    /**
     * Throwable failures and HTTP status errors pass silently, so the user sees nothing for them.
     */
    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onHttpError(int statusCode) {
    }
}
