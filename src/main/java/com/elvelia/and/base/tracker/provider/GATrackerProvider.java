/*
 * Sends GADataModel events to Google Analytics and can also mirror each hit to a remote log. send
 * asks GAInterpreter for a screen name and hit map, sets the screen on the GA Tracker, sends the
 * map, then passes it to executeCollectingLog. That method starts a GAProviderMapTask thread when
 * backlogging is on and a listener is set. makeSendingData flattens a hit map plus common tracker
 * fields into a one-element JSON array with the "&" removed from the keys. The constant common
 * fields are read from the tracker once and cached in commonConstantTrackMap.
 */
package com.elvelia.and.base.tracker.provider;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.elvelia.and.base.tracker.AmoreTracker;
import com.elvelia.and.base.tracker.interpreter.GAInterpreter;
import com.elvelia.and.base.tracker.interpreter.TrackerInterpreter;
import com.elvelia.and.base.tracker.model.GADataModel;
import com.elvelia.and.base.tracker.util.GACommonUserData;
import com.elvelia.and.base.tracker.util.GoogleAnalyticsUtil;
import com.google.android.gms.analytics.Tracker;

import app.tracker.adid.GAProviderMapTask;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * com.elvelia.and.base.tracker.provider.GATrackerProvider
 * Google Analytics 전송 처리
 */
public class GATrackerProvider extends TrackerProvider<Tracker, Pair<String, Map<String, String>>> {

    /**
     * Resource id passed to GoogleAnalyticsUtil.init when the provider is initialized.
     */
    public int globalTrackerXmlId;

    public GATrackerProvider(int globalTrackerXmlId, boolean enableBacklogging) {
        super(enableBacklogging);
        this.globalTrackerXmlId = globalTrackerXmlId;
        trackingType = AmoreTracker.TrackingType.GA;
    }

    /**
     * Starts a fresh thread per hit, and only when backlogging is enabled and a listener is
     * registered; otherwise the map is not collected.
     */
    private void executeCollectingLog(Map<String, String> map) {

        if (enableBacklogging && mOnTrackerProviderListener != null) {
            Thread collectTh = new Thread(new GAProviderMapTask(this, map));
            collectTh.start();
        }
    }

    /**
     * Each non-empty map value is copied with every "&" removed from its key, so
     * {"&t":"event","&ec":""} yields {"t":"event"}. putCommonTrackInfo then adds tracker fields,
     * and since JSONObject.put replaces existing keys, a tracker value overwrites a map value of
     * the same name.
     */
    public final String makeSendingData(Map<String, String> map) {
        Object[] keyset = map.keySet().toArray();
        JSONArray array = new JSONArray();
        JSONObject obj = new JSONObject();

        // make GA tracker data
        for (int idx = 0; idx < keyset.length; idx++) {
            try {
                // The try is per key, so one failing entry is logged and the loop continues with
                // the next.
                if (!TextUtils.isEmpty(map.get(keyset[idx]))) {
                    obj.put(((String) keyset[idx]).replace("&", ""), map.get(keyset[idx]));
                }
            } catch (NullPointerException e) {
                Log.e(AmoreTracker.TAG, "makeSendingData exception : ", e);
            } catch (JSONException e) {
                Log.e(AmoreTracker.TAG, "makeSendingData exception : ", e);
            }
        }

        // make GA common trackInfo
        putCommonTrackInfo(map, obj);

        array.put(obj);

        if (AmoreTracker.getInstance().isDebugEnable()) {
            Log.d(AmoreTracker.TAG, "make sending data : " + array.toString());
        }

        return array.toString();
    }

    /**
     * These are read from the tracker on every call, not cached, so they reflect whatever the
     * tracker holds at that moment.
     */
    public String[] commontTrackInfoKeys = {
            "&a", "&de", "&l", "&dt",
            "&fl", "&je", "&ni", "&_s",
            "&sd", "&t", "&_u", "&_v",
            "&v", "&vp", "&z", "&aiid",
            "&ht",
            // event
            "&ea", "&ec", "&el", "&ev",
            // transaction, ecommerce(item)
            "&cu", "&in", "&ic", "&ip",
            "&iq", "&iv", "&ta", "&ti",
            "&tr", "&ts", "&tt",
            // campaign
            "&cn", "&cs", "&cm", "&ck",
            "&cc", "&ci", "&glcid", "&dclid",
            // social media
            "&sn", "&sa", "&st", "&dh",
            "&dp", "&ua", "&uip", "&cd",
            // enhancement_ecommerce
            "&linkid",
            // usertime
            "&utc", "&utv", "&utt", "&utl",
            // performance_trackInfo
            "&plt", "&dns", "&pdt", "&rrt",
            "&tcp", "&xid", "&xvar", "&aip",
            "&jid", "&qt", "&sc",
            // etc
            "&uid", "&ds"

    };

