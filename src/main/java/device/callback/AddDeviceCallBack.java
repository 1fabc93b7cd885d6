package device.callback;

import device.info.DeviceCommand;
import cn.galvilio.icdevicemanager.model.other.ICConstant;

public interface AddDeviceCallBack {
    /**
     * Reports the result code for adding the given device.
     */
    void onResult(DeviceCommand _command, ICConstant.ICAddDeviceCallBackCode _code);
}
