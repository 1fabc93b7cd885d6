/*
 * Pool task whose run calls onBleEnabled(true) on the stored DeviceExecutor, reporting Bluetooth
 * as enabled; the callback must be non-null.
 */
package icdevice.manager.task;

import app.bodyfat.util.TaskPool.BleTask;

public class NotifyTrueTask implements BleTask {
    public final DeviceManager manager;
    public final DeviceExecutor callback;

    public NotifyTrueTask(DeviceManager manager, DeviceExecutor callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.onBleEnabled(true);
    }
}
