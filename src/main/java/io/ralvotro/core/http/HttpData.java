/*
 * A mutable record of one HTTP exchange that network hooks fill field by field. isComplete decides
 * whether the record is worth keeping. getUrl rebuilds a readable URL from the parts, and toJson
 * flattens everything, including any addon text, into one object for the dump.
 */
package io.ralvotro.core.http;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One HTTP exchange as the hooks see it; the record is kept once isComplete.
 */
public class HttpData {
    public String protocol;
    public String method;
    public String hostName;
    public String pathName;
    /**
     * -1 means unknown, and getUrl then leaves the port out.
     */
    public int port = -1;
    public String status;
    public String params;
    /**
     * 0 means not set yet, and isComplete needs a value above 0.
     */
    public long startTime = 0;
    public long endTime = 0;
    /**
     * Optional. toJson adds an "addon" key only when this is set.
     */
    public AddonData addonData;

    public HttpData() {
    }

    public HttpData(String protocol) {
        this.protocol = protocol;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getMethod() {
        return method;
    }

    public String getHostName() {
        return hostName;
    }

    public String getPathName() {
        return pathName;
    }

    public int getPort() {
        return port;
    }

    public String getStatus() {
        return status;
    }

    public String getParams() {
        return params;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public AddonData getAddonData() {
        return addonData;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setPathName(String pathName) {
        this.pathName = pathName;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setAddonData(AddonData addonData) {
        this.addonData = addonData;
    }

    /**
     * Host, path, method and status are known, and the exchange has a start and an end.
     */
    public boolean isComplete() {
        // endTime may equal startTime, so an exchange of zero length still counts. params, port
        // and protocol are not checked.
        return hostName != null && pathName != null && method != null && status != null
                && startTime > 0 && endTime >= startTime;
    }

    /**
     * scheme://host[:port]path, the port left out when it is the scheme's default or unknown. Where
     * protocol holds an HTTP version (as OkHttp reports it) rather than a scheme, port 443 means https.
     */
    public String getUrl() {
        // A null protocol becomes empty and is then handled by the port test below.
        String scheme = protocol == null ? "" : protocol.toLowerCase();
        if (!scheme.equals("http") && !scheme.equals("https")) {
            // Example: with protocol "HTTP/1.1", port 443 gives https and port 8080 gives http.
            scheme = port == 443 ? "https" : "http";
        }
        // Example: https on port 443 leaves the port out, while http on port 8443 adds ":8443".
        boolean defaultPort = port == -1 || (port == 80 && scheme.equals("http")) || (port == 443 && scheme.equals("https"));
        String host = hostName == null ? "" : hostName;
        return scheme + "://" + host + (defaultPort || host.contains(":") ? "" : ":" + port) + (pathName == null ? "" : pathName);
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        // JSONObject.put with a null value removes the key, so string fields that were never set
        // are left out of the object rather than written as null.
        try {
            json.put("url", getUrl());
            json.put("protocol", protocol);
            json.put("method", method);
            json.put("host_name", hostName);
            json.put("path_name", pathName);
            json.put("port", port);
            json.put("status", status);
            json.put("params", params);
            json.put("start_time", startTime);
            json.put("end_time", endTime);
            if (addonData != null) {
                json.put("addon", addonData.getData());
            }
        } catch (JSONException e) {
            // The object built so far is returned either way.
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String toString() {
        // The JSON is rebuilt on each call, so the string always shows the current field values.
        return toJson().toString();
    }
}
