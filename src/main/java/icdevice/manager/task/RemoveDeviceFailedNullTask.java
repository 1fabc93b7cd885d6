/*
 * Pool task that reports a failed device removal to a RemoveDeviceCallBack with the
 * device-parameter-error code and no device.
 */
package icdevice.manager.task;

import cn.galvilio.icdevicemanager.model.other.ICConstant;
import device.callback.RemoveDeviceCallBack;
import app.bodyfat.util.TaskPool.BleTask;

public class RemoveDeviceFailedNullTask implements BleTask {
    public final DeviceManager manager;
    public final RemoveDeviceCallBack callback;

    public RemoveDeviceFailedNullTask(DeviceManager manager, RemoveDeviceCallBack callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Skips the report when no callback was supplied, so callers may pass null.
        if (this.callback != null) {
            this.callback.onResult(null, ICConstant.ICRemoveDeviceCallBackCode.ICRemoveDeviceCallBackCodeFailedAndDeviceParamError);
        }
    }
}
