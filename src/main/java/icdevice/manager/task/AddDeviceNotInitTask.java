/*
 * Tells the add callback that one device failed because the SDK is not initialised. It calls the
 * callback with no null check, and AddDevicesTask creates it only when that callback is non-null.
 */
package icdevice.manager.task;

import cn.galvilio.icdevicemanager.model.other.ICConstant;
import device.info.DeviceCommand;
import app.bodyfat.util.TaskPool;

public class AddDeviceNotInitTask implements TaskPool.BleTask {

    public final AddDevicesTask task;
    public final DeviceCommand device;

    public AddDeviceNotInitTask(AddDevicesTask task, DeviceCommand _device) {
        this.task = task;
        this.device = _device;
    }

    @Override
    public void run() {
        task.callback.onResult(device, ICConstant.ICAddDeviceCallBackCode.ICAddDeviceCallBackCodeFailedAndSDKNotInit);
    }
}
