/*
 * Pool task whose run tells the stored DeviceExecutor that Bluetooth is off by calling
 * onBleEnabled(false), exactly as NotifyFalseTask does.
 */
package icdevice.manager.task;

import app.bodyfat.util.TaskPool.BleTask;

public class NotifyFalseAltTask implements BleTask {
    public final DeviceManager manager;
    public final DeviceExecutor callback;

    public NotifyFalseAltTask(DeviceManager manager, DeviceExecutor callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.onBleEnabled(false);
    }
}
