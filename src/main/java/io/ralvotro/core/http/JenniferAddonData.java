/*
 * Add-on record that moves three integer fields through JSON. setData parses them from a header
 * value and catches JSONException, so fields set before a failure keep their new values. getData
 * writes all three back as one JSON object. Its request and response keys are different strings,
 * so reading and sending use different header names.
 */
package io.ralvotro.core.http;

import io.ralvotro.core.util.LogOption.Type;
import io.ralvotro.core.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class JenniferAddonData implements AddonData {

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
        // A fresh instance yields all three keys with the value 0.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("endTime", endTime);
            jsonObject.put("elapsedTime", elapsedTime);
            jsonObject.put("txid", txid);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return jsonObject.toString();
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

    public String requestKey = "JENNIFER";
    public String responseKey = "IMQA";
}
