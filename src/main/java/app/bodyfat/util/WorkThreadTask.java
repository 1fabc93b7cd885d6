/*
 * Wraps a BleTask as a Runnable so TaskPool.postSync can queue it on the worker HandlerThread,
 * where tasks run one at a time in post order.
 */
package app.bodyfat.util;

/**
 * 工作线程任务包装类
 */
public class WorkThreadTask implements Runnable {
    public final TaskPool dispatcher;
    public final TaskPool.BleTask callback;
    
    public WorkThreadTask(TaskPool dispatcher, TaskPool.BleTask callback) {
        this.dispatcher = dispatcher;
        this.callback = callback;
    }
    
    @Override
    public void run() {
        callback.run();
    }
}
