/*
 * Handles the reply to requesting a verification code on the phone login screen. A success passes
 * the response to invokeShowCertInputState. Any reported error or HTTP error first cancels the
 * cert timer.
 */
package app.login.callbacks;

import com.galvetia.parecis.amore.obvora.activity.login.PhoneNumberLoginActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import app.dialog.DialogHelper;
import app.util.AppUtils;

public class PhoneLoginCallback implements AsyncCallback<CommonResponse> {

    public final PhoneNumberLoginActivity activity;

    public PhoneLoginCallback(PhoneNumberLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(CommonResponse response) {
        PhoneNumberLoginActivity.invokeCancelCertTimer(activity);
        // This code opens a dialog with fixed Korean labels meaning close and sign up, with
        // PhoneTermsClickListener passed as its listener. Every other code toasts the server
        // message.
        if ("BQR_MEM_0044".equals(response.getCode())) {
            DialogHelper.showConfirmRedDialogWithTexts(
                    activity.getSupportFragmentManager(),
                    "", response.getMessage(),
                    "닫기", "회원가입",
                    new PhoneTermsClickListener(this)
            );
        } else {
            AppUtils.showStyledToast(activity, response.getMessage());
        }
    }

    @Override
    public void onSuccess(CommonResponse response) {
        PhoneNumberLoginActivity.invokeShowCertInputState(activity, response);
    }

    @Override
    public void onFailure(Throwable throwable) {}

    @Override
    public void onHttpError(int i) {
        // An HTTP error only stops the timer and shows nothing to the user.
        PhoneNumberLoginActivity.invokeCancelCertTimer(activity);
    }
}
