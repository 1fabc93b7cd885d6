package event.report;

import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUBaseModel;

public class WriteResult extends ICBleUBaseModel {
    public String label;
    /**
     * label and item both start null until assigned.
     */
    public BleCharacteristic item;
}
