/*
 * Receives the counsellor-list request result and passes its response code to the intro screen's
 * setCounsellorType. Success and error responses are handled the same way: both are logged and
 * both forwarded. Transport failures and HTTP errors do nothing, so this callback does not update
 * the counsellor type in those cases.
 */
package app.greeting.listeners;

import android.util.Log;

import com.galvetia.parecis.amore.obvora.activity.greating.GreatingIntroActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.greating.GreatingCounselorList;

public final class GreatingIntroCallback implements AsyncCallback<GreatingCounselorList> {

    public final GreatingIntroActivity activity;

    public GreatingIntroCallback(GreatingIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(GreatingCounselorList response) {
        Log.i("aaa", "onSuccess = " + response);
        activity.setCounsellorType(response.getCode());
    }

    @Override
    public void onError(GreatingCounselorList response) {
        Log.i("aaa", "onError = " + response);
        activity.setCounsellorType(response.getCode());
    }

    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onHttpError(int statusCode) {
    }
}
