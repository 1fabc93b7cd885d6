package event.report;

import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUBaseModel;

public class ReadResult extends ICBleUBaseModel {
    public String address;
    public BleCharacteristic item;
    /**
     * rawData is null until set; assignment stores the array reference, not a copy.
     */
    public byte[] rawData;
}
