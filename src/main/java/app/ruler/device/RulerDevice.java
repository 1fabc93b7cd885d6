/*
 * Drives a BLE measuring-tape device. On worker start it builds a ruler-version protocol codec and
 * connects. After discovery on service FEB0 it enables notifications on FEB2, writes the unit and
 * body-part settings to FEB1 and reports the connection. Notifications are parsed and decoded, and
 * type-7 packets update one shared RulerConfig, which is uploaded as a clone only when its state,
 * length or body part differs from the previous reading. Setting commands write unit and body-part
 * changes to the device the same way, and any disconnect clears readiness and finishes the worker.
 */
package app.ruler.device;

import app.ble.worker.BleWorker;
import app.bodyfat.util.BleUtils;
import app.bodyfat.util.DelayedTask;
import app.bodyfat.util.DeviceLogger;
import event.report.BleCharacteristic;
import cn.galvilio.icbleprotocol.ICBleProtocol;
import cn.galvilio.icbleprotocol.ICBleProtocolPacketData;
import cn.galvilio.icdevicemanager.model.other.ICConstant;
import cn.galvilio.icdevicemanager.notify.ble.model.publish.ICBlePWriteDataModel;
import cn.galvilio.icdevicemanager.notify.setting.ICSettingPublishEvent;
import cn.galvilio.icdevicemanager.notify.worker.ICWUploadEvent;

