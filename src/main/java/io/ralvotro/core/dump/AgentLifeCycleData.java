/*
 * Holds one agent lifecycle transition, which is one of four cycle states plus a start time, and
 * renders it as a JSON object tagged "agent_lifecycle" through getDumpData. Its fields are public
 * and are also reachable through getters and setters.
 */
package io.ralvotro.core.dump;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentLifeCycleData implements DumpData {
    public enum AgentCycle {
        STOP,
        BACKGROUND,
        FOREGROUND,
        FORCE_STOP,
    }

    /**
     * Defaults to STOP with start time 0 when the no-argument constructor is used, so an unset
     * record still serializes with both keys present.
     */
    public AgentCycle cycleName = AgentCycle.STOP;
    public long startTime = 0;

    public AgentLifeCycleData() {
    }

    public AgentCycle getCycleName() {
        return cycleName;
    }

    @Override
    public JSONObject getDumpData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type","agent_lifecycle");
            jsonObject.put("cycle_name",cycleName);
            jsonObject.put("start_time",startTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setCycleName(AgentCycle cycleName) {
        this.cycleName = cycleName;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public AgentLifeCycleData(AgentCycle cycleName, long startTime) {
        this.cycleName = cycleName;
        this.startTime = startTime;
    }
}
