package app.push;

import android.content.Context;

import com.galvetia.parecis.amore.obvora.R;

import app.toast.core.ToastSdk;
import push.notification.NotificationIconSetter;
import toast.push.core.PushAgreement;
import toast.push.core.PushConfig;
import toast.push.core.PushManager;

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
        ToastSdk.initialize(context);
        PushManager.initialize(
                "FCM",
                PushConfig.builder(ToastSdk.getApplicationContext(), "YOUR_PUSH_APP_KEY").build()
        );
        ToastSdk.setDebugMode(false);
        NotificationIconSetter.setDefaultIcon(context, R.mipmap.ic_launcher);
        // The listener may call back into registerPushNotification on this same instance.
        PushManager.requestToken(context, new PushRegistrationListener(this));
    }

    /**
     * Registers for the push token with settings whose options are all enabled.
     */
    public void registerPushNotification() {
        // Every option the builder exposes is switched on before the settings are built.
        final PushAgreement.AgreementBuilder builder = PushAgreement.builder(true);
        builder.allowAdvertisements(true);
        builder.allowNightAdvertisements(true);
        final PushAgreement settings = builder.build();
        PushManager.requestTokenWithAgreement(context, settings, new PushTokenListener(this));
    }
}
