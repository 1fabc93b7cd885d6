/*
 * Static entry point that sets up push delivery and starts token requests. initialize saves the
 * app key, service zone, country and device language in PushPreferences, then builds a
 * PushProvider through PushServiceFactory. Both request methods need initialize to have finished
 * first; otherwise they report code 100 through ThreadUtils instead of making a request. The
 * static fields are shared state: SuccessFlagCallback writes allowed after each agreement-based
 * request.
 */
package toast.push.core;

import android.content.Context;
import android.text.TextUtils;

import app.toast.core.ToastSdk;
import app.toast.core.util.ThreadUtils;
import com.pridalio.android.push.listener.PushListener;
import e.m.a.i.listener.MessageListener;
import e.m.a.i.listener.PushDispatcher;
import e.m.a.i.prefs.PushPreferences;
import app.toast.core.push.request.AgreementlessTokenRequest;
import app.toast.core.push.request.TokenRequest;

import java.util.Locale;

/**
 * The ToastPush client helps to initialize push notification service and
 * request push tokens.
 *
 */
public class PushManager {

    public static PushProvider pushService;

    public static boolean initialized;

    public static boolean allowed;

    public static boolean setAllowed(boolean allowed) {
        return PushManager.allowed = allowed;
    }

    /**
     * Initialize the ToastPush with required information to register push token.
     *
     * @param pushType A type of push notification service. "FCM" or "TENCENT".
     * @param config   A {@link PushConfig}
     */
    public synchronized static void initialize(String pushType, PushConfig config) {
        // Cleared first. If PushServiceFactory throws, for example on an unsupported type, the
        // flag stays false and later requests report not-initialized.
        initialized = false;

        PushPreferences preferences = PushPreferences.getInstance(config.getContext());
        preferences.setAppKey(config.getAppId());
        preferences.setServiceZone(config.getEnvironment());
        preferences.setCountry(config.getCountry());
        preferences.setLanguage(Locale.getDefault().getLanguage());

        // Prefers the application-wide context for the provider, and falls back to the given
        // context when getApplicationContext returns null.
        Context applicationContext = config.getContext().getApplicationContext();
        pushService = PushServiceFactory.createPushService(
                (applicationContext != null) ? applicationContext : config.getContext(), pushType);

        // Reached only when the provider was created without throwing.
        initialized = true;
    }

    public static void requestTokenWithAgreement(
            final Context context,
            final PushAgreement agreement,
            final TokenStringCallback callback) {

        // The code 100 result and its null token are delivered through ThreadUtils.execute, not
        // inline.
        if (!initialized) {
            ThreadUtils.execute(new NotInitializedStringNotifier(callback));
            return;
        }

        // Uses the user id held by ToastSdk, not the PushConfig one; a null or empty id gives code
        // 102.
        String userId = ToastSdk.getUserId();
        if (TextUtils.isEmpty(userId)) {
            ThreadUtils.execute(new EmptyUserIdNotifier(callback));
            return;
        }

        // SuccessFlagCallback stores the result's success in allowed before forwarding it to the
        // caller's callback.
        new TokenRequest(context,
                pushService,
                userId,
                agreement, new SuccessFlagCallback(callback)).execute();

    }

    public static void requestToken(
            final Context context,
            final TokenCallback callback) {

        if (!initialized) {
            ThreadUtils.execute(new NotInitializedTokenNotifier(callback));
            return;
        }

        // No user id or agreement check here; the callback receives a PushTokenInfo rather than a
        // token string.
        new AgreementlessTokenRequest(context, pushService, callback).execute();
    }

    /**
     * Registers under RECEIVE_MESSAGE on the same PushDispatcher that
     * PushMessageHandler.handleMessage dispatches through.
     */
    public static void addMessageListener(MessageListener listener) {
        PushDispatcher.getInstance().setListener(PushListener.Type.RECEIVE_MESSAGE, listener);
    }

}
