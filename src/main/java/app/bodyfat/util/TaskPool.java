/*
 * Singleton dispatcher holding a Handler on the main looper and one on a dedicated HandlerThread.
 * post queues a task for the main thread and postSync queues one for the worker thread. Both
 * return right after enqueueing, and the tasks on each thread run one at a time in the order
 * posted.
 */
package app.bodyfat.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * 异步提交任务工具类
 */
public class TaskPool {

    public Handler mainHandler;
    public Handler workHandler;
    public HandlerThread workThread;
    public static TaskPool instance;
    public static final Integer LOCK = 1;

    /**
     * 定义可执行的任务接口
     */
    public interface BleTask {
        void run();
    }


    /**
     * 获取任务池单例
     */
    public static TaskPool getInstance() {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new TaskPool();
                instance.startThreads();
            }
        }
        return instance;
    }

    /**
     * 启动工作线程和主线程Handler
     */
    public final void startThreads() {
        workThread = new HandlerThread("workThread");
        workThread.start();
        mainHandler = new Handler(Looper.getMainLooper());
        // getLooper waits until the started thread has prepared its looper, which is why start
        // must come first.
        workHandler = new Handler(workThread.getLooper());
    }
    
    /**
     * 提交任务到主线程执行
     */
    public void post(BleTask task) {
        mainHandler.post(new MainThreadTask(this, task));
    }

    /**
     * 提交任务到工作线程执行
     */
    public void postSync(BleTask task) {
        workHandler.post(new WorkThreadTask(this, task));
    }


}
