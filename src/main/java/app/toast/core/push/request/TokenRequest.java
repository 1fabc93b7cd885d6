/*
 * Works in three steps. execute asks the provider for a token. onResult builds a registration
 * request from that token, the stored preferences and the device, and sends it to the server.
 * onSuccess stores the registered token, the user id and the agreement. A failure from either the
 * provider or the server becomes a PushResult, and the callback then gets a null token. Because
 * PushPreferences is read before registering and written after it, a later request sends this
 * token as its old token.
 */
package app.toast.core.push.request;

import android.content.Context;
import android.text.TextUtils;

import com.pridalio.android.push.ToastPushException;

import java.util.TimeZone;

import app.push.api.PushApiClient;
import app.push.api.PushRequest;
import app.push.api.ResultCallback;
import app.toast.core.push.util.AgreementJson;
import app.toast.core.util.IdGenerator;
import app.toast.core.util.ThreadUtils;
import e.m.a.i.prefs.PushPreferences;
import toast.push.core.PushAgreement;
import toast.push.core.PushProvider;
import toast.push.core.PushResult;
import toast.push.core.RequestCallback;
import toast.push.core.TokenStringCallback;

/**
 * Gets a token from the push provider and registers it with the push server for the user, with
 * the user's agreement. On success the token, user id and agreement are kept in PushPreferences.
 * The callback runs on the main thread.
 */
public class TokenRequest implements RequestCallback, ResultCallback<String> {

    public final Context context;
    public final PushProvider provider;
    public final String userId;
    public final PushAgreement agreement;
    public final TokenStringCallback callback;

    public TokenRequest(Context context, PushProvider provider, String userId, PushAgreement agreement,
                        TokenStringCallback callback) {
        this.context = context.getApplicationContext();
        this.provider = provider;
        this.userId = userId;
        this.agreement = agreement;
        this.callback = callback;
    }

    public void execute() {
        provider.requestToken(context, this);
    }

    /**
     * The provider's answer: the token to register, or why there is none.
     */
    @Override
    public void onResult(PushResult result, String token) {
        // A provider failure never reaches the server and leaves the preferences unchanged.
        if (result.isFailure()) {
            deliver(result, null);
            return;
        }
        PushPreferences preferences = PushPreferences.getInstance(context);
        String pushType = provider.getPushType();
        String deviceId = preferences.getDid();
        // The device id is created once and saved before the request is sent. It therefore
        // persists even if registration fails, and every later request reuses it.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = IdGenerator.generateUniqueId();
            preferences.setDid(deviceId);
        }
        // The old token is the one already stored for this push type, read here before onSuccess
        // replaces it. The timezone is the default zone's id, such as "Asia/Seoul".
        PushRequest request = PushRequest.builder(token)
                .setOldToken(preferences.getToken(context, pushType))
                .setPushType(pushType)
                .setTimezone(TimeZone.getDefault().getID())
                .setUid(userId)
                .setCountry(preferences.getCountry())
                .setLanguage(preferences.getLanguage())
                .setDeviceId(deviceId)
                .setAgreement(agreement)
                .build();
        // The app key and zone come from the preferences at send time. The server's answer returns
        // to onSuccess or onFailure on this object.
        new PushApiClient(context, preferences.getServiceZone()).register(preferences.getAppKey(), request, this);
    }

    @Override
    public void onSuccess(String token) {
        PushPreferences preferences = PushPreferences.getInstance(context);
        String pushType = provider.getPushType();
        // What is stored is the token the server returned to onSuccess, not the value the provider
        // gave.
        preferences.setToken(context, pushType, token);
        preferences.setUserId(userId);
        // The agreement is saved as the JSON text from AgreementJson under the "agreement" key of
        // this push type's preferences. PushPreferences.getAgreement reads that form back.
        preferences.getPreferences(context, pushType).put("agreement", AgreementJson.toJson(agreement).toString());
        // The callback is scheduled only after all three writes, so it sees the saved state.
        deliver(PushResult.success(), token);
    }

    @Override
    public void onFailure(ToastPushException exception) {
        deliver(new PushResult(exception.mCode, exception.getOriginalMessage(), exception), null);
    }

    /**
     * The parameters are final so the runnable can capture them. The callback runs at once if this
     * is already the main thread and is posted otherwise.
     */
    public final void deliver(final PushResult result, final String token) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result, token);
            }
        });
    }
}
