/*
 * Runs a single background thread that, while monitoring is on, calls monitoring() on every
 * registered monitor and then sleeps for the configured interval. The monitors are registered at
 * construction, keyed by their simple class names, and other code reads them through
 * getMonitorItem and getMonitorItems. The flags monitoringStop, monitoringInit and destroyMonitor
 * steer the loop. start launches the thread once, stop and restart toggle sampling, and destroy
 * ends the loop.
 */
package io.ralvotro.core.monitor;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MonitoringThread {
    static public String TAG = MonitoringThread.class.getSimpleName();
    /**
     * Built eagerly when the class loads, so the monitors, including FrameMonitor, are created on
     * whichever thread first touches this class. Frames are only counted if that thread is named
     * "main".
     */
    static public MonitoringThread monitoringThread = new MonitoringThread();

    public HashMap<String, Monitor> monitorList = new HashMap<String, Monitor>();
    /**
     * Stays true until start(), which clears it before launching the thread, so the first pass
     * samples rather than running init.
     */
    public boolean monitoringStop = true;
    public boolean monitoringInit = false;
    public boolean destroyMonitor = false;
    public Thread monitor = new Thread("IMQAMonitoringThread") {
        @Override
        public void run() {
            try {
                while (!destroyMonitor) {
                    if (!monitoringStop) {
                        for (Monitor monitor : MonitoringThread.this.monitorList.values()) {
                            monitor.monitoring();
                        }
                        // Cleared so that the next stop triggers one more round of init.
                        monitoringInit = false;
                    } else if (monitoringStop && !monitoringInit) {
                        // init runs once per stop. After it, monitoringInit stays true, and later
                        // stopped passes only sleep.
                        for (Monitor monitor : MonitoringThread.this.monitorList.values()) {
                            monitor.init();
                        }
                        monitoringInit = true;
                    }

                    try {
                        // An interruption is logged, and the loop continues with the next pass.
                        Thread.sleep(CoreContext.getInstance().getOption().getMonitorInterval());
                    } catch (InterruptedException e) {
                        StringWriter sw = new StringWriter();
                        e.printStackTrace(new PrintWriter(sw));
                        Logger.e("Common", LogOption.Type.MONITOR, TAG, sw.toString());
                    }
                }
            } catch (Exception e) {
                // Any other exception from a monitor ends run() for good, and start() cannot
                // relaunch the same Thread.
                StringWriter sw = new StringWriter();
                e.printStackTrace(new PrintWriter(sw));
                Logger.e("Common", LogOption.Type.MONITOR, TAG, sw.toString());
            }
        }
    };

    public MonitoringThread() {
        addMonitor(CPUMonitor.class.getSimpleName(), new CPUMonitor());
        addMonitor(CPUAppMonitor.class.getSimpleName(), new CPUAppMonitor());
        addMonitor(NetworkMonitor.class.getSimpleName(), new NetworkMonitor());
        addMonitor(FrameMonitor.class.getSimpleName(), new FrameMonitor(new FrameMonitorHandler()));
    }

    /**
     * Registering a name that already exists replaces that monitor.
     */
    public void addMonitor(String name, Monitor monitor) {
        this.monitorList.put(name, monitor);
    }

    public void destroy() {
        // The loop exits after its current sleep, and FrameMonitor stops re-posting its frame
        // callback.
        destroyMonitor = true;
    }

    static public MonitoringThread getInstance() {
        if (monitoringThread == null) {
            monitoringThread = new MonitoringThread();
        }
        return monitoringThread;
    }

    public MonitorItem getMonitorItem(String name) {
        // The name must be a registered key, such as CPUMonitor.class.getSimpleName(). For an
        // unknown name, get returns null and this call throws.
        return this.monitorList.get(name).getItem();
    }

    public List<MonitorItem> getMonitorItems() {
        List<MonitorItem> result = new ArrayList<MonitorItem>();

        for (Monitor item : this.monitorList.values()) {
            result.add(item.getItem());
        }

        return result;
    }

    public boolean isStop() {
        return this.monitoringStop;
    }

    /**
     * Only clears the flag; use it after stop() once the thread is already running.
     */
    public void restart() {
        this.monitoringStop = false;
    }

    public void start() {
        this.monitoringStop = false;
        // Thread.start throws IllegalThreadStateException if it is called twice, so start is for
        // the first launch only.
        monitor.start();
    }

    public void stop() {
        this.monitoringStop = true;
    }
}