import device.config.RulerConfig;
import device.info.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RulerDevice extends BleWorker {

    /**
     * Pending delayed task, cancelled and cleared both on unregister and on disconnect.
     */
    public DelayedTask session2;

    /**
     * Codec created in onWorkerStart; it must exist before the update methods encode or onDataRead
     * parses.
     */
    public ICBleProtocol protocol;

    @Override
    public void unregister() {
        if (session2 != null) {
            session2.cancel();
            session2 = null;
        }

        super.unregister();
    }

    /**
     * Last reading, kept across packets so each new packet can be compared against it; created
     * lazily on the first type-7 packet.
     */
    public RulerConfig measurement;
    public boolean ready;
    /**
     * Set at start so the first accepted reading can be checked for a zero shoulder value.
     */
    public boolean firstPacket;

    /**
     * Resets the per-session flags before creating the codec and connecting, so a restarted worker
     * again filters its first packet.
     */
    @Override
    public void onWorkerStart() {
        firstPacket = true;
        ready = false;

        protocol = ICBleProtocol.create(ICBleProtocol.ICBleProtocolVer.ICBleProtocolVerRuler);
        connect();
    }

    /**
     * Encodes the unit under key "unit" with encode argument 3 and writes it without response to
     * FEB1 of service FEB0; updateBodyPartsType does the same with key "type" and argument 2.
     */
    public final void updateWeightUnit(ICConstant.ICRulerUnit unit) {
        DeviceLogger.info(mac, "update weight unit:%s", unit);
        HashMap<String, Object> bodyInfo = new HashMap<>();
        bodyInfo.put("unit", unit.getValue());
        // only the first encoded packet is sent
        byte[] data = (byte[]) protocol.encode(bodyInfo, 3).get(0);
        String serviceId = "0000FEB0-0000-1000-8000-00805F9B34FB";
        String writeCharacteristicId = "0000FEB1-0000-1000-8000-00805F9B34FB";
        ICBlePWriteDataModel.ICBlePWriteDataType type = ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithoutResponse;

        writeData(data, serviceId, writeCharacteristicId, type);
    }

    public final void updateBodyPartsType(ICConstant.ICRulerBodyPartsType type) {
        DeviceLogger.info(mac, "update body parts type type:%s", type);
        HashMap<String, Object> bodyInfo = new HashMap<>();
        bodyInfo.put("type", type.getValue());

        // only the first encoded packet is sent
        byte[] data = (byte[]) protocol.encode(bodyInfo, 2).get(0);
        String serviceId = "0000FEB0-0000-1000-8000-00805F9B34FB";
        String writeCharacteristicId = "0000FEB1-0000-1000-8000-00805F9B34FB";
        ICBlePWriteDataModel.ICBlePWriteDataType writeDataType = ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithoutResponse;

        writeData(data, serviceId, writeCharacteristicId, writeDataType);
    }

    /**
     * The from argument is not consulted; only the packet status and decoded payload drive the
     * result, and error or verify-error packets are only logged.
     */
    public final void handlePacket(ICBleProtocolPacketData packetData, String from) {
        ICBleProtocolPacketData.ICBlePacketStatus status = packetData.status;
        if (status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusError) {
            DeviceLogger.error(mac, "packet data error");
        } else if (status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusPerfect) {
            // Only the first decoded map is examined; an empty list is logged with the raw payload
            // as hex.
            List<Map<String, Object>> dataList = protocol.decode(packetData.payload, 0);
            if (dataList.size() > 0) {
                Map<String, Object> dict = dataList.get(0);
                Integer packageType = (Integer) dict.get("package_type");
                DeviceLogger.info(mac, "decode data:%s", BleUtils.listToJson(dataList));
                boolean hasChanged = false;

                // Only package type 7 carries a reading; other types are logged and otherwise
                // ignored.
                if (packageType == 7) {
                    Integer currentStatus = (Integer) dict.get("state");
                    double currentDistance = (Double) dict.get("distance");
                    Integer bodyType = (Integer) dict.get("type");

                    if (measurement == null)
                        measurement = new RulerConfig();


                    boolean isEnabled = currentStatus == 1;
                    // A body type of 0 drops the packet before the first-packet flag is consumed,
                    // though the measurement object may already have been created.
                    if (bodyType == 0)
                        return;
                    double length2;

                    ICConstant.ICRulerUnit unit = userInfo.rulerUnit;
                    double length;
                    // length always ends up in centimetres and length2 in inches: with unit CM a
                    // distance of 30 gives length 30 and length2 about 11.81, while with any other
                    // unit a distance of 10 gives length 25.4 and length2 10.
                    if (unit == ICConstant.ICRulerUnit.ICRulerUnitCM) {
                        length = currentDistance;
                        length2 = currentDistance * 0.3937008;
                    } else {
                        length = currentDistance * 2.54;
                        length2 = currentDistance;
                    }


                    // Only the first packet reaching here clears the flag; if it reads below 0.001
                    // with the shoulder type, it is discarded without updating or uploading.
                    if (firstPacket) {
                        firstPacket = false;
                        if (length < 0.001f && bodyType == ICConstant.ICRulerBodyPartsType.ICRulerPartsTypeShoulder.getValue()) {
                            //skip first zero packet
                            return;
                        }
                    }


                    // These checks compare against the previous values before they are overwritten
                    // below, and the length is compared with the stored rounded value.
                    if (measurement.isEnabled() != isEnabled)
                        hasChanged = true;
                    if (Math.abs(length - measurement.length) > 0.001f)
                        hasChanged = true;
                    // A missing body part is filled in here and always counts as a change; it is
                    // set again below regardless.
                    if (measurement.getBodyPart() == null) {
                        measurement.setBodyPart(ICConstant.ICRulerBodyPartsType.fromValue(bodyType));
                        hasChanged = true;
                    } else if (measurement.getBodyPart().getValue() != bodyType)
                        hasChanged = true;


                    measurement.setEnabled(isEnabled);
                    // The inch value goes into minLength and the centimetre value into length,
                    // each passed to roundDecimal with one place.
                    measurement.minLength = BleUtils.roundDecimal(length2, 1);
                    measurement.length = BleUtils.roundDecimal(length, 1);
                    // Truncated hundredths of a centimetre, e.g. 30.257 cm gives 3025.
                    measurement.sampleCount = (int) (length * 100);
                    measurement.unit = userInfo.rulerUnit;
                    measurement.measureMode = ICConstant.ICRulerMeasureMode.ICRulerMeasureModeLength;
                    measurement.precision = 1;
                    measurement.resolution = 1;


                    measurement.setBodyPart(ICConstant.ICRulerBodyPartsType.fromValue(bodyType));
                    measurement.setTimestamp(System.currentTimeMillis() / 1000);

                    // Unchanged readings are not uploaded, while the shared object itself keeps
                    // being updated by every accepted packet.
                    if (hasChanged) {
                        uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, measurement.clone());
                    }
                }
            } else {
                DeviceLogger.error(mac, "decode failed:%s", BleUtils.bytesToHex(packetData.payload));
            }
        } else if (status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusVerifyError) {
            DeviceLogger.error(mac, "verify data error");
        }
    }


    @Override
    public void onBleStateChanged(ICConstant.ICBleState state) {
        // Any adapter state change ends the worker, whatever the new state.
        finish();
    }

    @Override
    public void onConnectChanged(ICConstant.ICDeviceConnectState state, Exception error) {
        // Only the connected state starts discovery; every other state cancels the pending task,
        // clears readiness, finishes the worker and uploads a disconnect event.
        if (state == ICConstant.ICDeviceConnectState.ICDeviceConnectStateConnected) {
            discoverServices();
        } else {
            if (session2 != null) {
                session2.cancel();
                session2 = null;
            }

            ready = false;

            finish();
            uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeDisConnected, null);
        }
    }

    @Override
    public void onServicesDiscovered(List<String> serviceIDs, Exception error) {
        // Characteristics of FEB0 are requested whatever services or error were reported.
        discoverCharacteristics("0000FEB0-0000-1000-8000-00805F9B34FB");
    }

    @Override
    public void onCharacteristicsDiscovered(String serviceID, List<BleCharacteristic> characteristics, Exception error) {
        if (serviceID.equalsIgnoreCase("0000FEB0-0000-1000-8000-00805F9B34FB")) {
            // Notifications arrive on FEB2 while writes go to FEB1; each setting is written twice
            // here, with the user's unit and the shoulder type, before the connected event is
            // reported.
            setNotify(true, "0000FEB0-0000-1000-8000-00805F9B34FB", "0000FEB2-0000-1000-8000-00805F9B34FB");

            updateWeightUnit(this.userInfo.rulerUnit);
            updateWeightUnit(this.userInfo.rulerUnit);

            updateBodyPartsType(ICConstant.ICRulerBodyPartsType.ICRulerPartsTypeShoulder);
            updateBodyPartsType(ICConstant.ICRulerBodyPartsType.ICRulerPartsTypeShoulder);

            uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeConnected, null);
        }
    }

    @Override
    public void onDataRead(byte[] data, String serviceID, BleCharacteristic characteristic, Exception error) {
        // Data from other services is dropped; the characteristic uuid is passed on but not used
        // by handlePacket.
        if (!serviceID.equalsIgnoreCase("0000FEB0-0000-1000-8000-00805F9B34FB"))
            return;

        handlePacket(protocol.parsePacket(data), characteristic.uuid);
    }

    @Override
    public void onUserInfoUpdated(UserInfo oldInfo, UserInfo newInfo) {
        super.onUserInfoUpdated(oldInfo, newInfo);

        if (oldInfo.rulerUnit != newInfo.rulerUnit)
            updateWeightUnit(oldInfo.rulerUnit);
    }

    @Override
    public void onSettingCommand(Integer requestId, ICSettingPublishEvent.ICSettingPublishCode code, Object obj) {
        // A unit command stores the unit in userInfo before writing it, so later packets convert
        // with it, while a body-part command only writes to the device. Both report success
        // without waiting on the write, and any other code is answered with not-supported.
        if (code == ICSettingPublishEvent.ICSettingPublishCode.ICSettingPublishCodeSetRulerUnit) {
            ICConstant.ICRulerUnit stone = (ICConstant.ICRulerUnit) obj;
            userInfo.rulerUnit = stone;
            updateWeightUnit(userInfo.rulerUnit);

            postSettingResult(requestId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeSuccess);
        } else if (code == ICSettingPublishEvent.ICSettingPublishCode.ICSettingPublishCodeSetRulerBodyPartsType) {
            ICConstant.ICRulerBodyPartsType type = (ICConstant.ICRulerBodyPartsType) obj;
            updateBodyPartsType(type);

            postSettingResult(requestId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeSuccess);
        } else
            postSettingResult(requestId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFunctionIsNotSupport);
    }
}
