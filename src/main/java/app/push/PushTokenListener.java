/*
 * Handles the token from the registration that carries the push agreement settings; a success
 * posts it as the pushId parameter through the encrypted API's push-key call, whose outcome goes
 * to ReRegisterPushKeyCallback.
 */
package app.push;

import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;

import toast.push.core.PushResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Listens for the push token. On a successful registration, the token is
 * sent to the server.
 */
public class PushTokenListener implements toast.push.core.TokenStringCallback {

    public final PushInitializer owner;

    public PushTokenListener(final PushInitializer owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(final PushResult result, final String token) {
        if (result.isSuccess()) {
            final Map<String, String> params = new HashMap<>();
            params.put("pushId", token);
            new AsyncCall<>().enqueue(
                    NetworkModule.encryptBeautyQAPI().registPushKey(params),
                    new ReRegisterPushKeyCallback(this)
            );
        } else {
            // On failure, the code and message are read but not kept, and no further registration
            // is started, unlike PushRegistrationListener, which falls back to
            // registerPushNotification.
            result.getCode();
            result.getMessage();
        }
    }
}
