package device.info;

import cn.galvilio.icdevicemanager.model.other.ICConstant;

import java.util.List;

/**
 * Holder of device identity; setters store values as given, without checks.
 */
public class DeviceInfo {
    public String name;
    public String deviceId;
    public ICConstant.ICDeviceCommunicationType communicationType;
    public ICConstant.ICDeviceType type;
    public ICConstant.ICDeviceSubType subType;
    public List<String> features;
    /**
     * Boxed, so version is null until set rather than zero.
     */
    public Integer version;


    public void setType(ICConstant.ICDeviceType type) {
        this.type = type;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getName() {
        return name;
    }




    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show here.
     */
    public void setFeatures(List<String> features) {
        this.features = features;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public void setCommunicationType(ICConstant.ICDeviceCommunicationType communicationType) {
        this.communicationType = communicationType;
    }

    public void setSubType(ICConstant.ICDeviceSubType subType) {
        this.subType = subType;
    }
}
