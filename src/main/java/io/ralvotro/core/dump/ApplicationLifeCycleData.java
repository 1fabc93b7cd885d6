/*
 * Records a process start as a process name with a start time, and getDumpData serializes it into
 * a JSON object whose type is "start".
 */
package io.ralvotro.core.dump;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplicationLifeCycleData implements DumpData {

    /**
     * The no-argument constructor leaves an empty name and a zero time; the setters or the
     * two-argument constructor replace them.
     */
    public String processName = "";
    public long startTime = 0;

    public ApplicationLifeCycleData() {
    }

    @Override
    public JSONObject getDumpData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type","start");
            jsonObject.put("process_name", processName);
            jsonObject.put("start_time", startTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public String getProcessName() {
        return processName;
    }

    public long getStartTime() {
        return startTime;
    }


    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public ApplicationLifeCycleData(String processName, long startTime) {
        this.processName = processName;
        this.startTime = startTime;
    }
}
