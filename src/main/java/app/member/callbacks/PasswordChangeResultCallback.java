/*
 * Handles the result of a password-change request. Success goes to the activity's
 * showChangeResult, and a server error's message is shown in an alert dialog.
 */
package app.member.callbacks;

import com.galvetia.parecis.amore.obvora.activity.my.profile.PasswordChangeActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import app.dialog.DialogHelper;

public class PasswordChangeResultCallback implements AsyncCallback<CommonResponse> {
    public final PasswordChangeActivity activity;


    public PasswordChangeResultCallback(PasswordChangeActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onSuccess(CommonResponse data) {
        activity.showChangeResult(data);

    }

    @Override
    public void onError(CommonResponse data) {
        // The dialog is shown through the activity's support fragment manager. Throwable failures
        // and HTTP errors show nothing.
        DialogHelper.showAlertDialog(activity.getSupportFragmentManager(), data.getMessage());
    }

    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onHttpError(int httpStatusCode) {
    }
}
