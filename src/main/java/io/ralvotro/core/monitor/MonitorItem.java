/*
 * Sample contract: isNew tells an unfilled sample apart, and the to* methods give its serialized
 * forms.
 */
package io.ralvotro.core.monitor;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One sample taken by a Monitor.
 */
public interface MonitorItem {
    void init();

    boolean isNew();

    JSONObject toJson();

    String toJsonString();

    String toLogString();

    JSONArray toJsonArray();
}
