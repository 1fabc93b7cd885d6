/*
 * Handles the result of a password check on the password-input screen. Success ends the screen
 * through finishWithResult, and a server error shows its message as a toast.
 */
package app.member.callbacks;

import com.galvetia.parecis.amore.obvora.activity.my.profile.PasswordInputActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import app.util.AppUtils;

public class PasswordInputResultCallback implements AsyncCallback<CommonResponse> {
    public final PasswordInputActivity activity;


    public PasswordInputResultCallback(PasswordInputActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onSuccess(CommonResponse data) {
        // Passes the whole CommonResponse to the activity.
        activity.finishWithResult(data);

    }

    @Override
    public void onError(CommonResponse data) {
        // Only server errors give feedback. Throwable failures and HTTP errors are ignored.
        AppUtils.showStyledToast(activity, data.getMessage());
    }

    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onHttpError(int httpStatusCode) {
    }
}
