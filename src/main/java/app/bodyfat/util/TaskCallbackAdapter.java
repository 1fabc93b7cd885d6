/*
 * Runs on the TaskPool worker thread and reads the owner's callback at that point, so a
 * DelayedTask cancelled after its timer fired skips onTimeout.
 */
package app.bodyfat.util;

/**
 * 定时器任务回调适配器
 */
public class TaskCallbackAdapter implements TaskPool.BleTask {
    public final TimeoutTask timerTask;
    
    public TaskCallbackAdapter(TimeoutTask timerTask) {
        this.timerTask = timerTask;
    }
    
    @Override
    public void run() {
        if (DelayedTask.getCallback(timerTask.owner) != null){
            DelayedTask.getCallback(timerTask.owner).onTimeout();
        }
    }
}
