/*
 * run executes on the Timer's own thread and only enqueues an adapter, so onTimeout never runs on
 * that thread.
 */
package app.bodyfat.util;

import java.util.TimerTask;

/**
 * 定时器任务包装类，到时后把回调提交到工作线程
 */
public class TimeoutTask extends TimerTask {
    public final DelayedTask owner;
    
    public TimeoutTask(DelayedTask owner) {
        this.owner = owner;
    }
    
    @Override
    public void run() {
        TaskPool.getInstance().postSync(new TaskCallbackAdapter(this));
    }
}
