/*
 * Captures the stack of every live thread once, in the constructor. toJson writes it as a JSON
 * object whose keys are thread names and whose values are arrays of frame strings. The captured
 * map is not changed afterwards, so repeated toJson calls give the same result.
 */
package io.ralvotro.core.dump.Resource.stacktrace;

import io.ralvotro.core.dump.Resource.Resource;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stack of every live thread, keyed by thread name, taken at construction.
 */
public class ThreadTraceResource implements Resource {

    public HashMap<String, List<StackTraceElement>> allThreadTracing = new HashMap<>();

    public ThreadTraceResource() {
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            // Thread names need not be unique. A later thread with the same name replaces the
            // earlier one, so the map can hold fewer entries than there were threads.
            allThreadTracing.put(entry.getKey().getName(), Arrays.asList(entry.getValue()));
        }
    }

    public HashMap<String, List<StackTraceElement>> getAllThreadTracing() {
        return allThreadTracing;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, List<StackTraceElement>> entry : allThreadTracing.entrySet()) {
                JSONArray frames = new JSONArray();
                for (StackTraceElement element : entry.getValue()) {
                    // Each frame is written with StackTraceElement.toString, in the order that
                    // getAllStackTraces returns it.
                    frames.put(element.toString());
                }
                json.put(entry.getKey(), frames);
            }
        } catch (JSONException e) {
            // A failing put is only printed, and the threads written up to that point are kept.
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
        return null;
    }
}
