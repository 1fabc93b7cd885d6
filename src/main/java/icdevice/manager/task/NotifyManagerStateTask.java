/*
 * Pool task that pushes the manager's current Bluetooth state to the DeviceExecutor callback.
 */
package icdevice.manager.task;

import app.bodyfat.util.TaskPool.BleTask;

public class NotifyManagerStateTask implements BleTask {
    public final DeviceManager manager;
    public final DeviceExecutor callback;

    public NotifyManagerStateTask(DeviceManager manager, DeviceExecutor callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Reads the state at run time, not construction, so a queued task reports the latest
        // value.
        this.callback.onBleStateChanged(DeviceManager.getBleState(this.manager));
    }
}
