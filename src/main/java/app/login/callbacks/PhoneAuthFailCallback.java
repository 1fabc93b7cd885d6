/*
 * Handles the reply to the phone login's code check. A success cancels the cert timer and then
 * starts the MDN login. A reported error and an HTTP error both show the same fixed invalid-code
 * toast and do not use any server message.
 */
package app.login.callbacks;

import com.galvetia.parecis.amore.obvora.activity.login.PhoneNumberLoginActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import app.util.AppUtils;

public class PhoneAuthFailCallback implements AsyncCallback<CommonResponse> {
    public final PhoneNumberLoginActivity activity;

    public PhoneAuthFailCallback(PhoneNumberLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(CommonResponse response) {
        AppUtils.showStyledToast(activity, "잘못된 인증번호 입니다.");
    }

    @Override
    public void onSuccess(CommonResponse response) {
        // The timer is cancelled before loginByMdn is invoked, so the login request starts with
        // the countdown already stopped.
        PhoneNumberLoginActivity.invokeCancelCertTimer(activity);
        PhoneNumberLoginActivity.invokeLoginByMdn(activity);
    }

    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onHttpError(int statusCode) {
        AppUtils.showStyledToast(activity, "잘못된 인증번호 입니다.");
    }
}
