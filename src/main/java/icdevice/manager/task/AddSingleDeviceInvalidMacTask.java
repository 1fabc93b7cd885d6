/*
 * Reports a parameter-error result for one device to the add callback, passing the device itself.
 * addDevice posts it when that device's MAC, with colons removed, is not exactly 12 characters.
 * When the callback is null, the task does nothing.
 */
package icdevice.manager.task;

import cn.galvilio.icdevicemanager.model.other.ICConstant;
import device.callback.AddDeviceCallBack;
import device.info.DeviceCommand;
import app.bodyfat.util.TaskPool;

public class AddSingleDeviceInvalidMacTask implements TaskPool.BleTask {

    public final DeviceManager manager;
    public final AddDeviceCallBack callback;
    public final DeviceCommand device;

    public AddSingleDeviceInvalidMacTask(DeviceManager _this, AddDeviceCallBack callback, DeviceCommand device) {
        this.manager = _this;
        this.callback = callback;
        this.device = device;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onResult(
                    device,
                    ICConstant.ICAddDeviceCallBackCode.ICAddDeviceCallBackCodeFailedAndDeviceParamError);
        }
    }
}
