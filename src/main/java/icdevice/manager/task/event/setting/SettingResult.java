/*
 * Pairs the device and the setting callback code with the key. The key is a boxed Integer, so it
 * stays null until it is set.
 */
package icdevice.manager.task.event.setting;

import cn.galvilio.icdevicemanager.model.other.ICConstant;

import device.info.DeviceCommand;
import event.bus.BusEvent;

/**
 * A worker's answer to a setting event; key is the serial of the setting event it answers.
 */
public class SettingResult extends BusEvent {
    public DeviceCommand device;
    public ICConstant.ICSettingCallBackCode code;
    public Integer key;
}
