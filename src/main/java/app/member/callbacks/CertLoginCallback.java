/*
 * Receives the CommonResponse of an asynchronous request made from the certification screen and
 * routes each outcome back to that activity.
 */
package app.member.callbacks;

import com.galvetia.parecis.amore.obvora.activity.my.profile.MyMemberCertActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import app.util.AppUtils;

public class CertLoginCallback implements AsyncCallback<CommonResponse> {
    public final MyMemberCertActivity activity;


    public CertLoginCallback(MyMemberCertActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onSuccess(CommonResponse data) {
        // Passes the whole response to the activity's finishWithPhoneNumber.
        activity.finishWithPhoneNumber(data);
    }

    @Override
    public void onError(CommonResponse data) {
        // Server-reported errors and HTTP errors both stop the countdown. Only server errors also
        // show the response message as a toast, and a Throwable failure does nothing.
        activity.cancelTimer();

        AppUtils.showStyledToast(activity, data.getMessage());
    }

    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onHttpError(int httpStatusCode) {
        activity.cancelTimer();
    }
}
