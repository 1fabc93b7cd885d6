package app.screen;

import com.galvetia.parecis.amore.obvora.activity.SplashActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.login.auto.RegAutologin;

import app.dialog.DialogHelper;
import app.util.AppPrefs;

/**
 * Handles the auto-login response on the splash screen. After AsyncCall's alert for a failure or
 * an HTTP error, the splash goes on as when auto-login is not possible.
 */
public class SplashAutologinCallback implements AsyncCallback<RegAutologin> {
    public final SplashActivity activity;
    public SplashAutologinCallback(SplashActivity activity){this.activity = activity;}
    @Override
    public void onError(RegAutologin result) {
        // The server's message is shown in a dialog whose confirm button moves on to the start
        // screen.
        DialogHelper.showAlertDialogWithListener(activity.getSupportFragmentManager(), result.getMessage(), new SplashStartClickListener(SplashAutologinCallback.this));
    }

    @Override
    public void onSuccess(RegAutologin result) {
        SplashActivity.onAutoLoginSuccess(activity, result);
    }
    @Override
    public void onFailure(Throwable t) {
        new SplashDeferredLaunchTask(activity, new AppPrefs().isStartAgreed(activity)).run();
    }
    @Override
    public void onHttpError(int statusCode) {
        new SplashDeferredLaunchTask(activity, new AppPrefs().isStartAgreed(activity)).run();
    }
}
