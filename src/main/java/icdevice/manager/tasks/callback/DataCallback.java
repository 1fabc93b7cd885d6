/*
 * Callback interface that receives a DeviceInfo; NotifyUploadTask calls deliver on it.
 */
package icdevice.manager.tasks.callback;

import device.info.DeviceInfo;

public interface DataCallback {
    void deliver(DeviceInfo device);
}
