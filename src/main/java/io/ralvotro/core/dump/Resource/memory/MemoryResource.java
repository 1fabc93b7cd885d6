/*
 * Reads the heap figures from Runtime once, in the constructor, and the low-memory flag from
 * ActivityManager, so every getter and toJson return the same snapshot. The allocated figure is
 * derived rather than read.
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
 * The app's Java heap (total, free, max, allocated) and the system's low-memory flag, read at
 * construction.
 */
public class MemoryResource implements Resource {

    public long totalMemory;
    public long freeMemory;
    public long maxMemory;
    public boolean lowMemory;

    public MemoryResource() {
        Runtime runtime = Runtime.getRuntime();
        // totalMemory is the heap currently reserved, which can grow up to maxMemory, and
        // freeMemory is the unused part of totalMemory.
        totalMemory = runtime.totalMemory();
        freeMemory = runtime.freeMemory();
        maxMemory = runtime.maxMemory();
        try {
            ActivityManager activityManager = (ActivityManager) CoreContext.getInstance().getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            lowMemory = memoryInfo.lowMemory;
        } catch (Exception e) {
            // Any failure, such as a missing context, reports the system as not low on memory
            // instead of failing construction.
            lowMemory = false;
        }
    }

    public long getTotalMemory() {
        return totalMemory;
    }

    public long getFreeMemory() {
        return freeMemory;
    }

    public long getMaxMemory() {
        return maxMemory;
    }

    public long getAllocMemory() {
        // Heap in use: for example, a total of 64 MB with 16 MB free gives 48 MB.
        return totalMemory - freeMemory;
    }

    public boolean isLowMemory() {
        return lowMemory;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("total", getTotalMemory());
            json.put("free", getFreeMemory());
            json.put("max", getMaxMemory());
            json.put("alloc", getAllocMemory());
            json.put("low", isLowMemory());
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
