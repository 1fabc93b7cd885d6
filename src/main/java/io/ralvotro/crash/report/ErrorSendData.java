/*
 * Gathers one error's crash info, stacks, device, CPU, memory, event path and custom data into
 * fields, and toJSONObject turns them into a single JSON object with one key per part. Every field
 * except crashInfo and cpuResource is read without a null check, so those fields must be set
 * before the call.
 */
package io.ralvotro.crash.report;

import io.ralvotro.core.dump.Resource.memory.MemoryResource;
import io.ralvotro.core.dump.header.DeviceData;
import io.ralvotro.core.monitor.item.CPUMonitorItem;
import io.ralvotro.crash.collector.CrashInfoResource;
import io.ralvotro.crash.collector.resource.AllStackResource;
import io.ralvotro.crash.collector.resource.CPUResource;
import io.ralvotro.crash.collector.resource.CustomKeyResource;
import io.ralvotro.crash.collector.resource.CustomLogResource;
import io.ralvotro.crash.collector.resource.EventPathResource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "exception" part of an error report: what went wrong and the app's state at that moment.
 */
public class ErrorSendData {
    public String tag = "";
    public int rank;
    public CrashInfoResource crashInfo;
    public AllStackResource allCallstack;
    public DeviceData deviceData;
    public CPUResource cpuResource;
    public MemoryResource memoryResource;
    public EventPathResource eventpaths;
    public CustomKeyResource customKey;
    public CustomLogResource customLog;

    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("tag", tag);
        json.put("rank", rank);
        // Without crash info the "crash" key is left out entirely rather than written as null.
        if (crashInfo != null) {
            json.put("crash", crashInfo.toJson());
        }
        json.put("all_callstack", allCallstack.toJson());
        // The device block takes only these seven values from DeviceData, under shorter key names.
        JSONObject device = new JSONObject();
        device.put("os", deviceData.getDeviceOs());
        device.put("device", deviceData.getDeviceModel());
        device.put("brand", deviceData.getDeviceBrand());
        device.put("manufacturer", deviceData.getManufacturer());
        device.put("app", deviceData.getAppVersion());
        device.put("uuid", deviceData.getDevicesUUID());
        device.put("rooted", deviceData.isRooted());
        json.put("device", device);
        // The CPU sample exists only while the monitoring thread runs.
        if (CPUResource.cpuMonitorItem instanceof CPUMonitorItem) {
            // cpuResource is read only when that static sample holds a CPUMonitorItem; otherwise
            // "cpu_usage" is absent from the object.
            json.put("cpu_usage", cpuResource.getUsage());
        }
        json.put("memory", memoryResource.toJson());
        json.put("eventpaths", eventpaths.toJsonArray());
        json.put("custom_key", customKey.toJsonArray());
        json.put("custom_log", customLog.toJsonArray());
        return json;
    }
}
