package device.callback;

import device.info.DeviceCommand;
import cn.galvilio.icdevicemanager.model.other.ICConstant;

public interface RemoveDeviceCallBack {
    /**
     * Reports the result code for removing the given device.
     */
    void onResult(DeviceCommand _command, ICConstant.ICRemoveDeviceCallBackCode _code);
}
