/*
 * Captures a throwable's stack text and its parsed location when it is constructed, then writes
 * them out as the crash info object.
 */
package io.ralvotro.crash.collector;

import io.ralvotro.core.crash.IMQACrashCallstack;
import io.ralvotro.core.crash.data.CallStackData;
import io.ralvotro.core.dump.Resource.Resource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The crashing throwable: its stack trace and where it was thrown.
 */
public class CrashInfoResource implements Resource {

    public String callstack;
    public CallStackData callStackData;

    public CrashInfoResource(Throwable throwable) {
        callstack = IMQACrashCallstack.getCallStack(throwable);
        // Parsing reuses the text from the line above, so both views describe the same trace.
        callStackData = IMQACrashCallstack.ParseStackTrace(throwable, callstack);
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so a null field is left out of the
            // object rather than written as null.
            json.put("errorname", callStackData.errorName);
            json.put("errorclassname", callStackData.className);
            json.put("linenum", callStackData.lineNum);
            json.put("lastactivity", callStackData.activityName);
            json.put("callstack", callstack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String toJsonString() {
        return toJson().toString();
    }

    @Override
    public JSONArray toJsonArray() {
        // Only the object form is given. toJsonArray returns null.
        return null;
    }
}
