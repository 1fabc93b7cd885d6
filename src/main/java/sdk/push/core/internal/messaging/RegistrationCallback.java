package sdk.push.core.internal.messaging;

import android.content.Context;

import app.toast.core.Logger2;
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
        if (result.isSuccess()) {
            Logger2.logInfo(TAG, "refreshed token is registered : " + token);
        } else {
            Logger2.logWarning(TAG, "fail to register refreshed token : " + result);
        }
    }
}
