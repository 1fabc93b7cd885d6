/*
 * Reports a parameter-error result with a null device to the add callback. addDevices posts this
 * task when the list it receives is null or empty. When the callback is null, the task does
 * nothing.
 */
package icdevice.manager.task;

import cn.galvilio.icdevicemanager.model.other.ICConstant;
import device.callback.AddDeviceCallBack;
import app.bodyfat.util.TaskPool;

public class AddDeviceListEmptyTask implements TaskPool.BleTask {

    public final DeviceManager manager;
    public final AddDeviceCallBack callback;

    public AddDeviceListEmptyTask(DeviceManager _this, AddDeviceCallBack callback) {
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
