package com.pridalio.android.push.fcm;

import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.pridalio.android.push.message.ToastPushMessage;

import app.toast.core.ServiceZone;
import app.toast.core.AgreementSettings;
import app.toast.core.Logger2;
import sdk.push.core.internal.NotificationSender;
import app.toast.core.ConfigStore;
import sdk.push.core.internal.messaging.RegistrationCallback;
import sdk.push.core.internal.messaging.RemoteMessageParser;
import sdk.push.core.internal.tasks.TokenRegistrationTask;

public class FirebaseMessageReceiver extends FirebaseMessagingService {
    public static final String TAG = FirebaseMessageReceiver.class.getSimpleName();

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {

        RemoteMessageParser messageParser = new RemoteMessageParser(remoteMessage);
        // The parser needs this service as a Context. The parsed message goes straight to
        // NotificationSender with no filtering here.
        ToastPushMessage message = messageParser.parse(this);

        NotificationSender.send(this, message);
    }

    // Receives a new token and registers it again for the user that registered the previous one.
    @Override
    public final void b(String token) {
        FirebasePushService pushService = new FirebasePushService(this);

        ConfigStore configStore = ConfigStore.getInstance(this);
        String previousToken = configStore.getToken();
        ServiceZone serviceZone = configStore.getServiceZone();
        AgreementSettings agreementSettings = configStore.getAgreementSettings(this, pushService.getPushType());

        // Re-registration needs a stored token, a service zone and agreement settings for the
        // "FCM" push type. If any one is missing, nothing is registered and only an info line is
        // logged.
        if (!TextUtils.isEmpty(previousToken) && serviceZone != null && agreementSettings != null) {
            String userId = configStore.getUserId();
            // Without a stored user id there is no one to re-register for, so the new token is
            // dropped.
            if (TextUtils.isEmpty(userId)) {
                Logger2.logDebug(TAG, "User that registered a token is no one");
                return;
            }

            // The task gets the stored user id and agreement settings, plus a RegistrationCallback
            // bound to this service. This code keeps no reference to it.
            new TokenRegistrationTask(this, pushService, userId, agreementSettings, new RegistrationCallback(this));

        } else {
            Logger2.logInfo(TAG, "It's the first time that you get a token. Or You must initialize the ToastPush by calling ToastPush.initialize(...).");
        }
    }

    public static String getTag(){
        return TAG;
    }
}
