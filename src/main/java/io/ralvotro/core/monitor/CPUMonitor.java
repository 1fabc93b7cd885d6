/*
 * Reads device-wide CPU tick counters from the first line of /proc/stat and turns them into
 * per-interval deltas against the previous sample. The last sample is kept in a static field. The
 * first pass returns null while the baseline is set, and later passes return the new delta-bearing
 * item. On API levels above N_MR1 it returns null without reading anything.
 */
package io.ralvotro.core.monitor;

import android.os.Build;

import io.ralvotro.core.monitor.item.CPUMonitorItem;
import io.ralvotro.core.util.Logger;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * CPU 사용량 모니터링 클래스.
 *
 */
public class CPUMonitor implements Monitor {
    public static String TAG = CPUMonitor.class.getSimpleName();
    /**
     * Shared across all instances; the constructor resets it.
     */
    public static CPUMonitorItem oldMonitorItem;

    /**
     * Constructor
     */
    public CPUMonitor() {
        this.oldMonitorItem = new CPUMonitorItem();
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
        // Returns before the file is opened, so on these versions no sample or baseline is ever
        // stored.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            return result;
        }
        try {
            RandomAccessFile reader = new RandomAccessFile("/proc/stat", "r");

            String load = reader.readLine();
            // The aggregate line begins with the "cpu" label followed by runs of spaces, so
            // splitting on one or more spaces avoids empty tokens. Removing index 0 drops the
            // label and leaves the counters in kernel order. For example, "cpu  100 5 50 900 10 0
            // 2 0 0 0" gives user 100, nice 5, system 50 and idle 900.
            String[] toks = load.split(" +");  // Split on one or more spaces
            List<String> values = new LinkedList<String>(Arrays.asList(toks));
            values.remove(0);

            CPUMonitorItem item = new CPUMonitorItem();

            // Ten counters are required. A shorter line or a non-numeric token throws and is
            // caught below, and the method returns null.
            item.setUser(Integer.parseInt(values.get(0)));
            item.setNice(Integer.parseInt(values.get(1)));
            item.setSystem(Integer.parseInt(values.get(2)));
            item.setIdle(Integer.parseInt(values.get(3)));
            item.setIowait(Integer.parseInt(values.get(4)));
            item.setIrq(Integer.parseInt(values.get(5)));
            item.setSoftirq(Integer.parseInt(values.get(6)));
            item.setSteal(Integer.parseInt(values.get(7)));
            item.setGuest(Integer.parseInt(values.get(8)));
            item.setGuest_nice(Integer.parseInt(values.get(9)));

            // The file is closed before returning, so the baseline path does not leave it open.
            if (oldMonitorItem.isNew()) {
                this.oldMonitorItem = item;
                reader.close();
                return result;
            }
            // Each usage is the number of ticks spent in that state since the last pass; for
            // example, user 1100 now and 1000 before gives a userUsage of 100.
            item.setUserUsage(item.getUser() - oldMonitorItem.getUser());
            item.setNiceUsage(item.getNice() - oldMonitorItem.getNice());
            item.setSystemUsage(item.getSystem() - oldMonitorItem.getSystem());
            item.setIdleUsage(item.getIdle() - oldMonitorItem.getIdle());
            item.setIowaitUsage(item.getIowait() - oldMonitorItem.getIowait());
            item.setIrqUsage(item.getIrq() - oldMonitorItem.getIrq());
            item.setSoftirqUsage(item.getSoftirq() - oldMonitorItem.getSoftirq());
            item.setStealUsage(item.getSteal() - oldMonitorItem.getSteal());
            item.setGuestUsage(item.getGuest() - oldMonitorItem.getGuest());
            item.setGuest_niceUsage(item.getGuest_nice() - oldMonitorItem.getGuest_nice());

            this.oldMonitorItem = item;
            result = oldMonitorItem;
            reader.close();
        } catch (IOException e) {
            // Both handlers only log, and the baseline stays as it was.
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            Logger.e(TAG, sw.toString());
        } catch (Exception e) {
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            Logger.e(TAG, sw.toString());
        }
        return result;
    }
}
