/*
 * Holds the fields of a push-token registration and serializes them into the JSON body that
 * PushApiClient.register posts. A Builder that starts from the token collects the optional fields
 * through chained setters. build then copies each field into a new PushRequest through the
 * builder's static getters. toJson returns the request object, or null when JSON building fails,
 * and register turns that null into a failure callback; toString renders the same fields indented
 * for logs.
 */
package app.push.api;

import toast.push.core.PushAgreement;
import app.toast.core.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

public class PushRequest {
    public final static String TAG = "j";
    /**
     * Set only when this token replaces an earlier one; toJson adds it to the body only when it is
     * non-null.
     */
    public String oldToken;
    public String token;
    public String timezone;
    /**
     * Must be set before toJson or toString is called, since both read its three agreement flags
     * directly.
     */
    public PushAgreement agreement;
    public String pushType;
    public String deviceId;
    public String language;
    public String country;
    public String uid;

    public PushRequest(Builder builder) {
        oldToken = Builder.getOldToken(builder);
        token = Builder.getToken(builder);
        agreement = Builder.getAgreement(builder);
        pushType = Builder.getPushType(builder);
        timezone = Builder.getTimezone(builder);
        uid = Builder.getUid(builder);
        country = Builder.getCountry(builder);
        language = Builder.getLanguage(builder);
        deviceId = Builder.getDeviceId(builder);
    }

    public static Builder builder(String token) {
        return new Builder(token);
    }

    public String getToken() {
        return token;
    }

    public String getPushType() {
        return pushType;
    }

    /**
     * The three agreement flags become booleans and the other fields stay strings. With Android's
     * org.json, putting a null value removes the key, so optional fields that were never set, such
     * as uid, are left out of the body.
     */
    public JSONObject toJson() {
        try {
            JSONObject data = new JSONObject()
                    .put("token", token)
                    .put("isNotificationAgreement", agreement.isAllowNotifications())
                    .put("isAdAgreement", agreement.isAllowAdvertisements())
                    .put("isNightAdAgreement", agreement.isAllowNightAdvertisements())
                    .put("pushType", pushType)
                    .put("timezoneId", timezone)
                    .put("uid", uid)
                    .put("country", country)
                    .put("language", language)
                    .put("deviceId", deviceId);
            if (oldToken != null) {
                data.put("oldToken", oldToken);
            }
            return data;
        } catch (JSONException e) {
            Logger2.debug(TAG, "fail to convert json object", e);
            // A null result tells register that no body could be built; register then logs the
            // request text and posts a code -2 failure to the main thread instead of sending
            // anything.
            return null;
        }
    }

    @Override
    public String toString() {
        try {
            JSONObject data = new JSONObject()
                    .put("token", token)
                    .put("isNotificationAgreement", agreement.isAllowNotifications())
                    .put("isAdAgreement", agreement.isAllowAdvertisements())
                    .put("isNightAdAgreement", agreement.isAllowNightAdvertisements())
                    .put("pushType", pushType)
                    .put("timezoneId", timezone)
                    .put("uid", uid)
                    .put("country", country)
                    .put("language", language)
                    .put("deviceId", deviceId);
            if (oldToken != null) {
                data.put("oldToken", oldToken);
            }
            // This indented text is also what the tasks pass as request data when they report
            // failures.
            return data.toString(2);
        } catch (JSONException e) {
            // Falls back to the default class-and-hash text, so logging a request does not throw.
            return super.toString();
        }
    }

    /**
     * Only the token is required up front; every other field stays null until its setter is
     * called, and each setter returns the builder so calls can be chained.
     */
    public static class Builder {
        public String token;
        public String oldToken;
        public String pushType;
        public String timezone;
        public String uid;
        public String country;
        public String language;
        public String deviceId;
        public PushAgreement agreement;

        public Builder(String token) {
            this.token = token;
        }

        /**
         * These static getters are how the PushRequest constructor reads each builder field.
         */
        public static String getOldToken(Builder builder) {
            return builder.oldToken;
        }

        public static String getToken(Builder builder) {
            return builder.token;
        }

        public static PushAgreement getAgreement(Builder builder) {
            return builder.agreement;
        }

        public static String getPushType(Builder builder) {
            return builder.pushType;
        }

        public static String getTimezone(Builder builder) {
            return builder.timezone;
        }

        public static String getUid(Builder builder) {
            return builder.uid;
        }

        public static String getCountry(Builder builder) {
            return builder.country;
        }

        public static String getLanguage(Builder builder) {
            return builder.language;
        }

        public static String getDeviceId(Builder builder) {
            return builder.deviceId;
        }

        public Builder setOldToken(String oldToken) {
            this.oldToken = oldToken;
            return this;
        }

        public Builder setPushType(String pushType) {
            this.pushType = pushType;
            return this;
        }

        public Builder setTimezone(String timezone) {
            this.timezone = timezone;
            return this;
        }

        public Builder setUid(String uid) {
            this.uid = uid;
            return this;
        }

        public Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        public Builder setLanguage(String language) {
            this.language = language;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setAgreement(PushAgreement agreement) {
            this.agreement = agreement;
            return this;
        }

        /**
         * Each call creates a new PushRequest from the builder's current values, so one builder
         * can produce several requests.
         */
        public PushRequest build() {
            return new PushRequest(this);
        }
    }
}
