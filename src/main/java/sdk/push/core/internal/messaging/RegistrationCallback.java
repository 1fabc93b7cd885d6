/*
 * Logs the result of a token registration: the token on success, the result otherwise.
 */
package sdk.push.core.internal.messaging;

import android.content.Context;

import app.toast.core.ToastLogger;
import toast.push.core.PushResult;
import toast.push.core.TokenStringCallback;

/**
 * Logs the outcome of registering a refreshed token.
 */
public class RegistrationCallback implements TokenStringCallback {

    public static final String TAG = "RegistrationCallback";

    public final Context context;

    public RegistrationCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onResult(PushResult result, String token) {
        // Only logging happens here; neither outcome is passed on or retried, so callers learn
        // nothing from this callback.
        if (result.isSuccess()) {
            ToastLogger.info(TAG, "refreshed token is registered : " + token);
        } else {
            ToastLogger.warn(TAG, "fail to register refreshed token : " + result);
        }
    }
}
