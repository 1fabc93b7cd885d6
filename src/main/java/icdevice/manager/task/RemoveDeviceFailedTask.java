package icdevice.manager.task;

import cn.galvilio.icdevicemanager.model.other.ICConstant;
import icdevice.manager.task.model.callback.RemoveDeviceCallback;
import icdevice.manager.task.util.TaskPool.BleTask;

/**
 * Reports a parameter error when there is no device to name, so the device argument is always
 * null.
 */
public class RemoveDeviceFailedTask implements BleTask {
    public final DeviceManager manager;
    public final RemoveDeviceCallback callback;

    public RemoveDeviceFailedTask(DeviceManager manager, RemoveDeviceCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Skipped entirely when no callback was given.
        if (this.callback != null) {
            this.callback.onRemoveResult(null, ICConstant.ICRemoveDeviceCallBackCode.ICRemoveDeviceCallBackCodeFailedAndDeviceParamError);
        }
    }
}
