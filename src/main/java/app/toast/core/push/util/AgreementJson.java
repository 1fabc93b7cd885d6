/*
 * Turns a PushAgreement's three flags into a JSONObject.
 */
package app.toast.core.push.util;

import org.json.JSONException;
import org.json.JSONObject;

import toast.push.core.PushAgreement;

public class AgreementJson {

    /**
     * The form that PushPreferences.getAgreement reads back; null if the JSON cannot be built.
     */
    public static JSONObject toJson(PushAgreement agreement) {
        try {
            // Each flag goes under a hyphenated key. For example, notifications allowed and
            // advertisements denied give "allow-notifications": true and "allow-advertisements":
            // false.
            return new JSONObject()
                    .put("allow-notifications", agreement.isAllowNotifications())
                    .put("allow-advertisements", agreement.isAllowAdvertisements())
                    .put("allow-night-advertisements", agreement.isAllowNightAdvertisements());
        } catch (JSONException e) {
            return null;
        }
    }
}
