/*
 * Holds a crash report's device header and its error data. toJSONObject writes them as one JSON
 * object, with the error nested under exception. A JSONException from either level reaches the
 * caller rather than being caught.
 */
package io.ralvotro.core.crash.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A crash report of the older path (IMQAExceptionFactory, IMQACrashUploadTask): device header plus
 * error data.
 */
public class IMQAReportData {
    public long boottime;
    public String imqaVersion;
    public String uuid;
    public String projectKey;
    public String datetime;
    public String appversion;
    public String osversion;
    public String device;
    public String kernelversion;
    public String locale;
    public String carrier;
    public String stage;
    public String build_id;
    public String version_code;
    public String version_name;
    public String architecture;
    public int rooted;
    public int sysmemlow;
    public String manufacturer;
    public IMQAErrorData errorData;

    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("boottime", boottime);
        json.put("imqa_version", imqaVersion);
        json.put("uuid", uuid);
        // Several keys differ from the field names, such as project_key for projectKey, so this
        // method is the only place that maps them.
        json.put("project_key", projectKey);
        json.put("datetime", datetime);
        json.put("appversion", appversion);
        json.put("osversion", osversion);
        json.put("device", device);
        json.put("kernelversion", kernelversion);
        json.put("locale", locale);
        json.put("carrier", carrier);
        json.put("stage", stage);
        json.put("build_id", build_id);
        json.put("version_code", version_code);
        json.put("version_name", version_name);
        json.put("architecture", architecture);
        json.put("rooted", rooted);
        json.put("sysmemlow", sysmemlow);
        json.put("manufacturer", manufacturer);
        // A null errorData leaves out the exception key, because put removes a key given null. The
        // same holds for every null string field above.
        json.put("exception", errorData == null ? null : errorData.toJSONObject());
        return json;
    }
}
