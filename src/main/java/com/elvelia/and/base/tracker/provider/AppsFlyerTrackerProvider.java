/*
 * Sends GADataModel events to AppsFlyer. AppsFlyerInterpreter turns each model into an event name
 * and value map, and send passes them to the AppsFlyerLib singleton, logging the pair in debug
 * mode and dropping any exception. init delegates SDK setup to AppsFlyerUtil and does not call
 * setTracker, since send reaches AppsFlyerLib directly.
 */
package com.elvelia.and.base.tracker.provider;

import android.app.Application;
import android.util.Log;
import android.util.Pair;

import com.elvelia.and.base.tracker.AmoreTracker;
import com.elvelia.and.base.tracker.interpreter.AppsFlyerInterpreter;
import com.elvelia.and.base.tracker.interpreter.TrackerInterpreter;
import com.elvelia.and.base.tracker.model.GADataModel;
import com.elvelia.and.base.tracker.util.AppsFlyerUtil;
import com.appsflyer.AppsFlyerLib;

import java.util.Map;

/**
 * com.elvelia.and.base.tracker.provider.AppsFlyerTrackerProvider
 */
public class AppsFlyerTrackerProvider extends TrackerProvider<AppsFlyerLib, Pair<String, Map<String, Object>>> {

    public AppsFlyerTrackerProvider(boolean enableBacklogging) {
        super(null, enableBacklogging);
        trackingType = AmoreTracker.TrackingType.APPSFLYER;
    }

    @Override
    public TrackerInterpreter<Pair<String, Map<String, Object>>> createInterpreter() {
        return new AppsFlyerInterpreter();
    }

    @Override
    public void init() {
        // The context is cast to Application without a check, so init requires AmoreTracker's
        // context to be the Application.
        AppsFlyerUtil.init((Application) AmoreTracker.getContext());
    }

    @Override
    public void send(GADataModel dataModel) {
        Pair<String, Map<String, Object>> pair = mTrackerInterpreter.doAction(dataModel);
        if (pair != null) {
            try {
                AppsFlyerLib.getInstance().trackEvent(AmoreTracker.getContext(), pair.first, pair.second);
                if (AmoreTracker.getInstance().isDebugEnable()) {
                    Log.d(AmoreTracker.TAG, "    AppsFlyer tracker send key = " + pair.first + ", value : " + pair.second);
                }
            } catch (Exception ignored) {
            }
        }
    }
}
