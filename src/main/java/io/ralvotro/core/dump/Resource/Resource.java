/*
 * Three forms of the same state. An implementation without an array form may return null from
 * toJsonArray.
 */
package io.ralvotro.core.dump.Resource;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A piece of device or app state that a dump or crash report carries as JSON.
 */
public interface Resource {
    JSONObject toJson();

    String toJsonString();

    JSONArray toJsonArray();
}
