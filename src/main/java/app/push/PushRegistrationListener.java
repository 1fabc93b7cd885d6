package app.push;

import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;

import toast.push.core.PushResult;
import toast.push.core.PushTokenInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Reacts to the initial push registration result. On success, the push id is
 * sent to the server; otherwise registration continues through
 * {@link PushInitializer#registerPushNotification()}.
 */
public class PushRegistrationListener implements toast.push.core.TokenCallback {

    public final PushInitializer owner;

    public PushRegistrationListener(final PushInitializer owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(final PushResult result, final PushTokenInfo token) {
        // On success the received token id is sent as "pushId"; otherwise the result is read and
        // token registration is started again.
        if (result.isSuccess()) {
            final Map<String, String> params = new HashMap<>();
            params.put("pushId", token.getToken());
            new AsyncCall<>().enqueue(
                    NetworkModule.encryptBeautyQAPI().registPushKey(params),
                    new RegisterPushKeyCallback(this)
            );
        } else {
            result.getCode();
            result.getMessage();
            // Falls back to the settings-based registration, whose listener does not retry again.
            owner.registerPushNotification();
        }
    }
}
