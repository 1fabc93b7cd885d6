package app.bodyfat.util;

import java.util.Timer;

public class DelayedTask {



    public interface TimeoutCallback{
        void onTimeout();
    }


    public Integer delayMs = 0;
    public TimeoutCallback callback = null;
    public Timer timer = null;

    public DelayedTask(Integer delayMs, TimeoutCallback callback){
        this.delayMs = delayMs;
        this.callback = callback;
    }

    /**
     * The callback is never restored, so scheduling after cancel fires nothing.
     */
    public void cancel(){
        callback = null;
        if (timer != null){
            timer.cancel();
            timer = null;
        }
    }

    public static DelayedTask create(Integer delayMs, TimeoutCallback callback){
        return new DelayedTask(delayMs,callback);
    }

    public void schedule(){
        // Rescheduling restarts the delay. Each call creates a new Timer thread. A negative or
        // null delayMs throws.
        if (timer != null){
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        timer.schedule(new TimeoutTask(this),delayMs);
    }

    public static TimeoutCallback getCallback(DelayedTask task){
        return task.callback;
    }

}
