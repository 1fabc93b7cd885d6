/*
 * Holds a log entry as a map from field names to values, with typed readers over known keys. Every
 * string reader goes through getString, so a value of any type reads as its text.
 */
package com.pridalio.android.logger;

import java.util.HashMap;
import java.util.Map;

/**
 * One log entry: its fields by name. The queue's enricher fills the fields below that are unset,
 * and the entry is sent as one JSON object.
 */
public class LogData extends HashMap<String, Object> {

    /**
     * Needed because HashMap is Serializable.
     */
    public static final long serialVersionUID = 1L;

    public LogData() {
    }

    /**
     * Copies the entries of the given map, but the values themselves are shared with it.
     */
    public LogData(Map<String, Object> log) {
        super(log);
    }

    /** The project name. */
    public String getProjectName() {
        return getString("projectName");
    }

    /** The project version. */
    public String getProjectVersion() {
        return getString("projectVersion");
    }

    /** The log type. */
    public String getLogType() {
        return getString("logType");
    }

    /** The log version (the API version name). */
    public String getLogVersion() {
        return getString("logVersion");
    }

    /** The log source. */
    public String getLogSource() {
        return getString("logSource");
    }

    /** The creation time in milliseconds, 0 when unset. */
    public long getCreateTime() {
        // A number of any boxed type is narrowed to long, so a Double 1.5 reads as 1. A String
        // such as "123" is not a Number, so it reads as 0.
        Object value = get("createTime");
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    /** The transaction ID that the server's result for this entry carries back. */
    public String getTransactionId() {
        // The key is spelled transactionID, with a capital ID, unlike the other keys.
        return getString("transactionID");
    }

    /** Sets the creation time in milliseconds. */
    public void setCreateTime(long createTime) {
        // Stored as a boxed Long, which getCreateTime reads back unchanged.
        put("createTime", createTime);
    }

    public final String getString(String key) {
        Object value = get(key);
        // A stored Integer 5 reads as "5", and a missing key or a null value reads as null.
        return value != null ? value.toString() : null;
    }
}
