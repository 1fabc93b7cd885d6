/*
 * Wraps one value and converts it either way. toJson hands the value to JSONObject.wrap, while
 * toMap and fromJson recurse through nested objects and arrays into HashMaps and ArrayLists.
 */
package app.toast.core.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Converts between org.json values and plain maps and lists.
 */
public class JsonWrapper {

    public final Object value;

    public JsonWrapper(Object value) {
        this.value = value;
    }

    /**
     * The wrapped value as org.json: a map becomes a JSONObject, a collection a JSONArray.
     */
    public Object toJson() {
        return JSONObject.wrap(value);
    }

    /**
     * The wrapped JSONObject as a map; nested objects and arrays become maps and lists.
     */
    public Map<String, Object> toMap() throws JSONException {
        // The cast throws ClassCastException if the wrapped value is not a JSONObject.
        return toMap((JSONObject) value);
    }

    public static Map<String, Object> toMap(JSONObject json) throws JSONException {
        // A HashMap keeps no key order, so the map's iteration order can differ from the order in
        // the JSON text.
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, fromJson(json.get(key)));
        }
        return map;
    }

    public static Object fromJson(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            // Array elements keep their order, and each one is converted recursively.
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.get(i)));
            }
            return list;
        }
        // JSONObject.NULL becomes Java null, and strings, numbers and booleans pass through
        // unchanged. For example, [1,{"a":null}] becomes a list holding 1 and a map with "a"
        // mapped to null.
        return value == JSONObject.NULL ? null : value;
    }
}
