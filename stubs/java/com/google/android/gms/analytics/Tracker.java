/*
 * Stand-in for the Google Analytics Tracker (not served by the registry): keeps the tracker's
 * fields (get/set, screen name under "&cd") and records every hit it is sent in `hits`.
 */
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    public final List<Map<String, String>> hits = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    private final Map<String, String> fields = new HashMap<>();

    public synchronized String get(String key) {
        return fields.get(key);
    }

    public synchronized void set(String key, String value) {
        fields.put(key, value);
    }

    public void send(Map<String, String> params) {
        // Only the hit's own parameters are kept, while the library merges the tracker's fields,
        // such as &tid and the screen name, into each hit.
        hits.add(new HashMap<>(params));
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    public void enableExceptionReporting(boolean enable) {
        set("exceptionReporting", String.valueOf(enable));
    }

    public void enableAdvertisingIdCollection(boolean enable) {
        set("&ate", enable ? "1" : "0");
    }

    public void enableAutoActivityTracking(boolean enable) {
        set("autoActivityTracking", String.valueOf(enable));
    }

    public void setSessionTimeout(long sessionTimeoutSeconds) {
        set("sessionTimeout", String.valueOf(sessionTimeoutSeconds));
    }
}
