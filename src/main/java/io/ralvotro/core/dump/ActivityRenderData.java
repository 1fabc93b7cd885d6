/*
 * Records the timing of one activity lifecycle step, and getDumpData turns it into a dump record
 * by reading the public getters. Because the defaults are empty names and zero times, an unfilled
 * record still serializes every key.
 */
package io.ralvotro.core.dump;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Timing record for one activity lifecycle callback, serialized with type "render"; the constants
 * are the names to store in lifecycleName.
 */
public class ActivityRenderData implements DumpData {
    /**
     * The values equal the Android Activity callback method names, as in FragmentRenderData.
     */
    public static final String CREATED = "onCreate";
    public static final String STARTED = "onStart";
    public static final String RESUMED = "onResume";

    public String activityName = "";
    public String lifecycleName = "";
    public Long startTime = 0L;
    public Long endTime = 0L;

    public ActivityRenderData() {
    }

    /**
     * Takes boxed Longs, so a null time can be passed in. getDumpData then drops that key, because
     * put removes a key given null.
     */
    public ActivityRenderData(String activityName, String lifecycleName, Long startTime, Long endTime) {
        this.activityName = activityName;
        this.lifecycleName = lifecycleName;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public JSONObject getDumpData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", "render");
            jsonObject.put("activity_name", getActivityName());
            jsonObject.put("lifecycle_name", getLifecycleName());
            jsonObject.put("start_time", getStartTime());
            jsonObject.put("end_time", getEndTime());
        } catch (JSONException e) {
            // The exception is only printed, so the returned record may lack the keys that follow
            // the failing one.
            e.printStackTrace();
        }
        return jsonObject;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getLifecycleName() {
        return lifecycleName;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Long getEndTime() {
        return endTime;
    }
}
