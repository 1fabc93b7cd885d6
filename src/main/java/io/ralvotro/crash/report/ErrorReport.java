/*
 * Holds one crash report's parts and serializes them into a single JSON object. The session info
 * is the base, with the console log and exception data added, plus the dump text for native
 * crashes. makeJsonStr and makeJsonStrForNative render those objects as strings.
 */
package io.ralvotro.crash.report;

import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;
import io.ralvotro.crash.session.SessionInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorReport {

    public ErrorSendData ErrorData;
    public String NativeData;
    public String LogData;
    public SessionInfo sessionInfo;

    public ErrorReport() {
    }

    private JSONObject getId(long id) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", id);
        return json;
    }

    private JSONObject getLog(String logData) throws JSONException{
        JSONObject log = new JSONObject();
        log.put("data",logData);
        return log;
    }

    public JSONObject makeJson() throws JSONException {
        // sessionInfo and ErrorData must be set first, as ErrorReportFactory does; the object
        // returned by the session is extended in place.
        JSONObject json = this.sessionInfo.toJSONObject();
        // org.json drops a key whose value is null, so a null LogData yields an empty console_log
        // object.
        json.put("console_log",getLog(LogData));
        json.put("exception", ErrorData.toJSONObject());
        Logger.d("Crash",LogOption.Type.ALWAYS,"console_log DATA",LogData);
        // toJSONObject runs a second time just for this log line.
        Logger.d("Crash",LogOption.Type.ALWAYS,"exception DATA",ErrorData.toJSONObject().toString());
        return json;
    }

    public JSONObject makeJsonForNative() throws JSONException {
        JSONObject json = this.sessionInfo.toJSONObject();
        json.put("console_log",getLog(LogData));
        json.put("exception", ErrorData.toJSONObject());
        // A null NativeData leaves dump_data out of the JSON entirely.
        json.put("dump_data", NativeData);
        Logger.d("Crash",LogOption.Type.ALWAYS,"console_log DATA",LogData);
        Logger.d("Crash",LogOption.Type.ALWAYS,"exception DATA",ErrorData.toJSONObject().toString());
        Logger.d("Crash",LogOption.Type.ALWAYS,"dump_data DATA",NativeData);
        return json;
    }

    public String makeJsonStr() throws JSONException {
        return makeJson().toString();
    }

    public String makeJsonStrForNative() throws JSONException {
        return makeJsonForNative().toString();
    }
}
