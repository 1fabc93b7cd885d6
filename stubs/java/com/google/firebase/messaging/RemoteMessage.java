package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Cloud Messaging's received message (the registry serves no
 * firebase-messaging): the data payload, built from the bundle of string values it came in.
 */
public class RemoteMessage {

    public final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Every string is kept, while the library leaves out reserved keys such as from.
            if (value instanceof String) {
                data.put(key, (String) value);
            }
        }
        return data;
    }
}
