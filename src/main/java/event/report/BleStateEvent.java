package event.report;

import cn.galvilio.icdevicemanager.model.other.ICConstant;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUBaseModel;

public class BleStateEvent extends ICBleUBaseModel {
    /**
     * State is null until assigned by whoever builds the event.
     */
    public ICConstant.ICBleState bleState;
}
