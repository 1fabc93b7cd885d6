package event.report;

import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUBaseModel;

public class RssiResult extends ICBleUBaseModel {
    /**
     * Boxed status, so it reads null until assigned rather than zero.
     */
    public Integer status;
}
