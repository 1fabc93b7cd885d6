/*
 * Rebuilds an AnalyticsEvent by reading six strings from the parcel in a fixed order and passing
 * them to its constructor. Only the zone string is converted, through ServiceZone.parseZone.
 */
package app.sdk.core.push.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridalio.android.push.analytics.AnalyticsEvent;

import app.toast.core.ServiceZone;

/**
 * Reads an AnalyticsEvent back in the order writeToParcel wrote it.
 */
public class AnalyticsEventCreator implements Parcelable.Creator<AnalyticsEvent> {

    @Override
    public AnalyticsEvent createFromParcel(Parcel in) {
        String appKey = in.readString();
        // A zone name that is null or matches no zone is read as REAL instead of failing.
        ServiceZone zone = ServiceZone.parseZone(in.readString(), ServiceZone.REAL);
        String pushType = in.readString();
        String eventType = in.readString();
        String receiptData = in.readString();
        String date = in.readString();
        return new AnalyticsEvent(appKey, zone, pushType, eventType, receiptData, date);
    }

    @Override
    public AnalyticsEvent[] newArray(int size) {
        return new AnalyticsEvent[size];
    }
}
