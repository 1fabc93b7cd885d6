/*
 * Wraps another timer callback and shares the handler's timeoutTasks map, keyed by the task key,
 * so that the scheduled entry is cleaned up before the wrapped callback runs.
 */
package app.ble;

import app.bodyfat.util.DelayedTask;

/**
 * 超时任务，到时后停止并移除对应的定时任务，再执行回调。
 */
public class DeviceTimeoutTask implements DelayedTask.Callback {
    public final BleHandler manager;
    public final String key;
    public final DelayedTask.Callback callback;

    /**
     * 构造方法，初始化超时任务的基本信息。
     *
     * @param setupman 持有定时任务表的实例
     * @param taskKey 任务的唯一标识符
     * @param callback 超时后执行的回调动作，可为 null
     */
    public DeviceTimeoutTask(BleHandler setupman, String taskKey, DelayedTask.Callback callback) {
        this.manager = setupman;
        this.key = taskKey;
        this.callback = callback;
    }

    /**
     * 超时任务的执行方法，会在任务超时后被调用。
     * 停止并移除对应的定时任务，然后执行回调动作。
     */
    @Override
    public void onTimeout() {
        // Removing the entry first means the map no longer holds a task for this key when the
        // callback starts.
        manager.timeoutTasks.get(key).cancel();
        manager.timeoutTasks.remove(key);
        if (callback != null) {
            callback.onTimeout();
        }
    }
}
