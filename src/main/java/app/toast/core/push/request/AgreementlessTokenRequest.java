/*
 * Works as a two-step asynchronous chain. execute asks the provider for a token, onResult receives
 * it and starts a server query keyed by app key and push type, and the server's answer arrives in
 * onSuccess or onFailure. Every outcome ends in deliver, which hands the callback its result on
 * the main thread. The zone and app key are read from PushPreferences when the query starts.
 */
package app.toast.core.push.request;

import android.content.Context;

import com.pridalio.android.push.ToastPushException;

import app.push.api.PushApiClient;
import app.push.api.ResultCallback;
import app.push.api.TokenQuery;
import app.toast.core.util.ThreadUtils;
import e.m.a.i.prefs.PushPreferences;
import toast.push.core.PushProvider;
import toast.push.core.PushResult;
import toast.push.core.PushTokenInfo;
import toast.push.core.RequestCallback;
import toast.push.core.TokenCallback;

/**
 * Gets a token from the push provider and asks the push server what it holds for that token,
 * without sending an agreement: it succeeds only for a token registered before. The callback runs
 * on the main thread.
 */
public class AgreementlessTokenRequest implements RequestCallback, ResultCallback<PushTokenInfo> {

    public final Context context;
    public final PushProvider provider;
    public final TokenCallback callback;

    public AgreementlessTokenRequest(Context context, PushProvider provider, TokenCallback callback) {
        // Keeping only the application context lets the request wait for the provider and server
        // replies without holding the caller's activity.
        this.context = context.getApplicationContext();
        this.provider = provider;
        this.callback = callback;
    }

    public void execute() {
        provider.requestToken(context, this);
    }

    @Override
    public void onResult(PushResult result, String token) {
        // A provider failure never reaches the server. It is passed on with a null token info.
        if (result.isFailure()) {
            deliver(result, null);
            return;
        }
        PushPreferences preferences = PushPreferences.getInstance(context);
        // A new client is built for each query, using the zone stored at this moment.
        new PushApiClient(context, preferences.getServiceZone())
                .query(preferences.getAppKey(), new TokenQuery(token, provider.getPushType()), this);
    }

    @Override
    public void onSuccess(PushTokenInfo tokenInfo) {
        deliver(PushResult.success(), tokenInfo);
    }

    @Override
    public void onFailure(ToastPushException exception) {
        // The exception's code and original message are carried into the PushResult, with the
        // exception itself kept as the cause.
        deliver(new PushResult(exception.mCode, exception.getOriginalMessage(), exception), null);
    }

    public final void deliver(final PushResult result, final PushTokenInfo tokenInfo) {
        // The parameters are final so the runnable can capture them. The callback runs at once if
        // this is already the main thread and is posted otherwise.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result, tokenInfo);
            }
        });
    }
}
