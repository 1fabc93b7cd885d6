/*
 * Routes the auto-login response for AgainLoginActivity: a successful response goes to
 * handleAutoLogin, while an error response, a thrown failure or an HTTP error code all go to
 * redirectToMain.
 */
package app.screen;

import com.galvetia.parecis.amore.obvora.activity.AgainLoginActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.login.auto.RegAutologin;

public class AgainLoginCallback implements AsyncCallback<RegAutologin> {

    public final AgainLoginActivity activity;

    public AgainLoginCallback(final AgainLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(final RegAutologin response) {
        // The error response body is not inspected; every outcome other than success takes this
        // same path.
        AgainLoginActivity.redirectToMain(activity);
    }

    @Override
    public void onSuccess(final RegAutologin response) {
        AgainLoginActivity.handleAutoLogin(activity, response);
    }

    @Override
    public void onFailure(final Throwable t) {
        AgainLoginActivity.redirectToMain(activity);
    }

    @Override
    public void onHttpError(final int code) {
        AgainLoginActivity.redirectToMain(activity);
    }
}
