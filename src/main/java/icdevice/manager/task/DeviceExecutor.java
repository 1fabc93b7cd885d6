/*
 * Callback contract for device events coming out of DeviceManager. The manager holds one
 * implementation in its listener field, set through setListener, and posts notification tasks for
 * it only while that field is non-null. The onDataReceived overloads differ only by payload type,
 * matching the classes onWorkerUpload tells apart with instanceof.
 */
package icdevice.manager.task;

import cn.galvilio.icdevicemanager.model.other.ICConstant;
import device.config.BodyCenterData;
import device.config.FeatureConfig;
import device.config.JumpRopeData;
import device.config.MeasureData;
import device.config.RulerConfig;
import device.config.ScaleStatus;
import device.config.WeightData;
import device.info.DeviceCommand;

public interface DeviceExecutor {

    void onConnectStateChanged(
            DeviceCommand device,
            ICConstant.ICDeviceConnectState connectState);

    void onDataReceived(DeviceCommand deviceInfo, ScaleStatus data);

    void onDataReceived(DeviceCommand deviceInfo, WeightData data);

    void onDataReceived(DeviceCommand deviceInfo, RulerConfig data);

    void onDataReceived(DeviceCommand deviceInfo, JumpRopeData data);

    void onDataReceived(DeviceCommand deviceInfo, BodyCenterData data);

    void onDataReceived(DeviceCommand deviceInfo, MeasureData data);

    void onDataReceived(DeviceCommand deviceInfo, FeatureConfig config);

    void onBleEnabled(boolean isOk);

    void onWeightUnit(DeviceCommand device, ICConstant.ICWeightUnit unit);

    void onRulerUnit(DeviceCommand device, ICConstant.ICRulerUnit unit);

    void onKitchenScaleUnit(DeviceCommand device, ICConstant.ICKitchenScaleUnit unit);

    void onRulerMeasureMode(DeviceCommand device, ICConstant.ICRulerMeasureMode mode);

    /**
     * The step and data parameters mirror the two fields onWorkerUpload reads from a
     * MeasureStepEvent, so the type of data varies with the step.
     */
    void onMeasureStep(DeviceCommand device, ICConstant.ICMeasureStep step, Object data);

    void onBleStateChanged(ICConstant.ICBleState bleState);
}
