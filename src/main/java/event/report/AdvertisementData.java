package event.report;

import cn.galvilio.icdevicemanager.model.other.ICConstant;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUBaseModel;

import java.util.List;

public class AdvertisementData extends ICBleUBaseModel {
    public String name;
    public String mac;
    /**
     * firmwareVersion is boxed and may be null, while subTypeCode and protocolVersion default to
     * zero.
     */
    public Integer firmwareVersion;
    public ICConstant.ICDeviceCommunicationType communicationType;
    public List<String> supportedTypes;
    public String serialNumber;
    public ICConstant.ICDeviceType type;
    public int subTypeCode;
    public int protocolVersion;
    public byte[] payload;
}
