/*
 * Holds the activity name and raw data of a webview load, and serializes them for the dump. The
 * JSON carries type "webview" and the raw data as body; the activity name is not written into it.
 */
package io.ralvotro.mpm.network.webview;

import android.util.Log;

import io.ralvotro.core.dump.DumpData;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

public class WebviewLoadData implements DumpData {

    public String activityName;
    public String originData;

    public WebviewLoadData(String activityName, String originData) {
        this.activityName = activityName;
        this.originData = originData;
    }

    @Override
    public JSONObject getDumpData() {
        JSONObject data = new JSONObject();

        try {
            data.put("type", "webview");
            data.put("body", originData);
        } catch (JSONException e) {
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            Log.e("WebviewLoadData", sw.toString());
        }
        return data;
    }

}
