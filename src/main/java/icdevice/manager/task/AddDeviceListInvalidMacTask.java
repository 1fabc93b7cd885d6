/*
 * Reports a parameter-error result with a null device to the add callback. addDevices posts one of
 * these for each device whose MAC, with colons removed, is not 12 characters long. When the
 * callback is null, the task does nothing.
 */
package icdevice.manager.task;

import cn.galvilio.icdevicemanager.model.other.ICConstant;
import device.callback.AddDeviceCallBack;
import app.bodyfat.util.TaskPool;

public class AddDeviceListInvalidMacTask implements TaskPool.BleTask {

    public final DeviceManager manager;
    public final AddDeviceCallBack callback;

    public AddDeviceListInvalidMacTask(DeviceManager _this, AddDeviceCallBack callback) {
        this.manager = _this;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onResult(
                    null,
                    ICConstant.ICAddDeviceCallBackCode.ICAddDeviceCallBackCodeFailedAndDeviceParamError);
        }
    }
}
