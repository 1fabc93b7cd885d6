/*
 * Holds the event path list from EventPathManager and writes it out as a JSON array in list order.
 */
package io.ralvotro.crash.collector.resource;

import io.ralvotro.core.dump.Resource.Resource;
import io.ralvotro.core.eventpath.EventPathManager;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The user's path up to the crash (EventPathManager), oldest first.
 */
public class EventPathResource implements Resource {

    public List<JSONObject> eventPaths;

    public EventPathResource() {
        // No copy is made here. Whether later events show up depends on what getEventPathList
        // returns.
        eventPaths = EventPathManager.getInstance().getEventPathList();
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
        return new JSONArray(eventPaths);
    }
}
