/*
 * Copies the custom log list when constructed, so later logging does not change this resource. It
 * writes the list out as a JSON array in reverse order.
 */
package io.ralvotro.crash.collector.resource;

import io.ralvotro.core.dump.Resource.Resource;
import io.ralvotro.core.logs.CustomLogCollector;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The app's own log lines (CustomLogCollector), newest first.
 */
public class CustomLogResource implements Resource {

    public List<String> logs;

    public CustomLogResource() {
        logs = new ArrayList<>(CustomLogCollector.getCustomLog());
    }

    @Override
    public JSONObject toJson() {
        // Only the array form is given. toJson returns null.
        return null;
    }

    @Override
    public String toJsonString() {
        return toJsonArray().toString();
    }

    @Override
    public JSONArray toJsonArray() {
        JSONArray jsonArray = new JSONArray();
        // Example: logs [a, b, c] become ["c","b","a"].
        for (int i = logs.size() - 1; i >= 0; i--) {
            jsonArray.put(logs.get(i));
        }
        return jsonArray;
    }
}
