package icdevice.manager.tasks.callback;

import icdevice.manager.task.model.device.Device;

/**
 * Receiver that NotifyUploadTask uses to hand over a device.
 */
public interface DataCallback {
    void deliver(Device device);
}
