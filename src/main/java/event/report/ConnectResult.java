package event.report;

import cn.galvilio.icdevicemanager.model.other.ICConstant;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUBaseModel;

public class ConnectResult extends ICBleUBaseModel {
    /**
     * Connection state is null until assigned.
     */
    public ICConstant.ICDeviceConnectState connectState;
}
