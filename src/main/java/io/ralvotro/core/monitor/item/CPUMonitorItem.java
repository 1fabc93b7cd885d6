/*
 * Holds ten CPU tick counters in parallel arrays that are indexed by position in label. items
 * keeps the raw counters and itemUsages the difference from the sample before. Both start at -1,
 * so isNew can spot an unfilled sample. toJson reports only the differences, keyed by label.
 */
package io.ralvotro.core.monitor.item;

import io.ralvotro.core.monitor.MonitorItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The system-wide tick counters of the first line of /proc/stat, with the ticks since the sample
 * before.
 */
public class CPUMonitorItem implements MonitorItem {

    /**
     * Index i in items and itemUsages belongs to label[i]. init and toJson loop over label.length,
     * so the arrays must be at least that long.
     */
    public String[] label = {"user", "nice", "system", "idle", "iowait", "irq", "softirq", "steal", "guest", "guest_nice"};
    /**
     * The raw cumulative ticks as read, or -1 until they are set.
     */
    public int[] items = new int[10];
    /**
     * Filled only through the *Usage setters, or -1 until then. These values, not items, are what
     * toJson writes.
     */
    public int[] itemUsages = new int[10];

    public CPUMonitorItem() {
        // Marks every slot as unknown, so a new item reports isNew until it is filled.
        init();
    }

    public int getUser() { return items[0]; }
    public int getNice() { return items[1]; }
    public int getSystem() { return items[2]; }
    public int getIdle() { return items[3]; }
    public int getIowait() { return items[4]; }
    public int getIrq() { return items[5]; }
    public int getSoftirq() { return items[6]; }
    public int getSteal() { return items[7]; }
    public int getGuest() { return items[8]; }
    public int getGuest_nice() { return items[9]; }

    public void setUser(int value) { items[0] = value; }
    public void setNice(int value) { items[1] = value; }
    public void setSystem(int value) { items[2] = value; }
    public void setIdle(int value) { items[3] = value; }
    public void setIowait(int value) { items[4] = value; }
    public void setIrq(int value) { items[5] = value; }
    public void setSoftirq(int value) { items[6] = value; }
    public void setSteal(int value) { items[7] = value; }
    public void setGuest(int value) { items[8] = value; }
    public void setGuest_nice(int value) { items[9] = value; }

    /**
     * Usage getters exist only for the first four counters. The rest can be read through
     * itemUsages or toJson.
     */
    public int getUserUsage() { return itemUsages[0]; }
    public int getNiceUsage() { return itemUsages[1]; }
    public int getSystemUsage() { return itemUsages[2]; }
    public int getIdleUsage() { return itemUsages[3]; }

    public void setUserUsage(int value) { itemUsages[0] = value; }
    public void setNiceUsage(int value) { itemUsages[1] = value; }
    public void setSystemUsage(int value) { itemUsages[2] = value; }
    public void setIdleUsage(int value) { itemUsages[3] = value; }
    public void setIowaitUsage(int value) { itemUsages[4] = value; }
    public void setIrqUsage(int value) { itemUsages[5] = value; }
    public void setSoftirqUsage(int value) { itemUsages[6] = value; }
    public void setStealUsage(int value) { itemUsages[7] = value; }
    public void setGuestUsage(int value) { itemUsages[8] = value; }
    public void setGuest_niceUsage(int value) { itemUsages[9] = value; }

    @Override
    public void init() {
        for (int index = 0; index < label.length; index++) {
            items[index] = -1;
            itemUsages[index] = -1;
        }
    }

    @Override
    public boolean isNew() {
        // Only user is checked, so a sample with user set but the other counters unset is not new.
        return items[0] < 0;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            for (int index = 0; index < label.length; index++) {
                // Differences are written, not raw counters. A slot that was never set comes out
                // as -1.
                jsonObject.put(label[index], itemUsages[index]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public String toJsonString() {
        return toJson().toString();
    }

    @Override
    public String toLogString() {
        return toJsonString();
    }

    @Override
    public JSONArray toJsonArray() {
        // This item type gives null here. Use toJson for its content.
        return null;
    }
}
