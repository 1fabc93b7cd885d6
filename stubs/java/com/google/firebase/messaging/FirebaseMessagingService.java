package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Firebase Cloud Messaging's service base class (the registry serves no
 * firebase-messaging). Only the two callbacks that the push SDK overrides: a message arrives
 * through onMessageReceived, a refreshed token through onNewToken.
 */
public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The library returns a binder here, while this stub binds nothing.
        return null;
    }
}
