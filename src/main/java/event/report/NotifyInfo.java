package event.report;

import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUBaseModel;

public class NotifyInfo extends ICBleUBaseModel {
    public String title;
    public BleCharacteristic item;
    /**
     * selected starts false; title and item start null.
     */
    public boolean selected;
}
