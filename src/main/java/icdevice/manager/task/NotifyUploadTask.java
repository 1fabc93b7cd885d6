/*
 * Pool task that hands a DeviceInfo to a DataCallback when run, unlike the other notify tasks,
 * which target a DeviceExecutor.
 */
package icdevice.manager.task;

import icdevice.manager.tasks.callback.DataCallback;
import device.info.DeviceInfo;
import app.bodyfat.util.TaskPool.BleTask;

public class NotifyUploadTask implements BleTask {
    public final DeviceManager manager;
    public final DataCallback callback;
    public final DeviceInfo device;

    public NotifyUploadTask(DeviceManager manager, DataCallback callback, DeviceInfo device) {
        this.manager = manager;
        this.callback = callback;
        this.device = device;
    }

    @Override
    public void run() {
        // A null callback makes the task a no-op instead of throwing.
        if(this.callback != null) {
            this.callback.deliver(this.device);
        }
    }
}
