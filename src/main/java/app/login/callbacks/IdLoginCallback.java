/*
 * Routes the result of an ID/password login. A success goes to the activity's handleLoginResponse.
 * Each known error code picks its own path: the member-clear screen, a close/service-center
 * dialog, a restart alert, or the patch notice screen. Any other code is shown as a toast. The
 * dialog listeners keep this callback as their owner and reach the activity through it.
 */
package app.login.callbacks;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.BeautyQApp;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.PatchNoticeActivity;
import com.galvetia.parecis.amore.obvora.activity.login.IDLoginActivity;
import com.galvetia.parecis.amore.obvora.activity.login.MemberClearActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.login.idpw.RegIDPWlogin;

import app.dialog.DialogHelper;
import app.util.AppUtils;

public class IdLoginCallback implements AsyncCallback<RegIDPWlogin> {

    public final IDLoginActivity activity;

    public IdLoginCallback(IDLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(RegIDPWlogin regIDPWlogin) {
        if (regIDPWlogin.getCode().equals("ERR_AUTH_0206")) {
            // The intent is kept in the activity's nextIntent field before launch. The trimmed ID
            // the user typed goes as the userID extra, with Type set to ID. The login screen then
            // finishes, so it leaves the back stack.
            activity.nextIntent = new Intent(activity, MemberClearActivity.class);
            activity.nextIntent.putExtra("userID", activity.idInput.getText().toString().trim());
            activity.nextIntent.putExtra("Type", "ID");
            activity.startActivity(activity.nextIntent);
            activity.finish();
        } else if ("ERR_AUTH_0209".equals(regIDPWlogin.getCode())) {
            // Shows a dialog with an empty title and the server message as its body.
            // LoginCallClickListener opens the dialer, and LoginSplashClickListener returns to the
            // splash screen.
            DialogHelper.showConfirmRedDialogWithCancelable(
                    activity.getSupportFragmentManager(),
                    "", regIDPWlogin.getMessage(),
                    activity.getString(R.string.common_close),
                    activity.getString(R.string.common_service_center),
                    new LoginCallClickListener(this),
                    new LoginSplashClickListener(this),
                    false
            );
        } else if ("BQR_MEM_0009".equals(regIDPWlogin.getCode())) {
            // This alert, like the patch-notice launch below, uses BeautyQApp's current activity
            // cast to AppCompatActivity instead of this callback's activity. Confirming it
            // restarts the login screen.
            DialogHelper.showAlertDialogWithListener(
                    ((AppCompatActivity)BeautyQApp.getInstance().getCurrentActivity()).getSupportFragmentManager(),
                    regIDPWlogin.getMessage(),
                    new LoginRestartClickListener(this));
        } else if ("ERR_AUTH_0015".equals(regIDPWlogin.getCode())) {
            ((AppCompatActivity)BeautyQApp.getInstance().getCurrentActivity()).startActivity(
                    new Intent((AppCompatActivity)BeautyQApp.getInstance().getCurrentActivity(), PatchNoticeActivity.class));
        } else {
            AppUtils.showStyledToast(activity, regIDPWlogin.getMessage());
        }
    }

    @Override
    public void onSuccess(RegIDPWlogin regIDPWlogin) {
        activity.handleLoginResponse(regIDPWlogin);
    }

    @Override
    public void onFailure(Throwable throwable) {}

    @Override
    public void onHttpError(int i) {}
}
