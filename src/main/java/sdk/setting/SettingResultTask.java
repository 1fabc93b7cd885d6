/*
 * Pool task that delivers one setting result code to the caller's callback; SettingManager creates
 * it only after finding a stored callback, so the callback is not null.
 */
package sdk.setting;

import cn.galvilio.icdevicemanager.model.other.ICConstant;

import icdevice.manager.task.DeviceSettingListener;
import app.bodyfat.util.TaskPool;

public class SettingResultTask implements TaskPool.BleTask {
    public final SettingManager settingManager;
    public final DeviceSettingListener.SettingCallBack callback;
    public final ICConstant.ICSettingCallBackCode code;

    public SettingResultTask(SettingManager settingManager, DeviceSettingListener.SettingCallBack callback, ICConstant.ICSettingCallBackCode code) {
        this.settingManager = settingManager;
        this.callback = callback;
        this.code = code;
    }

    @Override
    public void run() {
        // Runs when the pool executes the task, not inside the bus delivery that handled the
        // result.
        callback.onSettingResult(code);
    }
}
