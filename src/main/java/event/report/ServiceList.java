package event.report;

import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUBaseModel;

import java.util.List;

public class ServiceList extends ICBleUBaseModel {
    /**
     * Null until assigned; no empty list is created by default.
     */
    public List<String> tags;//服务列表
}
