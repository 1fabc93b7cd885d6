package device.info;

import app.bodyfat.util.BleUtils;

public class DeviceCommand {

    public String macAddress;//mac 地址

    public String getMacAddress() {
        return macAddress;
    }

    /**
     * Equal when BleUtils.isSameMacAddress matches the MAC addresses; any non-DeviceCommand,
     * including null, is unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DeviceCommand)) {
            return false;
        }
        DeviceCommand _util = (DeviceCommand) obj;
        if (BleUtils.isSameMacAddress(macAddress, _util.macAddress)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Constant so that it stays consistent with equals, whose MAC comparison is defined by
     * BleUtils.isSameMacAddress.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "mac:" + macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }


}
