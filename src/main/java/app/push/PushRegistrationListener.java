package app.push;

import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;

import e.m.a.i.r;

import java.util.HashMap;
import java.util.Map;

/**
 * Reacts to the initial push registration result. On success, the push id is
 * sent to the server; otherwise registration continues through
 * {@link PushInitializer#registerPushNotification()}.
 */
public class PushRegistrationListener implements e.m.a.i.d_2 {

    public final PushInitializer owner;

    public PushRegistrationListener(final PushInitializer owner) {
        this.owner = owner;
    }

    @Override
    public void a(final e.m.a.i.b_2 result, final r token) {
        // On success the received token id is sent as "pushId"; otherwise the result is read and
        // token registration is started again.
        if (result.d()) {
            final Map<String, String> params = new HashMap<>();
            params.put("pushId", token.a());
            new AsyncCall<>().enqueue(
                    NetworkModule.encryptBeautyQAPI().registPushKey(params),
                    new RegisterPushKeyCallback(this)
            );
        } else {
            result.a();
            result.b();
            // Falls back to the settings-based registration, whose listener does not retry again.
            owner.registerPushNotification();
        }
    }
}
