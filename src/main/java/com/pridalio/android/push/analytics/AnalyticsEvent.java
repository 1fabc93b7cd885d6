/*
 * A Parcelable push event record holding an app key, a service zone, push and event types,
 * received JSON data and a date string, all final. Objects are rebuilt from a parcel by
 * AnalyticsEventCreator, which has to read the six strings in the same order writeToParcel writes
 * them. toJson builds a JSON form holding the event type, the date and the parsed receipt data,
 * while toString gives a readable dump of every field.
 */
package com.pridalio.android.push.analytics;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.sdk.core.push.analytics.AnalyticsEventCreator;
import app.sdk.core.push.util.DateFormatter;

import app.toast.core.ServiceZone;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Push 메시지 관련 Event 로그
 */
public class AnalyticsEvent implements Parcelable
{

    public static final Parcelable.Creator<AnalyticsEvent> CREATOR = new AnalyticsEventCreator();

    /**
     * 앱키
     */
    public final String appKey;

    /**
     * 서버 Zone 정보
     */
    public final ServiceZone serviceZone;

    /**
     * 푸쉬 타입
     */
    public final String pushType;

    /**
     * 이벤트 타입
     */
    public final String eventType;

    /**
     * 수신된 데이터(JSON)
     */
    public final String receiptData;

    /**
     * 날짜
     */
    public final String date;

    public AnalyticsEvent(String appKey, ServiceZone serviceZone, String pushType, String eventType, String receiptData)
    {
        // Passing a null date makes the other constructor stamp the current time.
        this(appKey, serviceZone, pushType, eventType, receiptData, null);
    }

    public AnalyticsEvent(String appKey, ServiceZone serviceZone, String pushType, String eventType, String receiptData, String date)
    {
        this.appKey = appKey;
        this.serviceZone = serviceZone;
        this.pushType = pushType;
        this.eventType = eventType;
        this.receiptData = receiptData;
        // A null or empty date is replaced by the current time as formatted by DateFormatter; any
        // non-empty date is kept exactly as given.
        this.date = TextUtils.isEmpty(date) ? DateFormatter.format(new Date()) : date;
    }

    /**
     * 앱키를 보여줌
     * @return 앱키
     */
    public String getAppKey()
    {
        return appKey;
    }

    /**
     * 설정된 날짜를 보여줌
     * @return 날짜
     */
    public String getDate()
    {
        return date;
    }

    /**
     * 이벤트 타입을 보여줌
     * @return 이벤트 타입
     */
    public String getEventType()
    {
        return eventType;
    }

    /**
     * 푸쉬 타입을 보여줌
     * @return 푸쉬 타입
     */
    public String getPushType()
    {
        return pushType;
    }

    /**
     * 수신된 데이터를 보여줌
     * @return 수신된 데이터
     */
    public String getReceiptData()
    {
        return receiptData;
    }

    /**
     * 서버 Zone 정보를 보여줌
     * @return 서버 Zone 정보
     */
    public ServiceZone getServiceZone()
    {
        return serviceZone;
    }

    public String toJson() throws JSONException
    {
        return new JSONObject()
                .put("event", eventType)
                .put("eventDateTime", date)
                .put("messageDeliveryReceiptData", new JSONObject(receiptData))
                .toString();
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are written into the parcel, so no content flags are reported.
        return 0;
    }

    @Override
    public String toString()
    {
        return "AnalyticsEvent{" +
                "appKey='" + appKey + '\'' +
                ", serviceZone=" + serviceZone +
                ", eventType='" + eventType + '\'' +
                ", pushType='" + pushType + '\'' +
                ", receiptData='" + receiptData + '\'' +
                ", date='" + date + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(appKey);
        // The zone is written by name, so serviceZone must not be null, and the creator has to
        // turn that name back into a ServiceZone.
        dest.writeString(serviceZone.getName());
        dest.writeString(pushType);
        dest.writeString(eventType);
        dest.writeString(receiptData);
        // The date goes last; changing this order breaks any reader that expects the same
        // sequence.
        dest.writeString(date);
    }

}
