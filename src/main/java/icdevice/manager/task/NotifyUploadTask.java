package icdevice.manager.task;

import icdevice.manager.tasks.callback.DataCallback;
import icdevice.manager.task.model.device.Device;
import icdevice.manager.task.util.TaskPool.BleTask;

/**
 * Hands one device to a DataCallback.
 */
public class NotifyUploadTask implements BleTask {
    public final DeviceManager manager;
    public final DataCallback callback;
    public final Device device;

    public NotifyUploadTask(DeviceManager manager, DataCallback callback, Device device) {
        this.manager = manager;
        this.callback = callback;
        this.device = device;
    }

    @Override
    public void run() {
        // A null callback simply drops the device instead of failing.
        if(this.callback != null) {
            this.callback.deliver(this.device);
        }
    }
}
