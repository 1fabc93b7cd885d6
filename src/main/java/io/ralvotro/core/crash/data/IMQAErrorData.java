/*
 * Collects the error's origin, call stacks, device state and event path. toJSONObject turns them
 * into the flat JSON object that the report nests. The key names are lower case and some differ
 * from the field names, so any change to the output format belongs in toJSONObject rather than in
 * the fields.
 */
package io.ralvotro.core.crash.data;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The error part of a crash report built by IMQAExceptionFactory.
 */
public class IMQAErrorData {
    public String errorName;
    public String errorClassName;
    public int lineNum;
    public String lastActivity;
    public String crashCallstack;
    public String tag;
    public int rank;
    public HashMap<String, String> all_callstack;
    public int gpson;
    public int wifion;
    public int mobileon;
    public int scrwidth;
    public int scrheight;
    public int batterylevel;
    public long availsdcard;
    public int rooted;
    public int cpuusage;
    public long appmemtotal;
    public long appmemfree;
    public long appmemmax;
    public long appmemalloc;
    public int sysmemlow;
    public float xdpi;
    public float ydpi;
    public int scrorientation;
    public List<JSONObject> eventpaths;

    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        // Android's JSONObject.put removes the key when the value is null. Unset strings, a null
        // all_callstack and a null eventpaths therefore leave their keys out instead of writing
        // null.
        json.put("errorname", errorName);
        json.put("errorclassname", errorClassName);
        json.put("linenum", lineNum);
        json.put("lastactivity", lastActivity);
        // The field crashCallstack is written under the key callstack.
        json.put("callstack", crashCallstack);
        json.put("tag", tag);
        json.put("rank", rank);
        // The map becomes a nested object with the same keys as the map.
        json.put("all_callstack", all_callstack == null ? null : new JSONObject(all_callstack));
        json.put("gpson", gpson);
        json.put("wifion", wifion);
        json.put("mobileon", mobileon);
        json.put("scrwidth", scrwidth);
        json.put("scrheight", scrheight);
        json.put("batterylevel", batterylevel);
        json.put("availsdcard", availsdcard);
        json.put("rooted", rooted);
        json.put("cpuusage", cpuusage);
        json.put("appmemtotal", appmemtotal);
        json.put("appmemfree", appmemfree);
        json.put("appmemmax", appmemmax);
        json.put("appmemalloc", appmemalloc);
        json.put("sysmemlow", sysmemlow);
        // The float dpi values widen to double. A NaN or infinite value makes put throw
        // JSONException, and this method passes that exception on to its caller.
        json.put("xdpi", xdpi);
        json.put("ydpi", ydpi);
        json.put("scrorientation", scrorientation);
        // The list of event path items becomes a JSON array of those same objects.
        json.put("eventpaths", eventpaths == null ? null : new JSONArray(eventpaths));
        return json;
    }
}
