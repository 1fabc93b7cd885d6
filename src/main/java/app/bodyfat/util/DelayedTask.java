/*
 * One-shot timeout: start schedules a TimeoutTask on a fresh Timer after delayMs, and when it
 * fires the callback runs on the TaskPool worker thread. Calling start again replaces the pending
 * timer.
 */
package app.bodyfat.util;

import java.util.Timer;

public class DelayedTask {



    public interface Callback{
        void onTimeout();
    }


    public Integer delayMs = 0;
    public Callback callback = null;
    public Timer timer = null;

    public DelayedTask(Integer delayMs, Callback callback){
        this.delayMs = delayMs;
        this.callback = callback;
    }

    public void cancel(){
        // Nulling the callback also silences a timeout already queued on the worker thread, and a
        // start after cancel fires with no callback.
        callback = null;
        if (timer != null){
            timer.cancel();
            timer = null;
        }
    }

    public static DelayedTask create(Integer delayMs, Callback callback){
        return new DelayedTask(delayMs,callback);
    }

    public void start(){
        if (timer != null){
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        timer.schedule(new TimeoutTask(this),delayMs);
    }

    public static Callback getCallback(DelayedTask task){
        return task.callback;
    }

}
