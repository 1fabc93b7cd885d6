/*
 * Keeps a bounded list of timestamped items in a singleton. createEventPathItem appends, clear
 * empties and getEventPathList copies, all under the list's own lock, so threads can keep
 * recording while a crash report reads. The list holds at most MAX_ITEMS, and the oldest item is
 * dropped first.
 */
package io.ralvotro.core.eventpath;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's recent path through the app (screens, events and breadcrumbs), sent with a crash.
 * Type 0 is a screen, 1 an event, 2 a breadcrumb left by the app.
 */
public class EventPathManager {

    public static final int MAX_ITEMS = 100;
    public static EventPathManager eventPathManager = new EventPathManager();

    public List<JSONObject> eventPathList = new ArrayList<>();

    public static EventPathManager getInstance() {
        return eventPathManager;
    }

    public static void createEventPathItem(int type, String message) {
        JSONObject item = new JSONObject();
        try {
            item.put("type", type);
            item.put("message", message);
            item.put("time", System.currentTimeMillis());
        } catch (JSONException e) {
            // A failed put is only printed, and the partial item is still added.
            e.printStackTrace();
        }
        List<JSONObject> list = getInstance().eventPathList;
        synchronized (list) {
            list.add(item);
            // Adding the 101st item removes index 0, so the list stays at 100 with the newest item
            // last.
            if (list.size() > MAX_ITEMS) {
                list.remove(0);
            }
        }
    }

    public static void clear() {
        List<JSONObject> list = getInstance().eventPathList;
        synchronized (list) {
            list.clear();
        }
    }

    public List<JSONObject> getEventPathList() {
        synchronized (eventPathList) {
            // Returns a copy, so the caller can iterate over it while other threads keep adding.
            return new ArrayList<>(eventPathList);
        }
    }
}
