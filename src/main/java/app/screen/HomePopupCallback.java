/*
 * Handles the home-popup request for MainActivity: success passes the popup to showHomePopup, an
 * error response removes the stored KEY_HOME_POPUP preference, and failures or HTTP errors change
 * nothing.
 */
package app.screen;

import com.galvetia.parecis.amore.obvora.activity.MainActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ResponseHomePopup;

import app.util.AppPrefs;

/**
 * Home-popup network callback.
 */
public class HomePopupCallback implements AsyncCallback<ResponseHomePopup> {

    public final MainActivity activity;

    public HomePopupCallback(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(final ResponseHomePopup popup) {
        // The error response itself is not inspected; any error response clears this key.
        AppPrefs.removeKey("KEY_HOME_POPUP");
    }

    @Override
    public void onSuccess(final ResponseHomePopup popup) {
        MainActivity.showHomePopup(activity, popup);
    }

    @Override
    public void onFailure(final Throwable error) {
    }

    @Override
    public void onHttpError(final int errorCode) {
    }
}
