/*
 * Captures one timed event within an activity, made up of its activity name, event name, start
 * time and end time. getDumpData converts it to a JSON object of type "event", reading the values
 * through the getters.
 */
package io.ralvotro.core.dump;

import org.json.JSONException;
import org.json.JSONObject;

public class EventRunTimeData implements DumpData {

    public String activityName = "";
    public String eventName = "";
    /**
     * Times are boxed Longs defaulting to 0, so setEndTime(null), setStartTime(null) or the
     * four-argument constructor can leave them null.
     */
    public Long startTime = 0L;
    public Long endTime = 0L;

    public EventRunTimeData() {
    }

    @Override
    public JSONObject getDumpData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type","event");
            jsonObject.put("activity_name", getActivityName());
            jsonObject.put("event_name", getEventName());
            jsonObject.put("start_time", getStartTime());
            jsonObject.put("end_time", getEndTime());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    public String getActivityName() {
        return activityName;
    }

    public Long getEndTime() {
        return endTime;
    }

    public String getEventName() {
        return eventName;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }


    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }


    public EventRunTimeData(String activityName, String eventName, Long startTime, Long endTime) {
        this.activityName = activityName;
        this.eventName = eventName;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
