/*
 * Exposes one script-callable method that passes the page's tracking string unchanged to the
 * AmoreTracker singleton.
 */
package com.elvelia.and.base.tracker.util;

import android.webkit.JavascriptInterface;

import com.elvelia.and.base.tracker.AmoreTracker;

/**
 * JavaScript bridge ("APTrackInterface") through which a web page hands its tracking JSON to the
 * tracker, which parses it with HybridParser and sends it like a native event.
 */
public class GoogleAnalyticsWebAppInterface {

    @JavascriptInterface
    public void sendTrackingData(String trackingData) {
        AmoreTracker.getInstance().sendTrackingData(trackingData);
    }
}
