/*
 * Handles the reply to checking an entered certification number. Success ends the activity with
 * RESULT_OK. HTTP errors and error responses both show the same invalid-number message, as a toast
 * and in the inline error label. A transport failure does nothing.
 */
package app.login.callbacks;

import android.app.Activity;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.login.CertifiedActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import app.util.AppUtils;

public class CertifiedFailureCallback implements AsyncCallback<CommonResponse> {
    public final CertifiedActivity activity;

    public CertifiedFailureCallback(CertifiedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResponse response) {
        // The activity's own launching intent is returned as the result data, so the caller gets
        // back the extras it sent.
        activity.setResult(Activity.RESULT_OK, activity.getIntent());
        activity.finish();
    }

    @Override
    public void onHttpError(int statusCode) {
        AppUtils.showStyledToast(activity, "잘못된 인증번호 입니다.");

        activity.certNumberError.setVisibility(View.VISIBLE);
        activity.certNumberError.setText("잘못된 인증번호 입니다.");
    }

    @Override
    public void onError(CommonResponse response) {
        AppUtils.showStyledToast(activity, "잘못된 인증번호 입니다.");

        activity.certNumberError.setVisibility(View.VISIBLE);
        activity.certNumberError.setText("잘못된 인증번호 입니다.");

    }

    @Override
    public void onFailure(Throwable t) {

    }
}
