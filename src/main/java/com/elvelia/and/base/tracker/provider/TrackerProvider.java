/*
 * Base class for one analytics back end, where E is the SDK object it wraps and T is the form a
 * TrackerInterpreter turns events into. Both constructors build the interpreter through
 * createInterpreter, which runs before any subclass constructor body, so an override can't use
 * subclass fields. The other methods are no-ops or plain accessors here, so a subclass overrides
 * only the send variants and hooks its back end supports.
 */
package com.elvelia.and.base.tracker.provider;

import android.os.Bundle;
import android.webkit.WebView;

import com.elvelia.and.base.tracker.AmoreTracker;
import com.elvelia.and.base.tracker.interpreter.TrackerInterpreter;
import com.elvelia.and.base.tracker.model.GADataModel;
import com.elvelia.and.base.tracker.util.GACommonUserData;

import java.util.Map;

public abstract class TrackerProvider<E, T> {
    public OnTrackerProviderListener mOnTrackerProviderListener;
    public TrackerInterpreter<T> mTrackerInterpreter;

    public E tracker;
    public AmoreTracker.TrackingType trackingType;
    public boolean enableBacklogging;

    public abstract TrackerInterpreter<T> createInterpreter();

    public TrackerProvider(E tracker, boolean enableBacklogging) {
        this.tracker = tracker;
        this.enableBacklogging = enableBacklogging;
        mTrackerInterpreter =  createInterpreter();
    }

    /**
     * Leaves tracker null until a subclass calls setTracker.
     */
    public TrackerProvider(boolean enableBacklogging) {
        this.enableBacklogging = enableBacklogging;
        mTrackerInterpreter = createInterpreter();
    }

    public void init() {
        // nothing
    }

    public void send(String event) {
        //nothing
    }

    public void send(String event, Bundle params) {
        //nothing
    }

    public void send(Map<String, String> eventMap) {
        //nothing
    }

    public void send(GADataModel model) {
        //nothing
    }

    public void send() {
        //nothing
    }

    public void setUserData(GACommonUserData userData) {
        //nothing
    }

    public E getTracker() {
        return tracker;
    }

    public AmoreTracker.TrackingType getTrackingType() {
        return trackingType;
    }

    public void setOnTrackerProviderSendingListener(OnTrackerProviderListener listener) {
        this.mOnTrackerProviderListener = listener;
    }

    public void setPushSubscription(boolean subscribe) {
    }

    public void setTracker(E tracker) {
        this.tracker = tracker;
    }

    public void setupWebView(WebView webview) {

    }

    public void resetUserData() {
    }
}
