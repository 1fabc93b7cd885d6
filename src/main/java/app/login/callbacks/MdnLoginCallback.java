/*
 * Routes the result of a phone-number login. A success is passed on through
 * invokeHandleLoginResponse. Error codes pick a path: the member-clear screen, a
 * close/service-center dialog, the member-combine screen, or a restart alert, with a toast for
 * anything else. The next intent and the input fields are reached only through
 * PhoneNumberLoginActivity's static accessors, and the dialog listeners hold this callback as
 * their owner.
 */
package app.login.callbacks;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.BeautyQApp;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.login.MemberClearActivity;
import com.galvetia.parecis.amore.obvora.activity.login.PhoneNumberLoginActivity;
import com.galvetia.parecis.amore.obvora.activity.member.MemberCombineActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.login.mdn.RegMDNlogin;

import app.dialog.DialogHelper;
import app.util.AppUtils;

public class MdnLoginCallback implements AsyncCallback<RegMDNlogin> {

    public final PhoneNumberLoginActivity activity;

    public MdnLoginCallback(PhoneNumberLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(RegMDNlogin regMDNlogin) {
        if (regMDNlogin.getCode().equals("ERR_AUTH_0206")) {
            // Each extra is added to whatever getNextIntent returns, and the same accessor
            // supplies the intent to startActivity. The trimmed name and phone number go as
            // userName and phoneNumber, with Type set to MDN.
            PhoneNumberLoginActivity.setNextIntent(activity, new Intent(activity, MemberClearActivity.class));
            PhoneNumberLoginActivity.getNextIntent(activity).putExtra("userName", PhoneNumberLoginActivity.getNameEdit(activity).getText().toString().trim());
            PhoneNumberLoginActivity.getNextIntent(activity).putExtra("phoneNumber", PhoneNumberLoginActivity.getPhoneNumberEdit(activity).getText().toString().trim());
            PhoneNumberLoginActivity.getNextIntent(activity).putExtra("Type", "MDN");
            activity.startActivity(PhoneNumberLoginActivity.getNextIntent(activity));
            activity.finish();
        } else if ("ERR_AUTH_0209".equals(regMDNlogin.getCode())) {
            // Shows a dialog with an empty title and the server message as its body.
            // PhoneCallClickListener opens the dialer, and PhoneSplashClickListener returns to the
            // splash screen.
            DialogHelper.showConfirmRedDialogWithCancelable(
                    activity.getSupportFragmentManager(),
                    "", regMDNlogin.getMessage(),
                    activity.getString(R.string.common_close),
                    activity.getString(R.string.common_service_center),
                    new PhoneCallClickListener(this),
                    new PhoneSplashClickListener(this),
                    false
            );
        } else if (regMDNlogin.getCode().equals("BQR_MEM_0009")) {
            // Uses the same hand-off as the member-clear case, with the trimmed name and phone
            // number as extras, but it adds no Type extra.
            PhoneNumberLoginActivity.setNextIntent(activity, new Intent(activity, MemberCombineActivity.class));
            PhoneNumberLoginActivity.getNextIntent(activity).putExtra("userName", PhoneNumberLoginActivity.getNameEdit(activity).getText().toString().trim());
            PhoneNumberLoginActivity.getNextIntent(activity).putExtra("phoneNumber", PhoneNumberLoginActivity.getPhoneNumberEdit(activity).getText().toString().trim());
            activity.startActivity(PhoneNumberLoginActivity.getNextIntent(activity));
            activity.finish();
        } else if ("BQR_MEM_0025".equals(regMDNlogin.getCode())) {
            // The alert is shown on BeautyQApp's current activity. Its confirm button restarts
            // this phone login screen through PhoneRestartClickListener.
            DialogHelper.showAlertDialogWithListener(
                    ((AppCompatActivity)BeautyQApp.getInstance().getCurrentActivity()).getSupportFragmentManager(),
                    regMDNlogin.getMessage(),
                    new PhoneRestartClickListener(this));
        } else {
            AppUtils.showStyledToast(activity, regMDNlogin.getMessage());
        }
    }

    @Override
    public void onSuccess(RegMDNlogin regMDNlogin) {
        PhoneNumberLoginActivity.invokeHandleLoginResponse(activity, regMDNlogin);
    }

    @Override
    public void onFailure(Throwable throwable) {}

    @Override
    public void onHttpError(int i) {}
}
