/*
 * Network callback for the profile request made from the password-find success screen. A
 * successful result goes to PasswordFindSuccessActivity.onProfileResult, and an error response
 * shows its message as a toast.
 */
package app.login.callbacks;

import com.galvetia.parecis.amore.obvora.activity.login.PasswordFindSuccessActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.my.profile.RegMyProfileVO;

import app.util.AppUtils;

/**
 * Forwards the profile result to the activity; failures and HTTP errors are ignored without any
 * feedback.
 */
public class PasswordFindRegisterCallback implements AsyncCallback<RegMyProfileVO> {
    public final PasswordFindSuccessActivity activity;

    public PasswordFindRegisterCallback(final PasswordFindSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final RegMyProfileVO vo) {
        // The activity held in the field is passed explicitly because onProfileResult is called on
        // the class, not on the instance.
        PasswordFindSuccessActivity.onProfileResult(activity, vo);
    }

    @Override
    public void onError(final RegMyProfileVO vo) {
        // The server message is shown as given.
        AppUtils.showStyledToast(activity, vo.getMessage());
    }

    @Override
    public void onFailure(final Throwable throwable) {

    }

    @Override
    public void onHttpError(final int i) {

    }
}
