/*
 * Routes the MDN login response for AgainLoginActivity: a successful response goes to
 * handleMdnLogin, while an error response, a thrown failure or an HTTP error code all go to
 * redirectToMain.
 */
package app.screen;

import com.galvetia.parecis.amore.obvora.activity.AgainLoginActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.login.mdn.RegMDNlogin;

public class AgainLoginMdnCallback implements AsyncCallback<RegMDNlogin> {

    public final AgainLoginActivity activity;

    public AgainLoginMdnCallback(final AgainLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(final RegMDNlogin response) {
        // The error response body is not inspected; every outcome other than success takes this
        // same path.
        AgainLoginActivity.redirectToMain(activity);
    }

    @Override
    public void onSuccess(final RegMDNlogin response) {
        AgainLoginActivity.handleMdnLogin(activity, response);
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
