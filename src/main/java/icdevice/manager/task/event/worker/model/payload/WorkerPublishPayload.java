/*
 * Carries a device list through a worker publish event together with both kinds of callback; which
 * one applies depends on whether the request adds or removes.
 */
package icdevice.manager.task.event.worker.model.payload;

import device.callback.AddDeviceCallBack;
import device.callback.RemoveDeviceCallBack;
import device.info.DeviceCommand;
import icdevice.manager.task.event.worker.model.publish.WorkerPublishModel;

import java.util.List;

/**
 * Devices of one add or remove request with the callback that gets each device's result.
 */
public class WorkerPublishPayload extends WorkerPublishModel {
    /**
     * Every device in the list is answered through the same callback of this one request.
     */
    public List<DeviceCommand> devices;
    public AddDeviceCallBack addCallBack;
    public RemoveDeviceCallBack removeCallBack;
}
