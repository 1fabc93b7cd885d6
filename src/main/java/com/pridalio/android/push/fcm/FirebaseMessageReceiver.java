/*
 * Receives Firebase Cloud Messaging callbacks for the push SDK. An incoming RemoteMessage is
 * converted by RemoteMessageParser into a ToastPushMessage and passed to PushMessageHandler. When
 * Firebase rotates the token, the stored preferences decide whether to register again. A
 * TokenRequest runs only if an earlier token, a service zone, an agreement and a user id were all
 * saved, and RegistrationCallback receives its result.
 */
package com.pridalio.android.push.fcm;

import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.pridalio.android.push.message.ToastPushMessage;

import app.toast.core.ServiceZone;
import toast.push.core.PushAgreement;
import app.toast.core.ToastLogger;
import toast.push.core.PushMessageHandler;
import e.m.a.i.prefs.PushPreferences;
import sdk.push.core.internal.messaging.RegistrationCallback;
import sdk.push.core.internal.messaging.RemoteMessageParser;
import app.toast.core.push.request.TokenRequest;

public class FirebaseMessageReceiver extends FirebaseMessagingService {
    public static final String TAG = FirebaseMessageReceiver.class.getSimpleName();

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {

        // The service itself is passed as the Context for both parsing and handling.
        RemoteMessageParser messageParser = new RemoteMessageParser(remoteMessage);
        ToastPushMessage message = messageParser.parse(this);

        PushMessageHandler.handleMessage(this, message);
    }

    // Receives a new token and registers it again for the user that registered the previous one.
    @Override
    public final void onNewToken(String token) {
        FirebasePushService pushService = new FirebasePushService(this);

        PushPreferences configStore = PushPreferences.getInstance(this);
        // The previous token and the agreement are looked up per push type, here "FCM", so they
        // are kept apart from entries stored under other push types.
        String previousToken = configStore.getToken(this, pushService.getPushType());
        ServiceZone serviceZone = configStore.getServiceZone();
        PushAgreement agreementSettings = configStore.getAgreement(this, pushService.getPushType());

        // The service zone only serves as a gate here and is not passed to TokenRequest.
        if (!TextUtils.isEmpty(previousToken) && serviceZone != null && agreementSettings != null) {
            String userId = configStore.getUserId();
            if (TextUtils.isEmpty(userId)) {
                ToastLogger.debug(TAG, "User that registered a token is no one");
                return;
            }

            new TokenRequest(this, pushService, userId, agreementSettings, new RegistrationCallback(this)).execute();

        } else {
            ToastLogger.info(TAG, "It's the first time that you get a token. Or You must initialize the ToastPush by calling ToastPush.initialize(...).");
        }
    }

    public static String getTag(){
        return TAG;
    }
}
