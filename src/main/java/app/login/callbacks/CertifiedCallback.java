/*
 * Handles the reply to a certification-number send request. Success goes to onCertSent. An HTTP
 * error or an error response cancels the activity's timer, and an error response also shows its
 * message in an alert. A transport failure triggers nothing here.
 */
package app.login.callbacks;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.BeautyQApp;
import com.galvetia.parecis.amore.obvora.activity.login.CertifiedActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import app.dialog.DialogHelper;

public class CertifiedCallback implements AsyncCallback<CommonResponse> {

    public final CertifiedActivity activity;

    public CertifiedCallback(CertifiedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResponse response) {
        activity.onCertSent(response);
    }

    @Override
    public void onHttpError(int statusCode) {
        activity.cancelTimer();
    }

    @Override
    public void onError(CommonResponse response) {
        activity.cancelTimer();

        // For this code, the alert goes to whichever activity the app singleton reports as
        // current, with a FinishClickListener bound to this callback. That activity must be an
        // AppCompatActivity or the cast fails.
        if ("KIST9996".equals(response.getCode())) {
            DialogHelper.showAlertDialogWithListener(
                ((AppCompatActivity) BeautyQApp.getInstance()
                    .getCurrentActivity())
                    .getSupportFragmentManager(),
                response.getMessage(),
                new FinishClickListener(this)
            );
        } else {
            DialogHelper.showAlertDialog(activity.getSupportFragmentManager(), response.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable t) {

    }
}
