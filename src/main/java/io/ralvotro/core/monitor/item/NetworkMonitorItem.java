/*
 * Holds twelve TrafficStats counters in parallel arrays keyed by position in label. items holds
 * the current readings and itemUsages the change since the sample before. Both start at -1.
 * setUsage works out a change from an old value that the caller passes in, and toJson writes only
 * the changes.
 */
package io.ralvotro.core.monitor.item;

import io.ralvotro.core.monitor.MonitorItem;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * TrafficStats byte and packet counters (total, mobile, this uid; received and sent), with the
 * change since the sample before, keyed by the short names trb..utp.
 */
public class NetworkMonitorItem implements MonitorItem {

    /**
     * Index i in items and itemUsages belongs to label.get(i). setUsage finds its slot through
     * this list, so its order must match the setters' indexes.
     */
    public List<String> label = Arrays.asList("trb", "ttb", "trp", "ttp", "mrb", "mtb", "mrp", "mtp", "urb", "utb", "urp", "utp");
    /**
     * The current readings, or -1 until a setter fills them.
     */
    public long[] items = new long[12];
    /**
     * The changes, filled only by setUsage, or -1 until then.
     */
    public long[] itemUsages = new long[12];

    public NetworkMonitorItem() {
        init();
    }

    public long getTrb() { return items[0]; }
    public long getTtb() { return items[1]; }
    public long getTrp() { return items[2]; }
    public long getTtp() { return items[3]; }
    public long getMrb() { return items[4]; }
    public long getMtb() { return items[5]; }
    public long getMrp() { return items[6]; }
    public long getMtp() { return items[7]; }
    public long getUrb() { return items[8]; }
    public long getUtb() { return items[9]; }
    public long getUrp() { return items[10]; }
    public long getUtp() { return items[11]; }

    public void setTrb(long value) { items[0] = value; }
    public void setTtb(long value) { items[1] = value; }
    public void setTrp(long value) { items[2] = value; }
    public void setTtp(long value) { items[3] = value; }
    public void setMrb(long value) { items[4] = value; }
    public void setMtb(long value) { items[5] = value; }
    public void setMrp(long value) { items[6] = value; }
    public void setMtp(long value) { items[7] = value; }
    public void setUrb(long value) { items[8] = value; }
    public void setUtb(long value) { items[9] = value; }
    public void setUrp(long value) { items[10] = value; }
    public void setUtp(long value) { items[11] = value; }

    /**
     * Stores the change of the named counter against its previous value.
     */
    public void setUsage(String key, long oldValue) {
        // Example: after setTrb(5000), setUsage("trb", 4200) stores 800 in itemUsages[0]. Set the
        // current value first. If oldValue is still -1 from init, the stored change is the current
        // value plus one. An unknown key gives index -1, and the array access then throws.
        int index = label.indexOf(key);
        itemUsages[index] = items[index] - oldValue;
    }

    @Override
    public void init() {
        // Fills every slot of both arrays, whatever the length of label.
        Arrays.fill(items, -1);
        Arrays.fill(itemUsages, -1);
    }

    @Override
    public boolean isNew() {
        // Only the first counter decides whether the item is new.
        return items[0] < 0;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            for (int index = 0; index < label.size(); index++) {
                // Only changes are written. A slot that setUsage never reached stays -1.
                jsonObject.put(label.get(index), itemUsages[index]);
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
        return null;
    }
}
