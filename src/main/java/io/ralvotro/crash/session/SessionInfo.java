/*
 * Plain holder for the session header, which toJSONObject writes out with snake_case keys.
 */
package io.ralvotro.crash.session;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Who is reporting: project, device and app, and when the session started.
 */
public class SessionInfo {
    public String projectKey;
    public String uuid;
    public String packageName;
    public String appVersion;
    public String osVersion;
    public String device;
    public String brand;
    public String flavor;
    public long bootTime;
    /**
     * Milliseconds since the epoch when SessionInfoFactory fills it.
     */
    public long sendTime;

    /**
     * JSONObject.put with a null value removes the key, so any string field left unset is simply
     * missing from the result.
     */
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("project_key", projectKey);
        json.put("uuid", uuid);
        json.put("package_name", packageName);
        json.put("app_version", appVersion);
        json.put("os_version", osVersion);
        json.put("device", device);
        json.put("brand", brand);
        json.put("flavor", flavor);
        json.put("boot_time", bootTime);
        json.put("send_time", sendTime);
        return json;
    }
}
