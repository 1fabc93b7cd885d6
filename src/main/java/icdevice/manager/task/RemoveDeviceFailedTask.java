/*
 * Pool task that tells a RemoveDeviceCallBack a removal failed with the device-parameter-error
 * code and a null device; its run matches RemoveDeviceFailedNullTask.
 */
package icdevice.manager.task;

import cn.galvilio.icdevicemanager.model.other.ICConstant;
import device.callback.RemoveDeviceCallBack;
import app.bodyfat.util.TaskPool.BleTask;

public class RemoveDeviceFailedTask implements BleTask {
    public final DeviceManager manager;
    public final RemoveDeviceCallBack callback;

    public RemoveDeviceFailedTask(DeviceManager manager, RemoveDeviceCallBack callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        // With a null callback the task does nothing.
        if (this.callback != null) {
            this.callback.onResult(null, ICConstant.ICRemoveDeviceCallBackCode.ICRemoveDeviceCallBackCodeFailedAndDeviceParamError);
        }
    }
}
