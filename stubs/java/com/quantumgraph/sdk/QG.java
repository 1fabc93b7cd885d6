/*
 * Stand-in for the AIQUA (QGraph) SDK, which the registry does not serve. Only the members the
 * tracker calls; it records the user fields and the events it is given.
 */
package com.quantumgraph.sdk;

import android.app.Application;
import android.content.Context;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QG {
    private static QG instance;

    public String appId;
    public final Map<String, Object> userParameters = Collections.synchronizedMap(new HashMap<String, Object>());
    public final List<String> loggedEvents = Collections.synchronizedList(new ArrayList<String>());

    public static synchronized void initializeSdk(Application application, String appId, String senderId) {
        // The AIQUA SDK also starts its own tracking and push setup here; this stub only stores
        // appId and ignores application and senderId.
        getInstance(application).appId = appId;
    }

    public static synchronized QG getInstance(Context context) {
        if (instance == null) {
            instance = new QG();
        }
        return instance;
    }

    public void setUserId(String userId) {
        userParameters.put("user_id", userId);
    }

    public void setDayOfBirth(int day) {
        userParameters.put("day_of_birth", day);
    }

    public void setMonthOfBirth(int month) {
        userParameters.put("month_of_birth", month);
    }

    public void setYearOfBirth(int year) {
        userParameters.put("year_of_birth", year);
    }

    public void setCustomUserParameter(String key, String value) {
        userParameters.put(key, value);
    }

    public void logEvent(String eventName, JSONObject parameters) {
        loggedEvents.add(eventName + " " + parameters);
    }

    /** The SDK's web bridge is not reproduced; nothing is added to the WebView. */
    public void addJavaScriptInterface(WebView webView) {
    }
}
