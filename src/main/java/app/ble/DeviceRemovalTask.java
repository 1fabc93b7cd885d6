package app.ble;

import app.bodyfat.util.TaskPool;

/**
 * 设备移除任务
 */
public class DeviceRemovalTask implements TaskPool.BleTask {
    public final StateReceiver context;
    public final int taskId;                // 任务ID

    /**
     * 构造函数
     *
     * @param context 创建任务的对象
     * @param id      任务ID
     */
    public DeviceRemovalTask(StateReceiver context, int id) {
        this.context = context;
        this.taskId = id;
    }

    /**
     * 执行设备移除任务
     */
    @Override
    public void run() {
        // taskId carries the adapter state that StateReceiver received. The context field is
        // stored but not read here.
        BleHandler.getInstance().onBleStateChanged(taskId);
    }
}
