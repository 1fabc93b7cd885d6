/*
 * Add-on record that parses a JSON header value into three integer fields. In setData, invalid
 * JSON or a missing key throws JSONException, which is caught. Fields assigned before the failure
 * keep their new values and the rest keep their old ones, 0 by default: for example, {"endTime":5}
 * sets endTime to 5 and leaves elapsedTime and txid at 0. The request and response keys are the
 * same string.
 */
package io.ralvotro.core.http;

import io.ralvotro.core.util.LogOption.Type;
import io.ralvotro.core.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class ImqaAddonData implements AddonData {

    @Override
    public void setData(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            endTime = (int) jsonObject.get("endTime");
            elapsedTime = (int) jsonObject.get("elapsedTime");
            txid = (int) jsonObject.get("txid");

            Logger.d(Type.ADDITIONAL_HTTP, "endTime", endTime+"");
            Logger.d(Type.ADDITIONAL_HTTP, "elapsedTime", elapsedTime+"");
            Logger.d(Type.ADDITIONAL_HTTP, "txid", txid+"");
        } catch (JSONException e) {

        }
    }

    @Override
    public String getData() {
        return null;
    }

    public int endTime = 0;
    public int elapsedTime = 0;
    public int txid = 0;

    @Override
    public String getRequestKey() {
        return requestKey;
    }

    @Override
    public String getResponseKey() {
        return responseKey;
    }

    public String requestKey = "IMQA-HTTP-KEY";
    public String responseKey = "IMQA-HTTP-KEY";
}
