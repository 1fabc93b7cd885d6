/*
 * Handles the login result on the password-find success screen. Success goes to the activity's
 * static onLoginResult. An error response is routed by its code to one of three flows; any other
 * code just shows the server message as a toast. Transport failures and HTTP errors do nothing.
 */
package app.login.callbacks;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.BeautyQApp;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.login.MemberClearActivity;
import com.galvetia.parecis.amore.obvora.activity.login.PasswordFindSuccessActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.login.idpw.RegIDPWlogin;

import app.dialog.DialogHelper;
import app.util.AppUtils;

public class PasswordFindCallback implements AsyncCallback<RegIDPWlogin> {

    public final PasswordFindSuccessActivity activity;

    public PasswordFindCallback(PasswordFindSuccessActivity
activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RegIDPWlogin response) {
        PasswordFindSuccessActivity.onLoginResult(activity,
response);
    }

    @Override
    public void onError(RegIDPWlogin response) {
        // getCode() must be non-null here, since equals is called on it directly. For this code
        // the screen is replaced by MemberClearActivity, passing the profile's login ID as userID
        // and ID as Type.
        if (response.getCode().equals("ERR_AUTH_0206")) {
            PasswordFindSuccessActivity.setNextIntent(activity,
            new Intent(activity, MemberClearActivity.class));
            PasswordFindSuccessActivity.getNextIntent(activity).putExtra("userID",
activity.profile.getLoginId());
            PasswordFindSuccessActivity.getNextIntent(activity).putExtra("Type", "ID");
            activity.startActivity(PasswordFindSuccessActivity.getNextIntent(activity));
            activity.finish();
        }
        else if ("ERR_AUTH_0209".equals(response.getCode())) {
            // Shows a non-cancelable red confirm dialog with an empty title and close and
            // service-center buttons. It is wired to a DialClickListener and a
            // SplashRestartClickListener, both bound to this callback.
            DialogHelper.showConfirmRedDialogWithCancelable(activity.getSupportFragmentManager(), "",
                response.getMessage(), activity.getString(R.string.common_close),
                activity.getString(R.string.common_service_center),
                new DialClickListener(this),
                new SplashRestartClickListener(this),
                false);
        } else if ("BQR_MEM_0009".equals(response.getCode())) {
            // The alert goes to the app singleton's current activity, which must be an
            // AppCompatActivity. Confirming it restarts this screen through
            // RestartActivityClickListener.
            DialogHelper.showAlertDialogWithListener(((AppCompatActivity) BeautyQApp.getInstance().getCurrentActivity()).getSupportFragmentManager(), response.getMessage(),
                new RestartActivityClickListener(this)
            );
        }
        else {
            AppUtils.showStyledToast(activity,
response.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable t) {

    }

    @Override
    public void onHttpError(int statusCode) {

    }
}
