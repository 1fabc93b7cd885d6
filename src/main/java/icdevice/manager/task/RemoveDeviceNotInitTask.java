/*
 * Pool task that tells the callback of a RemoveDevicesTask that removing one device failed because
 * the SDK is not initialised.
 */
package icdevice.manager.task;

import cn.galvilio.icdevicemanager.model.other.ICConstant;
import device.info.DeviceCommand;
import app.bodyfat.util.TaskPool.BleTask;

public class RemoveDeviceNotInitTask implements BleTask {
    public final RemoveDevicesTask removeDevicesTask;
    public final DeviceCommand device;

    public RemoveDeviceNotInitTask(RemoveDevicesTask removeDevicesTask, DeviceCommand device) {
        this.removeDevicesTask = removeDevicesTask;
        this.device = device;
    }

    @Override
    public void run() {
        // The callback is read from the parent task without a check; RemoveDevicesTask only
        // dispatches this task after confirming it is non-null.
        removeDevicesTask.callback.onResult(this.device, ICConstant.ICRemoveDeviceCallBackCode.ICRemoveDeviceCallBackCodeFailedAndSDKNotInit);
    }
}
