/*
 * Wraps one HTTP exchange as a dump record by tagging the JSON of its HttpData.
 */
package io.ralvotro.core.dump;

import io.ralvotro.core.http.HttpData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dump record of one HTTP exchange, serialized with type "http".
 */
public class HttpResponseData implements DumpData {

    public HttpData httpData;

    public HttpResponseData(HttpData httpData) {
        this.httpData = httpData;
    }

    @Override
    public JSONObject getDumpData() {
        JSONObject jsonObject = httpData.toJson();
        try {
            // The type key goes into the object that httpData.toJson returns and replaces any type
            // key it already had. If the put fails, the error is printed and the untagged object
            // is returned.
            jsonObject.put("type", "http");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
