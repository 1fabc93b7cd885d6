/*
 * Forwards tracking events and user profile data to the QG SDK. init initializes the SDK with
 * appId and senderId and passes the QG instance to setTracker; the other methods reach it through
 * getTracker(). send turns a GADataModel into an event name and JSON payload through
 * AiquaInterpreter and logs it as a QG event. The event and profile calls swallow exceptions,
 * while setPushSubscription and setupWebView let them propagate.
 */
package com.elvelia.and.base.tracker.provider;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.webkit.WebView;

import com.elvelia.and.base.tracker.AmoreTracker;
import com.elvelia.and.base.tracker.interpreter.AiquaInterpreter;
import com.elvelia.and.base.tracker.interpreter.TrackerInterpreter;
import com.elvelia.and.base.tracker.model.GADataModel;
import com.elvelia.and.base.tracker.util.APTrackerUtils;
import com.elvelia.and.base.tracker.util.GACommonUserData;
import com.quantumgraph.sdk.QG;

import org.json.JSONObject;

/**
 * com.elvelia.and.base.tracker.provider.AiquaTrackerProvider
 */
public class AiquaTrackerProvider extends TrackerProvider<QG, Pair<String, JSONObject>> {

    /**
     * Read only by init, where they are passed to QG.initializeSdk.
     */
    public String appId;
    public String senderId;

    public AiquaTrackerProvider(String appId, String senderId) {
        // This provider always passes false for the backlogging flag, unlike the other providers,
        // which take it as an argument.
        super(null, false);
        trackingType = AmoreTracker.TrackingType.AIQUA;
        this.appId = appId;
        this.senderId = senderId;
    }

    @Override
    public TrackerInterpreter<Pair<String, JSONObject>> createInterpreter() {
        return new AiquaInterpreter();
    }

    @Override
    public void init() {
        Context context = AmoreTracker.getContext();
        // SDK initialization needs an Application; with any other Context it is skipped, but the
        // QG instance is still fetched and set as the tracker.
        if (context instanceof Application) {
            QG.initializeSdk((Application) context, appId, senderId);
        }
        setTracker(QG.getInstance(context));
    }

    @Override
    public void resetUserData() {
        try {
            // Reset replaces the profile id with the device id and zeroes the three birth fields;
            // an exception at any step skips the remaining ones.
            getTracker().setUserId(APTrackerUtils.getDeviceId(AmoreTracker.getContext()));
            getTracker().setDayOfBirth(0);
            getTracker().setMonthOfBirth(0);
            getTracker().setYearOfBirth(0);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void send(GADataModel dataModel) {
        // A null pair from the interpreter means nothing is sent and nothing is logged.
        Pair<String, JSONObject> pair = mTrackerInterpreter.doAction(dataModel);
        if (pair != null) {
            try {
                getTracker().logEvent(pair.first, pair.second);
                if (AmoreTracker.getInstance().isDebugEnable()) {
                    Log.d(AmoreTracker.TAG, "    AIQUA tracker send key = " + pair.first + ", value : " + pair.second);
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void setPushSubscription(boolean isPushSubscription) {
        // The flag is stored as the string "true" or "false", not as a boolean.
        getTracker().setCustomUserParameter("qg_filter_subscription_push", isPushSubscription ? "true" : "false");
    }

    @Override
    public void setUserData(GACommonUserData userData) {
        try {
            // All calls share one try, so a bad birth field stops the rest. For example,
            // dayOfBirth "3x" makes parseInt throw, and then month, year and the four custom
            // parameters are not set.
            getTracker().setUserId(userData.userProfileId);

            // Empty or null birth strings are skipped, so the tracker's birth fields are not
            // changed for them.
            if (!TextUtils.isEmpty(userData.dayOfBirth)) {
                getTracker().setDayOfBirth(Integer.parseInt(userData.dayOfBirth));
            }

            if (!TextUtils.isEmpty(userData.monthOfBirth)) {
                getTracker().setMonthOfBirth(Integer.parseInt(userData.monthOfBirth));
            }

            if (!TextUtils.isEmpty(userData.yearOfBirth)) {
                getTracker().setYearOfBirth(Integer.parseInt(userData.yearOfBirth));
            }

            getTracker().setCustomUserParameter("user_age", userData.age);
            getTracker().setCustomUserParameter("user_gender", userData.gender);
            getTracker().setCustomUserParameter("user_membership", userData.userLevel);
            getTracker().setCustomUserParameter("is_employee", userData.isEmployee);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void setupWebView(WebView webView) {
        getTracker().addJavaScriptInterface(webView);
    }
}
