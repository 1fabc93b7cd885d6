/*
 * Parses a purchase response JSON string, keeping the raw text, the whole object as body and its
 * "header" object. org.json throws JSONException if the header is missing or is not an object.
 */
package toast.iap.core.response;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseResponse {

    public final JSONObject body;
    public final JSONObject header;
    public final String rawJson;

    public PurchaseResponse(String json) throws JSONException {
        this.rawJson = json;
        this.body = new JSONObject(json);
        this.header = body.getJSONObject("header");
    }

    @Override
    public String toString() {
        return rawJson;
    }
}
