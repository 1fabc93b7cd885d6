/*
 * Pool task whose run calls onBleEnabled(false) on the stored DeviceExecutor, reporting Bluetooth
 * as disabled; the callback must be non-null.
 */
package icdevice.manager.task;

import app.bodyfat.util.TaskPool.BleTask;

public class NotifyFalseTask implements BleTask {
    public final DeviceManager manager;
    public final DeviceExecutor callback;

    public NotifyFalseTask(DeviceManager manager, DeviceExecutor callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.onBleEnabled(false);
    }
}
