/*
 * Handles the payment execution response that follows code verification. Success opens
 * CounsellorPaymentCompleteActivity with the activity's name and the whole response as extras,
 * then finishes the certification screen. A business error shows the server message as a toast and
 * opens the my page with the code "FPAY001". HTTP errors and failures do nothing.
 */
package app.counsellor.payment;

import android.content.Intent;

import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentCompleteActivity;
import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentVerifyCertActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseMap;

import app.util.AppUtils;

public class VerifyCertSuccessCallback implements AsyncCallback<ResponseMap> {
    public final CounsellorPaymentVerifyCertActivity activity;

    public VerifyCertSuccessCallback(CounsellorPaymentVerifyCertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ResponseMap body) {
        AppUtils.showStyledToast(activity, body.getMessage());
        AppUtils.openMyPage(activity, "FPAY001");
    }

    @Override
    public void onSuccess(ResponseMap body) {
        Intent i = new Intent(activity, CounsellorPaymentCompleteActivity.class);
        // Both keys start from the same class text; the name key adds the "name" suffix so it does
        // not overwrite the response extra.
        i.putExtra(CounsellorPaymentCompleteActivity.class.toString() + "name", activity.name);
        i.putExtra(CounsellorPaymentCompleteActivity.class.toString(), body);
        activity.startActivity(i);
        // Finishing after startActivity removes the certification screen from the back stack, so
        // Back from the completion screen does not return to it.
        activity.finish();
    }

    @Override
    public void onHttpError(int statusCode) {

    }

    @Override
    public void onFailure(Throwable t) {

    }
}
