/*
 * Offers one static probe per resource type, each of which collects a sample and logs it. App CPU,
 * memory info, memory and thread stack traces are gathered by constructing a new resource object
 * on the calling thread. OS CPU, frame rate and network usage are not sampled here. Instead they
 * read the monitor items already held by the MonitoringThread singleton, looked up by the monitor
 * class's simple name.
 */
package io.ralvotro.core.checker;

import io.ralvotro.core.dump.Resource.cpu.CPUAppResource;
import io.ralvotro.core.dump.Resource.memory.MemInfoResource;
import io.ralvotro.core.dump.Resource.memory.MemoryResource;
import io.ralvotro.core.dump.Resource.stacktrace.ThreadTraceResource;
import io.ralvotro.core.monitor.CPUMonitor;
import io.ralvotro.core.monitor.FrameMonitor;
import io.ralvotro.core.monitor.MonitoringThread;
import io.ralvotro.core.monitor.NetworkMonitor;
import io.ralvotro.core.monitor.item.CPUMonitorItem;
import io.ralvotro.core.monitor.item.FrameMonitorItem;
import io.ralvotro.core.monitor.item.NetworkMonitorItem;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

public class ResourceChecker {
    public static final String TAG = "ResourceChecker";

    public static void cpuAppCheck() {
        CPUAppResource cpuApp = new CPUAppResource();
        cpuApp.getCpuUsageInfo();
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "App CPU collected: " + cpuApp.getCpuUsageInfo());
    }

    public static void cpuCheck() {
        // The result of getMonitorItem is cast and dereferenced directly. A CPUMonitorItem must
        // therefore be registered under CPUMonitor's simple name before this runs, or a
        // ClassCastException or NullPointerException follows. The frame and network probes have
        // the same precondition for their own item types.
        CPUMonitorItem cpu = (CPUMonitorItem) MonitoringThread.getInstance().getMonitorItem(CPUMonitor.class.getSimpleName());
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "OS CPU collected: " + cpu.toLogString());
    }

    public static void fpsCheck() {
        FrameMonitorItem frames = (FrameMonitorItem) MonitoringThread.getInstance().getMonitorItem(FrameMonitor.class.getSimpleName());
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "FPS collected: " + frames.toLogString());
    }

    public static void meminfoCheck() {
        MemInfoResource meminfo = new MemInfoResource();
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Meminfo collected: " + meminfo.toJsonString());
    }

    public static void memoryCheck() {
        MemoryResource memory = new MemoryResource();
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Memory collected: " + memory.toJsonString());
    }

    public static void networkUsageCheck() {
        NetworkMonitorItem network = (NetworkMonitorItem) MonitoringThread.getInstance().getMonitorItem(NetworkMonitor.class.getSimpleName());
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Meminfo collected: " + network.toLogString());
    }

    public static void stackCheck() {
        ThreadTraceResource stackTrace = new ThreadTraceResource();
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Stacktrace collected: " + stackTrace.toJsonString());
    }
}
