/*
 * Parses a logging API reply: the header gives a success flag, result code and message, and on
 * success the body's resultList becomes LogResult objects. LogSender reads these to decide which
 * entries were sent or failed.
 */
package logger.sender.http;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.toast.core.util.JsonWrapper;

public class ApiResponse {
    public final JSONObject json;
    public final int resultCode;
    public List<LogResult> results;
    public final boolean success;
    public final String resultMessage;

    public ApiResponse(String json) throws JSONException {
        this.json = new JSONObject(json);
        // Every header field is required; a missing one throws JSONException, which HttpTransport
        // reports as code 9.
        JSONObject header = this.json.getJSONObject("header");
        this.success = header.getBoolean("isSuccessful");
        this.resultCode = header.getInt("resultCode");
        this.resultMessage = header.getString("resultMessage");
        // results stays null when the header reports failure.
        if (this.success) {
            this.results = parseResults(this.json);
        }
    }

    public static List<LogResult> parseResults(JSONObject json) throws JSONException {
        // Expects body.data.resultList; each item's whole object, including resultCode and
        // resultMessage, becomes that result's extras, so keys such as transactionID are read from
        // there.
        JSONArray array = json.getJSONObject("body").getJSONObject("data").getJSONArray("resultList");
        List<LogResult> results = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            int resultCode = item.getInt("resultCode");
            String resultMessage = item.getString("resultMessage");
            Map<String, Object> map = new JsonWrapper(item).toMap();
            results.add(new LogResult(resultCode, resultMessage, map));
        }
        return results;
    }

    public boolean isSuccess() {
        return this.success;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    public String getResultMessage() {
        return this.resultMessage;
    }

    public List<LogResult> getResults() {
        return this.results;
    }

    @Override
    public String toString() {
        try {
            // Indented by two spaces so it reads well in debug output.
            return this.json.toString(2);
        } catch (JSONException e) {
            e.printStackTrace();
            return this.json.toString();
        }
    }
}
