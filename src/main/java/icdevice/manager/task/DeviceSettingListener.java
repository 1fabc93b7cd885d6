/*
 * Settings interface whose implementation getWorker returns from SettingManager; results come back
 * through SettingCallBack as a setting code.
 */
package icdevice.manager.task;

import cn.galvilio.icdevicemanager.model.other.ICConstant;
import device.info.DeviceCommand;

public interface DeviceSettingListener {

    interface SettingCallBack {
        void onSettingResult(ICConstant.ICSettingCallBackCode code);
    }

    void setRulerBodyParts(DeviceCommand device, ICConstant.ICRulerBodyPartsType type, SettingCallBack callBack);

}
