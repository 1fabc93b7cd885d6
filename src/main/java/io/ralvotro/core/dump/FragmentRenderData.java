/*
 * Describes one timed fragment lifecycle callback, naming its activity, its fragment and the
 * lifecycle step, and getDumpData emits it as a JSON object of type "fragment_render". The string
 * constants give callback names a caller can store in lifecycleName. The field accepts any string
 * and is written out unchanged.
 */
package io.ralvotro.core.dump;

import io.ralvotro.core.util.Logger;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentRenderData implements DumpData {
    /**
     * Each constant's value is the callback method name itself, e.g. VIEW_CREATED is
     * "onCreateView", so the JSON lifecycle_name reads as the method that ran.
     */
    public static final String ATTACHED = "onAttach";
    public static final String CREATED = "onCreate";
    public static final String VIEW_CREATED = "onCreateView";
    public static final String ACTIVITY_CREATED = "onActivityCreated";
    public static final String STARTED = "onStart";
    public static final String RESUMED = "onResume";
    public static final String PAUSED = "onPause";
    public static final String STOPPED = "onStop";
    public static final String VIEW_DESTROYED = "onDestroyView";
    public static final String DESTROYED = "onDestroy";
    public static final String DETACHED = "onDetach";

    /**
     * Names default to empty strings, so a record built with the no-argument constructor
     * serializes without null names.
     */
    public String activityName = "";
    public String fragmentName = "";
    public String lifecycleName = "";
    /**
     * Boxed Long times default to 0; the setters and the five-argument constructor accept null.
     */
    public Long startTime = 0L;
    public Long endTime = 0L;

    public FragmentRenderData() {
    }

    @Override
    public JSONObject getDumpData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", "fragment_render");
            jsonObject.put("activity_name", getActivityName());
            jsonObject.put("fragment_name", getFragmentName());
            jsonObject.put("lifecycle_name",getLifecycleName());
            jsonObject.put("start_time", getStartTime());
            jsonObject.put("end_time", getEndTime());
        } catch (JSONException e) {
            // A JSONException here goes to Logger with its full stack trace as text under the tag
            // "FragmentRenderData", and the partly filled object is still returned.
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            Logger.e("FragmentRenderData", sw.toString());
        }
        return jsonObject;
    }


    public String getActivityName() {
        return activityName;
    }

    public Long getEndTime() {
        return endTime;
    }

    public String getFragmentName() {
        return fragmentName;
    }

    public String getLifecycleName() { return lifecycleName; }

    public Long getStartTime() {
        return startTime;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }


    public void setFragmentName(String fragmentName) {
        this.fragmentName = fragmentName;
    }

    public void setLifecycleName(String lifecycleName) { this.lifecycleName = lifecycleName; }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }


    public FragmentRenderData(String activityName, String fragmentName, String lifecycleName, Long startTime, Long endTime) {
        this.activityName = activityName;
        this.fragmentName = fragmentName;
        this.lifecycleName = lifecycleName;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
