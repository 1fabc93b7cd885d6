/*
 * Bus event asking for a device setting change: code names the setting, setting holds the device
 * command object, and value holds the new value as an Object. There is no factory, so callers set
 * each field directly, and nothing checks that value suits code.
 */
package cn.galvilio.icdevicemanager.notify.setting;

import device.info.DeviceCommand;

import event.bus.BusEvent;

public class ICSettingPublishEvent extends BusEvent {
    public ICSettingPublishCode code;
    public DeviceCommand setting;
    public Object value;


    public enum ICSettingPublishCode {
        ICSettingPublishCodeSetScaleUnit,
        ICSettingPublishCodeSetRulerUnit,
        ICSettingPublishCodeSetRulerMode,
        ICSettingPublishCodeSetRulerBodyPartsType,
        ICSettingPublishCodeSetKitchenScaleUnit,
        ICSettingPublishCodeSetKitchenScaleWeight,
        ICSettingPublishCodeSetKitchenScalePowerOff,
        ICSettingPublishCodeSetKitchenScaleCMD,
        ICSettingPublishCodeSetKitchenScaleTareWeight,
        ICSettingPublishCodeSetSkipMode,
    }
}
