/*
 * Drives a ruler that sends framed binary packets, either as notifications over a connection or
 * inside advertisement payloads when the scan result marks it as broadcast. Both routes call
 * parsePacket and hand the result to decodePacket. decodePacket syncs the unit and measure mode
 * into user info, uploading a change event for each, and then reports readings by package type:
 * 0xA0 live readings on change, 0xA1 readings that are uploaded and cleared, 0xA2 lists of stored
 * readings. sendSettings writes unit, mode, clock and UTC offset to the device after notify setup,
 * on user info changes and on setting commands.
 */
package app.ruler.device;

import cn.galvilio.icbleprotocol.ICBleProtocol;
import cn.galvilio.icbleprotocol.ICBleProtocolPacketData;
import cn.galvilio.icdevicemanager.model.other.ICConstant;
import cn.galvilio.icdevicemanager.notify.ble.model.publish.ICBlePWriteDataModel;
import cn.galvilio.icdevicemanager.notify.setting.ICSettingPublishEvent;
import cn.galvilio.icdevicemanager.notify.worker.ICWUploadEvent;
import event.report.AdvertisementData;
import event.report.BleCharacteristic;
import device.config.RulerConfig;
import device.info.UserInfo;
import app.bodyfat.util.BleUtils;
import app.bodyfat.util.DelayedTask;
import app.bodyfat.util.DeviceLogger;
import app.ble.worker.BleWorker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class RulerGeneralDevice extends BleWorker {
    public boolean active; // 是否活跃
    public ICBleProtocol protocol; // 设备协议

    public DelayedTask timer;

    public boolean measuring;
    /**
     * Reading shared between packets: 0xA0 fills it, 0xA1 completes, uploads and clears it.
     */
    public RulerConfig lastMeasure;

    // 收到数据，解析数据
    public final void decodePacket(ICBleProtocolPacketData packetData, String charName) {
        // 解析结果处理
        if (packetData.status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusError) {
            // 错误数据
            DeviceLogger.error(mac, "packet data error");
        } else if (packetData.status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusPerfect) {
            List<Map<String, Object>> datas = protocol.decode(packetData.payload, 0);
            if (datas.size() > 0) {
                // 数据解析成功
                DeviceLogger.info(mac, "decode data:%s", BleUtils.listToJson(datas));
                // 一切正常，处理数据：
                Map<String, Object> data = datas.get(0);
                Integer type = (Integer) data.get("package_type");
                int u = (int) data.get("unit");
                // Unit code 1 is centimetres and 3 is inches; any other code keeps the centimetre
                // default.
                ICConstant.ICRulerUnit unit = ICConstant.ICRulerUnit.ICRulerUnitCM;
                if (u == 1) {
                    unit = ICConstant.ICRulerUnit.ICRulerUnitCM;
                } else if (u == 3) {
                    unit = ICConstant.ICRulerUnit.ICRulerUnitInch;
                }
                // Set when this packet changed the unit or mode, which forces the 0xA0 reading
                // below to be uploaded even if its count is unchanged.
                boolean returnFlag = false;
                if (self.userInfo.rulerUnit != unit) {
                    self.userInfo.rulerUnit = unit;
                    Map<String, Object> retData = new HashMap<>();
                    retData.put("type", 2); // 更新设置参数
                    retData.put("unit", unit);
                    uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, retData);
                    returnFlag = true;
                }
                // Unit sync above runs for all package types; mode sync runs only for reading
                // packets.
                if (type == 0xA0 || type == 0xA1) {
                    Integer sampleCount = (Integer) data.get("length_src");
                    double len = (double) data.get("length_cm");
                    double min = (double) data.get("length_in");
                    Integer precision = (Integer) data.get("point_in");
                    Integer resolution = (Integer) data.get("point_cm");
                    int m = (int) data.get("type");
                    ICConstant.ICRulerMeasureMode mode = ICConstant.ICRulerMeasureMode.ICRulerMeasureModeLength; // 测量模式
                    // Mode code 1 means girth; any other value means length.
                    if (m == 1) {
                        mode = ICConstant.ICRulerMeasureMode.ICRulerMeasureModeGirth;
                    }

                    if (self.userInfo.rulerMeasureMode != mode) {
                        self.userInfo.rulerMeasureMode = mode;
                        Map<String, Object> retData = new HashMap<>();
                        retData.put("type", 3); // 更新设置参数
                        retData.put("mode", mode);
                        uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, retData);
                        returnFlag = true;
                    }
                    if (type == 0xA0) {
                        if (lastMeasure == null) {
                            lastMeasure = new RulerConfig();
                        }
                        // 长度或设置有变化时上报
                        boolean shouldReport = lastMeasure.sampleCount != sampleCount || returnFlag;
                        // 测量数据
                        lastMeasure.enabled = false;
                        lastMeasure.bodyPart = ICConstant.ICRulerBodyPartsType.ICRulerPartsTypeShoulder;
                        lastMeasure.resolution = resolution;
                        lastMeasure.precision = precision;
                        lastMeasure.length = len;
                        lastMeasure.minLength = min;
                        lastMeasure.sampleCount = sampleCount;
                        lastMeasure.measureMode = mode;
                        // 时间
                        long updateTime = System.currentTimeMillis() / 1000;
                        lastMeasure.timestamp = updateTime;

                        // 存在变化 -> 【上传数据】
                        if (shouldReport) {
                            uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData,
                                    lastMeasure.clone());
                        }

                    } else {
                        // On protocol version 3 every 0xA1 builds a fresh record; on other
                        // versions an 0xA1 with no 0xA0 since the previous 0xA1 finds lastMeasure
                        // null and is dropped.
                        if (scanResult.protocolVersion == 3) {
                            lastMeasure = new RulerConfig();
                        }
                        if (lastMeasure != null) {
                            // 测量数据
                            lastMeasure.enabled = true;
                            lastMeasure.bodyPart = ICConstant.ICRulerBodyPartsType.ICRulerPartsTypeShoulder;
                            lastMeasure.resolution = resolution;
                            lastMeasure.precision = precision;
                            lastMeasure.length = len;
                            lastMeasure.minLength = min;
                            lastMeasure.sampleCount = sampleCount;
                            lastMeasure.measureMode = mode;
                            // 时间
                            long updateTime = System.currentTimeMillis() / 1000;
                            lastMeasure.timestamp = updateTime;
                            // 数据上报
                            uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData,
                                    lastMeasure.clone());
                            // 清除数据
                            lastMeasure = null;
                        }

                    }

                } else if (type == 0xA2) {
                    // 上报列表中的所有数据
                    List<Map<String, Object>> list = (List<Map<String, Object>>) data.get("datas");
                    for (Map<String, Object> obj : list) {
                        int sampleCount = (int) obj.get("length_src");
                        double len = (double) obj.get("length_cm");
                        double min = (double) obj.get("length_in");
                        int precision = (int) obj.get("point_in");
                        int resolution = (int) obj.get("point_cm");
                        int t = (int) obj.get("type");
                        ICConstant.ICRulerMeasureMode mode = ICConstant.ICRulerMeasureMode.ICRulerMeasureModeLength; // 测量模式
                        if (t == 1) {
                            mode = ICConstant.ICRulerMeasureMode.ICRulerMeasureModeGirth;
                        }
                        int time = (int) obj.get("time");

                        // 上报数据
                        RulerConfig config = new RulerConfig();
                        config.enabled = true;
                        config.bodyPart = ICConstant.ICRulerBodyPartsType.ICRulerPartsTypeShoulder;
                        config.resolution = resolution;
                        config.precision = precision;
                        config.length = len;
                        config.minLength = min;
                        config.sampleCount = sampleCount;
                        config.measureMode = mode;
                        // Stored readings keep the time sent by the device instead of the phone
                        // clock.
                        config.timestamp = time;

                        uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, config.clone());
                    }

                }
            } else {
                // Payload that decodes to nothing is logged as hex.
                DeviceLogger.error(mac, "decode failed:%s", BleUtils.bytesToHex(packetData.payload));
            }
        } else if (packetData.status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusImperfect) {
            // 不处理
        } else if (packetData.status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusVerifyError) {
            // 数据校验错误
            DeviceLogger.error(mac, "verify data error");
        }


    }


    @Override
    public void unregister() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.unregister();
    }

    //开启工作
    @Override
    public void onWorkerStart() {
        active = true;
        measuring = false;
        protocol = ICBleProtocol.create(ICBleProtocol.ICBleProtocolVer.ICBleProtocolVerRulerGeneral);
        // Broadcast devices are never connected: Connected is reported at once and scanning
        // starts, with readings arriving through onDeviceScanned.
        if (self.scanResult.communicationType == ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeBroadcast) {
            uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeConnected, null);
            beginScan();
        } else {
            connect();
        }
    }

    @Override
    public void disconnect() {
        // Broadcast mode has no link to close, so it marks disconnecting, stops scanning and
        // finishes; connected devices use the base disconnect.
        if (scanResult.communicationType == ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeBroadcast) {
            disconnecting = true;
            stopScan();
            finish();
        } else {
            super.disconnect();
        }
    }

    // 发送设置参数
    public void sendSettings() {
        // Clock is sent as seconds since the epoch cut to int, with the raw zone offset in
        // seconds, which leaves out daylight saving; UTC+8 gives 28800.
        long time = System.currentTimeMillis() / 1000;
        TimeZone tz = TimeZone.getDefault();
        int utcOffset = tz.getRawOffset() / 1000;
        Map<String, Object> rulerSetting = new HashMap<>();
        rulerSetting.put("unit", this.userInfo.rulerUnit.getValue());
        rulerSetting.put("type", this.userInfo.rulerMeasureMode.getValue());
        rulerSetting.put("time", (int) time);
        rulerSetting.put("utc_offset", utcOffset);
        DeviceLogger.info(mac, "update setting :%s", BleUtils.mapToJson(rulerSetting));
        // 发送数据
        List<?> datas = protocol.encode(rulerSetting, 1);
        // Only the first encoded packet is written, with a write that asks for a response.
        byte[] data = (byte[]) datas.get(0);
        writeData(data, "", "", ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithResponse);

    }

    @Override
    public void onBleStateChanged(ICConstant.ICBleState state) {
        finish();
    }

    @Override
    public void onConnectChanged(ICConstant.ICDeviceConnectState connectState, Exception error) {
        if (connectState == ICConstant.ICDeviceConnectState.ICDeviceConnectStateConnected) {
            discoverServices();
        } else {
            // 取消定时器
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            measuring = false;
            finish();
            // 设备断开
            uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeDisConnected, null);
        }

    }

    @Override
    public void onServicesDiscovered(List<String> serviceUuids, Exception error) {
        discoverCharacteristics("");
    }

    @Override
    public void onCharacteristicsDiscovered(String serviceUuid, List<BleCharacteristic> characteristics, Exception error) {
        if (serviceUuid.equalsIgnoreCase("")) {
            // 设置通知
            setNotify(true, "", "");
            // Settings go out after notifications are requested and before Connected is uploaded.
            sendSettings();
            uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeConnected, null);
        }

    }

    @Override
    public void onDataRead(byte[] data, String serviceUuid, BleCharacteristic characteristic, Exception error) {
        if (serviceUuid.equalsIgnoreCase("")) {
            // 解析数据
            ICBleProtocolPacketData packetData = protocol.parsePacket(data);
            decodePacket(packetData, characteristic.uuid);
        }

    }

    @Override
    public void onUserInfoUpdated(UserInfo oldUser, UserInfo newUser) {
        super.onUserInfoUpdated(oldUser, newUser);
        // Base handler runs first; the else-if means one sendSettings covers a change to unit,
        // mode or both.
        if (oldUser.rulerUnit != newUser.rulerUnit) {
            // 更新设置
            sendSettings();
        } else if (oldUser.rulerMeasureMode != newUser.rulerMeasureMode) {
            // 更新设置
            sendSettings();
        }
    }

    // 设置事件
    @Override
    public void onSettingCommand(Integer settingIndex, ICSettingPublishEvent.ICSettingPublishCode settingCode, Object settingData) {
        if (settingCode == ICSettingPublishEvent.ICSettingPublishCode.ICSettingPublishCodeSetRulerUnit) {
            ICConstant.ICRulerUnit unit = (ICConstant.ICRulerUnit) settingData;
            // Success is posted right after sendSettings returns, without waiting for any device
            // reply.
            userInfo.rulerUnit = unit;
            sendSettings();
            // 返回结果
            self.postSettingResult(settingIndex, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeSuccess);
        } else if (settingCode == ICSettingPublishEvent.ICSettingPublishCode.ICSettingPublishCodeSetRulerMode) {
            ICConstant.ICRulerMeasureMode mode = (ICConstant.ICRulerMeasureMode) settingData;
            self.userInfo.rulerMeasureMode = mode;
            sendSettings();
            // 返回结果
            self.postSettingResult(settingIndex, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeSuccess);
        } else {
            // Any other setting command is answered as not supported.
            self.postSettingResult(settingIndex, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFunctionIsNotSupport);
        }
    }

    // 设备广播
    @Override
    public void onDeviceScanned(AdvertisementData advData) {
        byte[] payload = advData.payload;
        // Advertisements without a payload are ignored; broadcast packets have no characteristic,
        // so an empty name is passed.
        if (payload != null) {
            ICBleProtocolPacketData packetData = protocol.parsePacket(payload);
            // 解析包数据
            decodePacket(packetData, "");
        }

    }

}
