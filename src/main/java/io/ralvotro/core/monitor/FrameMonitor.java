/*
 * Counts display frames with Choreographer callbacks and reports the count as frames per second.
 * If the constructor runs on the thread named "main", it creates the frame list and posts the
 * first callback registration through the handler. Each callback records its frame time and
 * registers the next, so the chain runs once per frame. getItem and monitoring both return a fresh
 * item holding the current list size.
 */
package io.ralvotro.core.monitor;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.Choreographer;

import io.ralvotro.core.monitor.item.FrameMonitorItem;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class FrameMonitor implements Monitor {
    public static String TAG = FrameMonitor.class.getSimpleName();

    /**
     * Created only when the monitor is constructed on the main thread; otherwise it stays null.
     */
    public List<Long> frameSet;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public FrameMonitor(FrameMonitorHandler handler){
        if(Thread.currentThread().getName().equals("main")){
            this.frameSet = new ArrayList<Long>();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Choreographer.getInstance().postFrameCallback(new FrameMonitorCallback());
                }
            });
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    class FrameMonitorCallback implements Choreographer.FrameCallback{
        public FrameMonitorCallback(){
        }
        @Override
        public void doFrame(long frameTimeNanos) {
            try {
                // The count resets rather than slides: once the oldest recorded frame is more than
                // one second (1,000,000,000 ns) behind the current one, the list is cleared, and
                // the current frame starts the next window. At 60 fps the size climbs from 1 to
                // about 61, so a reading taken mid-window can be lower than the real rate.
                if (frameSet.size() > 0 && frameTimeNanos - frameSet.get(0) > 1000000000) {
                    frameSet.clear();
                    Logger.d("Common", LogOption.Type.MONITOR, "FPS_TEST", "" + frameTimeNanos);
                }
            } catch(Exception e) {
                Logger.e("Common", "[FPS_TEST] frameSet Race Condition Collide!");
            }

            frameSet.add(frameTimeNanos);
            // Logs every 100th frame within a window.
            if (frameSet.size() % 100 == 0) {
                Logger.d("Common", LogOption.Type.MONITOR, "FPS_TEST", "" + frameTimeNanos);
            }
            // Each callback fires once, so it is re-registered every frame until the monitoring
            // thread is destroyed; a stop() only pauses sampling, so start() and restart() find the
            // chain still running.
            if(!MonitoringThread.getInstance().destroyMonitor)
                Choreographer.getInstance().postFrameCallback(new FrameMonitorCallback());
        }
    };

    @Override
    public MonitorItem getItem() {
        FrameMonitorItem result = new FrameMonitorItem();
        result.setFramePerSecond(frameSet.size());
        return result;
    }

    @Override
    public void init() {
        // MonitoringThread calls this while monitoring is stopped, so counting restarts from an
        // empty list.
        this.frameSet.clear();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public MonitorItem monitoring() {
        FrameMonitorItem result = new FrameMonitorItem();

        result.setFramePerSecond(frameSet.size());

        return result;
    }
}
