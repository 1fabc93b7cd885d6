/*
 * Samples the app's CPU time counters from CPUAppResource on each monitoring pass and reports how
 * much each one grew since the previous sample. The previous sample lives in a static field, and
 * getItem returns it, so callers see the latest delta-bearing item. The first pass after a fresh
 * baseline only records the values and returns null.
 */
package io.ralvotro.core.monitor;

import io.ralvotro.core.dump.Resource.cpu.CPUAppResource;
import io.ralvotro.core.monitor.item.CPUAppMonitorItem;
import io.ralvotro.core.util.Logger;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * CPU 사용량 모니터링 클래스.
 *
 */
public class CPUAppMonitor implements Monitor {
    public static String TAG = CPUMonitor.class.getSimpleName();
    /**
     * The field is static, so constructing another CPUAppMonitor replaces the baseline for every
     * instance.
     */
    public static CPUAppMonitorItem oldMonitorItem;

    /**
     * Constructor
     */
    public CPUAppMonitor() {
        this.oldMonitorItem = new CPUAppMonitorItem();
    }

    @Override
    public MonitorItem getItem() {
        return oldMonitorItem;
    }

    @Override
    public void init() {
        this.oldMonitorItem.init();
    }

    /**
     * CPU Monitoring을 진행한다.
     */
    @Override
    public MonitorItem monitoring() {
        MonitorItem result = null;
        try {

            CPUAppResource temp = new CPUAppResource();
            // The resource must yield at least five numeric strings in the order utime, stime,
            // cutime, cstime, starttime. A non-numeric string or fewer values throws, and the
            // exception is logged below.
            Long[] values = new Long[temp.getCpuUsageInfo().length];
            String[] cpuUsageInfo = temp.getCpuUsageInfo();

            int index = 0;
            for(String str : cpuUsageInfo){
                values[index] = Long.parseLong(str);
                index++;
            }

            CPUAppMonitorItem item = new CPUAppMonitorItem();

            item.setUtime(values[0]);
            item.setStime(values[1]);
            item.setCutime(values[2]);
            item.setCstime(values[3]);
            item.setStarttime(values[4]);

            // With no earlier sample there is nothing to subtract, so this item becomes the
            // baseline and null is returned.
            if (oldMonitorItem.isNew()) {
                this.oldMonitorItem = item;
                return result;
            }

            // The deltas are narrowed to int; for example, utime 1500 now and 1200 before gives a
            // usage of 300.
            item.setUtimeUsage((int) (item.getUtime() - oldMonitorItem.getUtime()));
            item.setStimeUsage((int) (item.getStime() - oldMonitorItem.getStime()));
            item.setCutimeUsage((int) (item.getCutime() - oldMonitorItem.getCutime()));
            item.setCstimeUsage((int) (item.getCstime() - oldMonitorItem.getCstime()));
            item.setStarttimeUsage((int) (item.getStarttime() - oldMonitorItem.getStarttime()));


            this.oldMonitorItem = item;
            result = oldMonitorItem;
        } catch (Exception e) {
            // Any failure leaves the baseline unchanged and returns null.
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            Logger.e(TAG, sw.toString());
        }
        return result;
    }
}
