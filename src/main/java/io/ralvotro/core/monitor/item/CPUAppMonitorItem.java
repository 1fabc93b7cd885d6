/*
 * Keeps per-process CPU time counters named utime, stime, cutime, cstime and starttime, each
 * paired with a usage value, and turns the usage values into a single JSON figure. Both arrays are
 * indexed by a label's position, so index 0 is utime through index 4 for starttime, and every
 * getter and setter reads or writes a fixed slot. toJsonString reads a clock rate from
 * CPUProcessorInfo and divides the summed usage of the first four slots by it. toJson and
 * toLogString both build on that string.
 */
package io.ralvotro.core.monitor.item;

import io.ralvotro.core.dump.Resource.cpu.CPUProcessorInfo;
import io.ralvotro.core.monitor.MonitorItem;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CPUAppMonitorItem implements MonitorItem {

    /**
     * Names for the slots of items and itemUsages; init walks this array's length, so it decides
     * how many slots are reset.
     */
    public String[] label = {"utime", "stime", "cutime", "cstime", "starttime"};
    /**
     * Raw counter values, where -1 marks a slot not yet set; isNew relies on that for slot 0.
     */
    public long[] items = {-1, -1, -1, -1, -1, -1};

    /**
     * Usage values that toJsonString adds together; slot 4 (starttime) is stored but is not part
     * of that sum.
     */
    public int[] itemUsages = {-1, -1, -1, -1, -1, -1};

    public CPUAppMonitorItem() {
        init();
    }

    /**
     * Return cstime
     *
     * @return
     */
    public long getCstime() {
        return items[3];
    }

    /**
     * Return cstime usage
     *
     * @return
     */
    public int getCstimeUsage() {
        return itemUsages[3];
    }

    /**
     * Return cutime
     *
     * @return
     */
    public long getCutime() {
        return items[2];
    }

    /**
     * Return cutime usage
     *
     * @return
     */
    public int getCutimeUsage() {
        return itemUsages[2];
    }

    /**
     * Return starttime
     *
     * @return
     */
    public long getStarttime() {
        return items[4];
    }

    /**
     * Return starttime usage
     *
     * @return
     */
    public int getStarttimeUsage() {
        return itemUsages[4];
    }

    /**
     * Return stime
     *
     * @return
     */
    public long getStime() {
        return items[1];
    }

    /**
     * Return stime usage
     *
     * @return
     */
    public int getStimeUsage() {
        return itemUsages[1];
    }

    /**
     * Return utime
     *
     * @return
     */
    public long getUtime() {
        return items[0];
    }

    /**
     * Return utime usage
     *
     * @return
     */
    public int getUtimeUsage() {
        return itemUsages[0];
    }

    /**
     * Sets the first label.length slots of both arrays back to -1, which makes isNew true again.
     */
    @Override
    public void init() {
        for (int index = 0; index < label.length; index++) {
            items[index] = -1;
            itemUsages[index] = -1;
        }
    }

    /**
     * True until setUtime stores a value of zero or more.
     */
    @Override
    public boolean isNew() {
        return items[0] < 0;

    }

    public void setCstime(long cstime) {
        this.items[3] = cstime;
    }

    public void setCstimeUsage(int cstimeUsage) {
        this.itemUsages[3] = cstimeUsage;
    }

    public void setCutime(long cutime) {
        this.items[2] = cutime;
    }

    public void setCutimeUsage(int cutimeUsage) {
        this.itemUsages[2] = cutimeUsage;
    }

    public void setStarttime(long starttime) {
        this.items[4] = starttime;
    }

    public void setStarttimeUsage(int starttimeUsage) {
        this.itemUsages[4] = starttimeUsage;
    }

    public void setStime(long stime) {
        this.items[1] = stime;
    }

    public void setStimeUsage(int stimeUsage) {
        this.itemUsages[1] = stimeUsage;
    }

    public void setUtime(long utime) {
        this.items[0] = utime;
    }

    public void setUtimeUsage(int utimeUsage) {
        this.itemUsages[0] = utimeUsage;
    }

    /**
     * Parses the string from toJsonString; when a failure has made that string empty, parsing
     * throws and the empty object made first is returned instead.
     */
    @Override
    public JSONObject toJson() {
        JSONObject cpuAppMonitorItem = new JSONObject();
        try {
            cpuAppMonitorItem = new JSONObject(toJsonString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cpuAppMonitorItem;
    }

    @Override
    public String toJsonString() {
        try {
            StringBuilder sb = new StringBuilder();
            double cpuUsage = -1;
            Logger.d("Common", LogOption.Type.RESOURCE, "CPU_APP", "Get Process info");


            // When several entries carry a "cpu MHz" value, the loop keeps the last one it reads.
            for (Map<String, String> cpuInfo : CPUProcessorInfo.getInstance().getCpuInfoList()) {

                if (cpuInfo.get("cpu MHz") != null) {
                    Logger.d("Common", LogOption.Type.RESOURCE, "CPU_APP", cpuInfo.get("cpu MHz") + "");

                    // A value that fails to parse throws out to the catch at the end, so the
                    // method returns an empty string.
                    cpuUsage = Double.parseDouble(cpuInfo.get("cpu MHz"));
                }

            }

            double usage = 0;
            // With no positive clock rate, the result stays at usage 0.
            if (cpuUsage > 0) {


                Logger.d("Common", LogOption.Type.RESOURCE, "CPU_APP", cpuUsage + "");

                // With every usage slot still at -1 the total is -4, which gives a negative usage.
                int totalClock = getUtimeUsage() +
                        getStimeUsage() +
                        getCutimeUsage() +
                        getCstimeUsage();

                Logger.d("Common", LogOption.Type.RESOURCE, "CPU_APP", "Total Clock : " + totalClock);

                 // Scaling by 10000, then flooring and dividing by 100, keeps two decimals,
                 // truncated: a total of 30 over 1500 gives 200 and then 2.0, and 7 over 3000
                 // gives 23.33, floored to 23, then 0.23.
                 usage = (double) totalClock / Double.valueOf(cpuUsage) * 10000;

                usage = Math.floor(usage) / 100;
                Logger.d("Common", LogOption.Type.RESOURCE, "CPU_APP", "Usage : " + usage);
            }


            // The output is always a one-key object such as {"usage":2.0}.
            sb.append("{");
            sb.append("\"").append("usage").append("\":").append(usage);
            sb.append("}");

            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public String toLogString() {
        return toJsonString();
    }

    /**
     * This item gives no array form and returns null.
     */
    @Override
    public JSONArray toJsonArray() {
        return null;
    }
}
