package app.bodyfat.util;

/**
 * 主线程任务包装类
 */
public class MainThreadTask implements Runnable {
    public final TaskPool dispatcher;
    public final TaskPool.BleTask callback;
    
    public MainThreadTask(TaskPool dispatcher, TaskPool.BleTask callback) {
        this.dispatcher = dispatcher;
        this.callback = callback;
    }
    
    @Override
    public void run() {
        // Runs on the main looper when posted through post. dispatcher is never used here.
        callback.run();
    }
}
