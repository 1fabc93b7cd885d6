/*
 * Wraps a single frames-per-second value in which -1 means no count yet. init and isNew work from
 * that value, and toJson writes it under "fps".
 */
package io.ralvotro.core.monitor.item;

import io.ralvotro.core.monitor.MonitorItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Frames drawn in the last second, counted by FrameMonitor.
 */
public class FrameMonitorItem implements MonitorItem {

    /**
     * -1 until a count is set. A count of 0 is a real reading: no frames were drawn.
     */
    public int framePerSecond = -1;

    public int getFramePerSecond() {
        return framePerSecond;
    }

    public void setFramePerSecond(int framePerSecond) {
        this.framePerSecond = framePerSecond;
    }

    @Override
    public void init() {
        framePerSecond = -1;
    }

    @Override
    public boolean isNew() {
        return framePerSecond < 0;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Written as it is, so an item that was never set gives fps -1.
            jsonObject.put("fps", framePerSecond);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public String toJsonString() {
        return toJson().toString();
    }

    @Override
    public String toLogString() {
        return toJsonString();
    }

    @Override
    public JSONArray toJsonArray() {
        return null;
    }
}
