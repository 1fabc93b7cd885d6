package event.report;

import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUBaseModel;

import java.util.List;

public class CharacteristicListModel extends ICBleUBaseModel {
    public String title;
    /**
     * items is null until assigned; no empty list is created here.
     */
    public List<BleCharacteristic> items;
}
