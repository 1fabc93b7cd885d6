package app.push;

import android.content.Context;

import com.galvetia.parecis.amore.obvora.R;

import e.m.a.i.k_2;
import e.m.a.i.m_2;
import e.m.a.i.o;

/**
 * Initialises the push SDK and registers the device's push token.
 */
public class PushInitializer {

    public Context context;

    public PushInitializer(final Context context) {
        this.context = context;
    }

    /**
     * Configures the push SDK, applies the notification icon and starts the
     * initial registration.
     */
    public void initialize() {
        // Must run before the registration at the end of this method so the SDK is configured
        // first.
        k_2.a(
                "FCM",
                o.a(e.m.a.c_2.a(), "YOUR_PUSH_APP_KEY").a()
        );
        e.m.a.c_2.a(false);
        e.m.a.i.i.a_2.a(context, R.mipmap.ic_launcher);
        // The listener may call back into registerPushNotification on this same instance.
        k_2.a(context, new PushRegistrationListener(this));
    }

    /**
     * Registers for the push token with settings whose options are all enabled.
     */
    public void registerPushNotification() {
        // Every option the builder exposes is switched on before the settings are built.
        final m_2.a_2 builder = m_2.a(true);
        builder.a(true);
        builder.b(true);
        final m_2 settings = builder.a();
        k_2.a(context, settings, new PushTokenListener(this));
    }
}
