/*
 * Takes the CPU sample held by the monitoring thread and turns it into a percentage of user time.
 */
package io.ralvotro.crash.collector.resource;

import io.ralvotro.core.monitor.CPUMonitor;
import io.ralvotro.core.monitor.MonitorItem;
import io.ralvotro.core.monitor.MonitoringThread;
import io.ralvotro.core.monitor.item.CPUAppMonitorItem;
import io.ralvotro.core.monitor.item.CPUMonitorItem;

public class CPUResource{

    public static final String TAG = "CPUResource";

    /**
     * Static, so every instance and getUsage share whichever item the latest constructor stored.
     */
    public static MonitorItem cpuMonitorItem;

    public CPUResource(){
        // When monitoring is stopped, the static item keeps what an earlier instance set, or stays
        // null if none did.
        if(!MonitoringThread.getInstance().isStop()) {
            cpuMonitorItem = MonitoringThread.getInstance().getMonitorItem(CPUMonitor.class.getSimpleName());
            if (cpuMonitorItem == null) {
                cpuMonitorItem = new CPUAppMonitorItem();
            }
        }
    }

    public int getUsage(){
        float total = ((CPUMonitorItem)CPUResource.cpuMonitorItem).getUserUsage()+((CPUMonitorItem)CPUResource.cpuMonitorItem).getNiceUsage()+((CPUMonitorItem)CPUResource.cpuMonitorItem).getSystemUsage()+((CPUMonitorItem)CPUResource.cpuMonitorItem).getIdleUsage();
        // Computes user time over user+nice+system+idle, truncated. For example, user 30, nice 0,
        // system 20 and idle 50 give 30/100*100 = 30.
        return (int)(((CPUMonitorItem)CPUResource.cpuMonitorItem).getUserUsage()/total*100);

    }

}
