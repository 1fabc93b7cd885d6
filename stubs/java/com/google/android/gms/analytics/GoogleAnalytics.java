/*
 * Stand-in for Google Analytics for Android (play-services-analytics), which the registry does not
 * serve. Only the members the tracker calls. newTracker reads the tracking id from the tracker
 * configuration XML (ga_trackingId) and gives a Tracker that records the hits it is sent.
 */
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.UUID;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private final Context context;
    /**
     * A new id is made each time the process starts, while the library keeps its client id in a
     * file so it lasts across launches.
     */
    private final String clientId = UUID.randomUUID().toString();

    private GoogleAnalytics(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics(context);
        }
        return instance;
    }

    public Tracker newTracker(int configResId) {
        Tracker tracker = new Tracker();
        tracker.set("&cid", clientId);
        tracker.set("&tid", readTrackingId(configResId));
        tracker.set("&aid", context.getPackageName());
        tracker.set("&an", String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager())));
        tracker.set("&ul", java.util.Locale.getDefault().toLanguageTag().toLowerCase());
        return tracker;
    }

    private String readTrackingId(int configResId) {
        try (XmlResourceParser parser = context.getResources().getXml(configResId)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "ga_trackingId".equals(parser.getAttributeValue(null, "name"))) {
                    return parser.nextText();
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("unreadable tracker configuration " + configResId, e);
        }
        return null;
    }
}
