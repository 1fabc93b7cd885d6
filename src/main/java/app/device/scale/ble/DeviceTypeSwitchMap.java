/*
 * Maps each ICDeviceType ordinal to a branch number for switching on device type: fat scale 1, fat
 * scale with temperature 2, balance 3, and all other types keep 0.
 */
package app.device.scale.ble;

import cn.galvilio.icdevicemanager.model.other.ICConstant;

/**
 * 设备类型到 switch 分支序号的映射
 */
public class DeviceTypeSwitchMap {
    public static final int[] $SwitchMap$cn$galvilio$icdevicemanager$model$other$ICConstant$ICDeviceType = new int[ICConstant.ICDeviceType.values().length];

    static {
        // Each assignment is guarded on its own, so a constant missing from the runtime enum
        // leaves only its own slot at 0 instead of failing class initialisation.
        try {
            $SwitchMap$cn$galvilio$icdevicemanager$model$other$ICConstant$ICDeviceType[ICConstant.ICDeviceType.ICDeviceTypeFatScale.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$cn$galvilio$icdevicemanager$model$other$ICConstant$ICDeviceType[ICConstant.ICDeviceType.ICDeviceTypeFatScaleWithTemperature.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$cn$galvilio$icdevicemanager$model$other$ICConstant$ICDeviceType[ICConstant.ICDeviceType.ICDeviceTypeBalance.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