    /**
     * Values for these keys are cached once and reused for every later hit.
     */
    public String[] commonConstantTrackKeys = {"&cid", "&sr", "&tid", "&ul", "&aid", "&an", "&av",};

    /**
     * Filled lazily by putCommonTrackInfo; if the tracker has none of the keys yet, it stays empty
     * and the fill is retried on the next call.
     */
    public Map<String, String> commonConstantTrackMap = new HashMap<>(10);

    private void putCommonTrackInfo(Map<String, String> sourceMap, JSONObject jsonObject) {

        try {

            int loop;

            // The cache is filled only while empty, so once any key is stored, later tracker
            // changes for these keys are not picked up.
            if (commonConstantTrackMap.isEmpty()) {
                for (loop = 0; loop < commonConstantTrackKeys.length; loop++) {
                    // getString
                    if (!TextUtils.isEmpty(getTracker().get(commonConstantTrackKeys[loop]))) {
                        commonConstantTrackMap.put(commonConstantTrackKeys[loop], getTracker().get(commonConstantTrackKeys[loop]));
                    }
                }
            }

            for (loop = 0; loop < commonConstantTrackKeys.length; loop++) {
                // getString
                if (!TextUtils.isEmpty(commonConstantTrackMap.get(commonConstantTrackKeys[loop]))) {
                    jsonObject.put(commonConstantTrackKeys[loop].replace("&", ""), commonConstantTrackMap.get(commonConstantTrackKeys[loop]));
                }
            }

            // note. not using sourceMap
            for (loop = 0; loop < commontTrackInfoKeys.length; loop++) {
                // getString
                if (!TextUtils.isEmpty(getTracker().get(commontTrackInfoKeys[loop]))) {
                    // One try covers all three loops, so an exception stops the remaining keys for
                    // this hit.
                    jsonObject.put(commontTrackInfoKeys[loop].replace("&", ""), getTracker().get(commontTrackInfoKeys[loop]));
                }
            }

        } catch (NullPointerException e) {
            Log.e(AmoreTracker.TAG, "putCommontTrackInfo exception : ", e);
        } catch (JSONException e) {
            Log.e(AmoreTracker.TAG, "putCommontTrackInfo exception : ", e);
        }
    }

    @Override
    public TrackerInterpreter<Pair<String, Map<String, String>>> createInterpreter() {
        return new GAInterpreter();
    }

    @Override
    public void init() {
        // Setup through GoogleAnalyticsUtil.init runs before its tracker is read and stored, so
        // this order must be kept.
        GoogleAnalyticsUtil.init(AmoreTracker.getContext(), globalTrackerXmlId);
        setTracker(GoogleAnalyticsUtil.getTracker());
    }

    @Override
    public void resetUserData() {
        GoogleAnalyticsUtil.resetUserData();
    }

    @Override
    public void send(GADataModel dataModel) {
        try {
            Pair<String, Map<String, String>> pair = mTrackerInterpreter.doAction(dataModel);
            if (pair != null) {

                // setScreenName on a GA Tracker persists, so a later hit whose pair has no screen
                // name still carries the last one set.
                if (!TextUtils.isEmpty(pair.first)) {
                    // add current screen
                    getTracker().setScreenName(pair.first);
                }

                // send ga tracker
                getTracker().send(pair.second);

                if (AmoreTracker.getInstance().isDebugEnable()) {
                    Log.d(AmoreTracker.TAG, "    GA tracker send : " + pair.second);
                }

                // remote tracking
                executeCollectingLog(pair.second);
            }
        } catch (Exception e) {
            // Failures are logged only in debug mode; otherwise they are dropped silently.
            if (AmoreTracker.getInstance().isDebugEnable()) {
                Log.e(AmoreTracker.TAG, "sending error : ", e);
            }
        }
    }

    @Override
    public void send(Map<String, String> manualTrackerData) {
        // Manual data bypasses the interpreter and the screen name, but it is still mirrored
        // through executeCollectingLog.
        getTracker().send(manualTrackerData);
        executeCollectingLog(manualTrackerData);
    }

    @Override
    public void setUserData(GACommonUserData userData) {
        GoogleAnalyticsUtil.setUserData(userData);
    }
}
