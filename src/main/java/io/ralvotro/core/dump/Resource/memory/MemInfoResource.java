/*
 * Takes one snapshot of the system memory state in the constructor and serves it through the
 * Resource forms. The snapshot never refreshes, so current values need a new instance, and
 * construction needs the app context held by CoreContext.
 */
package io.ralvotro.core.dump.Resource.memory;

import android.app.ActivityManager;
import android.content.Context;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.dump.Resource.Resource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The system's memory state from ActivityManager.getMemoryInfo.
 */
public class MemInfoResource implements Resource {

    public ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();

    public MemInfoResource() {
        ActivityManager activityManager = (ActivityManager) CoreContext.getInstance().getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
        // getMemoryInfo fills the existing object in place.
        activityManager.getMemoryInfo(memoryInfo);
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // availMem, totalMem and threshold are byte counts, and low is the system's own
            // low-memory flag.
            json.put("avail", memoryInfo.availMem);
            json.put("total", memoryInfo.totalMem);
            json.put("threshold", memoryInfo.threshold);
            json.put("low", memoryInfo.lowMemory);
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
        // There is no array form; callers use toJson or toJsonString instead.
        return null;
    }
}
