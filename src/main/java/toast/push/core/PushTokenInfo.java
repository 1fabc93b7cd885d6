/*
 * Parses a registered token record from server JSON into fields and a PushAgreement. toString
 * renders the record back as JSON indented by two spaces.
 */
package toast.push.core;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import app.toast.core.push.util.AgreementJson;
import app.toast.core.push.util.DateParser;

/**
 * The successfully registered push token infromation.
 *
 */
public class PushTokenInfo {

    public final String pushType;

    public final String token;

    public final String userId;

    public final String country;

    public final String language;

    public final String timeZone;

    public Date activatedDate;

    public final PushAgreement agreement;

    /**
     * Get push token to be registered to push service provider.
     *
     * @return push token
     */
    public String getToken() {
        return token;
    }

    /**
     * Each key read with getString is required: a missing key throws JSONException and no object
     * is built.
     */
    public PushTokenInfo(JSONObject json) throws JSONException {

        pushType = json.getString("pushType");
        token = json.getString("token");
        userId = json.getString("uid");
        country = json.getString("country");
        language = json.getString("language");
        timeZone = json.getString("timezoneId");
        // DateParser turns the activatedDateTime string into a Date; this is the only non-final
        // field.
        activatedDate = DateParser.parse(json.getString("activatedDateTime"));

        // agreement
        PushAgreement.AgreementBuilder builder =
                PushAgreement.builder(json.optBoolean("isNotificationAgreement"));
        // Agreement flags use optBoolean, so a missing key gives false instead of failing.
        builder.allowAdvertisements(json.optBoolean("isAdAgreement"));
        builder.allowNightAdvertisements(json.optBoolean("isNightAdAgreement"));

        agreement = builder.build();

    }

    @Override
    public String toString() {
        try {
            // Output keys differ from input: uid becomes userId and timezoneId becomes timeZone,
            // and the agreement is converted through AgreementJson.
            return new JSONObject()
                    .put("pushType", pushType)
                    .put("token", token)
                    .put("userId", userId)
                    .put("country", country)
                    .put("language", language)
                    .put("timeZone", timeZone)
                    .put("agreement", AgreementJson.toJson(agreement))
                    .put("activatedDateTime", activatedDate)
                    .toString(2);
        } catch (JSONException e) {
            // Falls back to the default Object string when building the JSON fails.
            return super.toString();
        }
    }

}
