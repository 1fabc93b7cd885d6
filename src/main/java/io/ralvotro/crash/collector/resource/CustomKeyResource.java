/*
 * Wraps the custom key log from CustomKeyCollector so it can be emitted as a JSON array of
 * one-entry objects; the object and string forms return null.
 */
package io.ralvotro.crash.collector.resource;

import io.ralvotro.core.dump.Resource.Resource;
import io.ralvotro.core.logs.CustomKeyCollector;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * Class : CustomKeyResource
 * <p>
 * CustomKey 를 저장하는 Resource
 *
 */

public class CustomKeyResource implements Resource {

    /**
     * Static, so each new instance replaces the list that every instance reads.
     */
    public static List<Map<String, String>> keyLogs = new ArrayList<Map<String, String>>();

    public CustomKeyResource() {
        this.keyLogs = CustomKeyCollector.getCustomKeyLog();
    }


    @Override
    public JSONObject toJson() {
        return null;
    }

    @Override
    public String toJsonString() {
        return null;
    }

    @Override
    public JSONArray toJsonArray() {
        JSONArray jsonArray = new JSONArray();

        try {
            // Walks from last to first, so [{a:1},{b:2}] becomes [{"b":"2"},{"a":"1"}].
            for(int i = keyLogs.size()-1; i >= 0; i--){
                Map<String,String> map = keyLogs.get(i);
                JSONObject objects = new JSONObject();
                // Only the first key the map's iterator yields is written; any other entries in
                // the same map are skipped.
                String key = map.keySet().iterator().next();
                objects.put(key,map.get(key));
                jsonArray.put(objects);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonArray;
    }
}
