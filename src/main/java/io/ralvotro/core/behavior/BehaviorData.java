/*
 * Holds one screen-visit record (screen name, start time and depth) and turns it into a JSON
 * object tagged with type "behavior" for the dump output; toString reuses that JSON form.
 */
package io.ralvotro.core.behavior;

import io.ralvotro.core.dump.DumpData;

import org.json.JSONException;
import org.json.JSONObject;

public class BehaviorData implements DumpData {

    public String screenName;
    public long datetime;
    public int depth;

    public BehaviorData(long dateTime, String screenName, int depth) {
        this.datetime = dateTime;
        this.screenName = screenName;
        this.depth = depth;
    }

    public long getDatetime() {
        return datetime;
    }

    public int getDepth() {
        return depth;
    }

    /**
     * The keys are fixed: screen_name, start_time (taken from datetime) and depth. A JSONException
     * is printed, and the partly filled object is still returned.
     */
    @Override
    public JSONObject getDumpData() {

        JSONObject dumpData = new JSONObject();
        try {
            dumpData.put("type", "behavior");
            dumpData.put("screen_name", screenName);
            dumpData.put("start_time", datetime);
            dumpData.put("depth", depth);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dumpData;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setDatetime(long datetime) {
        this.datetime = datetime;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    @Override
    public String toString() {
        // Each call builds a new JSON object, so the text always reflects the current field
        // values.
        return getDumpData().toString();
    }
}
