/*
 * Drives one Bluetooth LE balance scale session. onWorkerStart resets state and connects, and a
 * successful connection leads through service and characteristic discovery on FFB0 to enabling
 * notifications and queuing user info, time sync and unit commands. Outgoing commands are encoded
 * by protocol into chunk lists and written to FFB1 one chunk at a time; a payload stays at the
 * head of requestQueue until a 0xcc acknowledgement removes it and starts the next. Incoming FFB0
 * data is parsed by protocol, and packetHandler turns weight, temperature and status packets into
 * uploaded worker events, using weightData, temperature and measuring as state shared across
 * packets.
 */
package app.device.scale.ble;

import event.report.BleCharacteristic;
import device.config.MeasureData;
import device.config.ScaleStatus;
import device.info.UserInfo;
import app.bodyfat.util.BleUtils;
import app.bodyfat.util.DelayedTask;
import app.bodyfat.util.DeviceLogger;
import app.ble.worker.BleWorker;
import cn.galvilio.icbleprotocol.ICBleProtocol;
import cn.galvilio.icbleprotocol.ICBleProtocolPacketData;
import cn.galvilio.icdevicemanager.model.other.ICConstant;
import cn.galvilio.icdevicemanager.notify.ble.model.publish.ICBlePWriteDataModel;
import cn.galvilio.icdevicemanager.notify.setting.ICSettingPublishEvent;
import cn.galvilio.icdevicemanager.notify.worker.ICWUploadEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BalanceScaleDevice extends BleWorker {

    /**
     * Cancelled and set to null both in unregister and when the connection drops, so neither path
     * leaves it running.
     */
    public DelayedTask connectionTimer;

    /**
     * Encodes outgoing commands and parses and decodes incoming data; it is replaced on every
     * onWorkerStart.
     */
    public ICBleProtocol protocol;

    /**
     * True while a chunk write is outstanding; onEvent starts a write only when this is false and
     * the queue was empty.
     */
    public boolean sending;
    /**
     * Created in onWorkerStart, so that method must run before any command is queued or
     * acknowledged.
     */
    public ArrayList<Payload> requestQueue;
    /**
     * Index of the chunk being written within the head payload; sending is true while that write
     * is outstanding.
     */
    public Integer queueIndex;

    /**
     * Record being built for the current weighing. Any reading packet creates it on demand with
     * bfaType from userInfo, and a final result sets it back to null.
     */
    public MeasureData weightData;

    /**
     * Last temperature seen in this session, taken from 0xce, 0xca/0xaa or 0xa9 packets; it is
     * reset to 0 on every start.
     */
    public double temperature;
    /**
     * True from a final result until the next intermediate reading or a disconnect.
     */
    public boolean measuring;
    /**
     * Guards the Connected event so it is uploaded at most once per worker start.
     */
    public boolean connectedNotified;

    /**
     * Adds a payload of write chunks. The head of requestQueue is the payload currently being sent
     * and stays there until acknowledged.
     */
    public final void onEvent(Payload payload) {

        // A null payload or one with no chunks is dropped, because the write path reads chunk 0.
        if (payload == null || payload.chunks.size() == 0) {
            return;
        }

        // count is the size before adding, so 0 means the new payload has just become the head.
        Integer count = requestQueue.size();
        requestQueue.add(payload);
        // Only the first payload added to an idle, empty queue starts a write. Later payloads wait
        // until the head is acknowledged, so commands go out one at a time in the order they
        // arrive.
        if (!sending && count == 0) {
            queueIndex = 0;
            // queueIndex was just set to 0, so this reads the head payload's chunk list, starting
            // at its first chunk.
            List<byte[]> array = requestQueue.get(queueIndex).chunks;
            sending = true;
            // Chunks go to FFB1 as writes with response, so onDataWritten fires once per chunk and
            // triggers the next one.
            writeData(array.get(queueIndex), "0000FFB0-0000-1000-8000-00805F9B34FB", "0000FFB1-0000-1000-8000-00805F9B34FB", ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithResponse);
        }
    }

    /**
     * Wraps encoded chunks in a Payload with status 0; for a unit change from settings,
     * onSettingCommand replaces that status afterwards.
     */
    public final void sendCommands(List<byte[]> array) {
        Payload payload = new Payload();
        payload.status = 0x00;
        payload.chunks = array;
        onEvent(payload);
    }

    @Override
    public void unregister() {
        // The timer is cancelled and cleared before the base class unregisters.
        if (connectionTimer != null) {
            connectionTimer.cancel();
            connectionTimer = null;
        }
        super.unregister();
    }

    @Override
    public void onWorkerStart() {
        String tag = BalanceScaleDevice.class.getName();
        DeviceLogger.logVerbose(tag, "scanInfo: " + scanResult.serialNumber);
        // All session state is reset and a new protocol instance is made on every start.
        sending = false;
        temperature = 0;

        // A new list drops any payloads from an earlier session that were still waiting for
        // acknowledgement.
        requestQueue = new ArrayList<>();
        queueIndex = 0;
        connectedNotified = false;
        measuring = false;

        protocol = ICBleProtocol.create(ICBleProtocol.ICBleProtocolVer.ICBleProtocolVerBalanceScale);
        // connect runs last, so connection callbacks find the reset queue, flags and new protocol.
        connect();
    }

    /**
     * Connect-type devices get 2 or 3 and others get 0 or 1, with the higher value of each pair
     * for the temperature model. Any other device type gets 0.
     */
    public final Integer getDeviceTypeCode() {
        // scanResult.type picks the pair and communicationType picks the member; for example, a
        // fat scale with temperature that does not use connect communication gets 1.
        switch (scanResult.type) {
            case ICDeviceTypeBalance: {
                if (scanResult.communicationType == ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeConnect) {
                    return 2;
                }
                return 0;
            }
            case ICDeviceTypeFatScale: {
                if (scanResult.communicationType == ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeConnect) {
                    return 2;
                }
                return 0;
            }
            case ICDeviceTypeFatScaleWithTemperature: {
                if (scanResult.communicationType == ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeConnect) {
                    return 3;
                }
                return 1;
            }
        }
        return 0;
    }

    public final void sendTimeSync() {
        Map<String, Object> map = new HashMap<>();
        map.put("device_type", this.getDeviceTypeCode());
        // Whole seconds since the epoch, e.g. 1,700,000,000,123 ms becomes 1,700,000,000.
        map.put("time", (int)(System.currentTimeMillis() / 1000));
        // Command code 3. Its acknowledgement with type 3 is what triggers the Connected event.
        List<byte[]> array = protocol.encode(map, 3);
        sendCommands(array);
    }

    public final void sendUserInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("device_type", this.getDeviceTypeCode());
        // The sex enum's ordinal is sent, so reordering that enum changes the value the scale
        // receives.
        map.put("sex", userInfo.sex.ordinal());
        map.put("age", userInfo.age);
        map.put("height", userInfo.height);
        map.put("user_index", userInfo.userIndex);
        // Command code 2, acknowledged as type 2.
        List<byte[]> array = protocol.encode(map, 2);
        sendCommands(array);
    }

    /**
     * Runs after each finished write and moves to the next chunk of the head payload. After the
     * last chunk, the index returns to 0 and sending stops. The head stays queued until its 0xcc
     * acknowledgement arrives. With an empty queue this only resets the state.
     */
    public final void sendNextPacket() {
        List<byte[]> array = null;
        int count = requestQueue.size();
        if (count == 0) {
            queueIndex = 0;
            sending = false;
            return;
        }

        // The acknowledgement handler sets the index to -1 first, so this increment starts the
        // next payload at chunk 0.
        queueIndex += 1;
        // sending is cleared before the decision, so it ends true only if another chunk is written
        // below.
        sending = false;
        array = requestQueue.get(0).chunks;
        // For a head payload of 2 chunks: after chunk 0 is written the index becomes 1, which is
        // less than 2, so chunk 1 is written; after that the index becomes 2, which resets it to
        // 0, and nothing more is written until the acknowledgement.
        if (queueIndex >= array.size()) {
            queueIndex = 0;
            array = null;
        }

        if (array != null) {
            sending = true;
            writeData(array.get(queueIndex), "0000FFB0-0000-1000-8000-00805F9B34FB", "0000FFB1-0000-1000-8000-00805F9B34FB", ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithResponse);
        }
    }

    @Override
    public void onDataWritten(String serviceUUID, BleCharacteristic characteristic, Exception error) {
        // This runs for every completed write whether or not error is set, so the queue advances
        // either way.
        sendNextPacket();
    }

    /**
     * Only Perfect packets are decoded and dispatched on package_type. Imperfect packets are left
     * alone, and error and verify-error packets are only logged.
     */
    public final void packetHandler(ICBleProtocolPacketData packetData, String uuid) {
        Integer packageType;
        ICBleProtocolPacketData.ICBlePacketStatus status = packetData.status;
        if (status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusError) {
            DeviceLogger.error(mac, "packet data error");
        } else if (status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusPerfect) {
            // Only the first decoded map is used, even if decode returns several.
            List<Map<String, Object>> array = protocol.decode(packetData.payload, 0);
            if (array.size() > 0) {
                Map<String, Object> map = null;
                map = array.get(0);
                packageType = (Integer)map.get("package_type");
                DeviceLogger.info(mac, "decode data:%s", BleUtils.listToJson(array));

                // acknowledgement of a queued command
                if (packageType == 0xcc) {
                    Integer type = (Integer)map.get("type");
                    Integer state = (Integer)map.get("state");

                    DeviceLogger.logVerbose(mac, "type : " + type + "\t" + state);

                    // An acknowledgement that arrives while the queue is empty changes nothing.
                    if (requestQueue.size() > 0) {
                        Payload payload = requestQueue.get(0);
                        // Types 2, 3 and 4 match the command codes that sendUserInfo, sendTimeSync
                        // and sendWeightUnit pass to protocol.a. A state of 0 reports failure; any
                        // other value reports success.
                        if (type == 2 || type == 3 || type == 4) {
                            ICConstant.ICSettingCallBackCode code = ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeSuccess;
                            if (state == 0) {
                                code = ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFailed;
                            }
                            // Connected is sent once per worker start, on the first successful
                            // time sync acknowledgement. onWorkerStart clears connectedNotified.
                            if (type == 3 && !connectedNotified) {
                                if (code == ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeSuccess) {
                                    connectedNotified = true;
                                    this.uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeConnected, null);
                                }
                            }
                            // payload.status is the identifier reported with the result.
                            // sendCommands sets it to 0; setting commands carry their identifier.
                            postSettingResult(payload.status, code);
                        }
                        // Setting the index to -1 makes the increment in sendNextPacket land on 0,
                        // so the next payload starts at its first chunk. This is the only place a
                        // payload leaves the queue.
                        queueIndex = -1;
                        requestQueue.remove(0);
                        sendNextPacket();
                    }
                }
                else if (packageType == 0xce || packageType == 0xae) {
                    // Any intermediate reading ends the measuring phase. The next 0xca/0xaa final
                    // packet is then accepted, and 0xc1 packets are ignored until it comes.
                    measuring = false;

                    // The record is created on demand, so an intermediate reading can be the first
                    // packet of a weighing.
                    if (weightData == null) {
                        weightData = new MeasureData();
                        weightData.bfaType = userInfo.bfaType;
                    }

                    // result refers to the same object as weightData, so these updates build up
                    // the record that the final packet later completes.
                    MeasureData result = weightData;

                    double weight = (Double)map.get("weight_kg");
                    double weight_lb = (Double)map.get("weight_lb");
                    Integer weight_st = (Integer)map.get("weight_st");
                    double weight_st_lb = (Double)map.get("weight_st_lb");
                    Integer precision = (Integer)map.get("precision");
                    Integer has_temperature = (Integer)map.get("has_temperature");
                    Integer weight_g = (Integer)map.get("weight_g");
                    Integer kg_scale_division = (Integer)map.get("kg_scale_division");
                    Integer lb_scale_division = (Integer)map.get("lb_scale_division");

                    boolean update = false;
                    // Intermediate readings are uploaded only when something changed: the weight
                    // by more than 0.0001 kg, or, for 0xce with a temperature, the temperature by
                    // more than 0.001. For example, 60.00 followed by 60.05 uploads again, but a
                    // repeated 60.00 does not.
                    if (packageType == 0xce) {
                        if (Math.abs(weight - result.weightKg) > 0.0001f) {
                            update = true;
                        }
                        // Only 0xce packets compare temperature; a 0xae packet uploads again only
                        // when the weight changes.
                        if (has_temperature == 1) {
                            double bodyTemperature = (Double)map.get("temperature");
                            if (Math.abs(bodyTemperature - result.temperature) > 0.001f) {
                                this.temperature = bodyTemperature;
                                result.temperature = bodyTemperature;
                                update = true;
                            }
                        }
                    } else if (Math.abs(weight - result.weightKg) > 0.0001f) {
                        update = true;
                    }

                    // The reading is not final, so isStabilized is false.
                    if (update) {
                        result.weightG = weight_g;
                        result.kgScaleDivision = kg_scale_division;
                        result.lbScaleDivision = lb_scale_division;
                        result.weightKg = weight;
                        result.weightLb = weight_lb;
                        result.precisionKg = precision;
                        result.precisionStLb = precision;
                        result.precisionLb = precision;
                        result.weightKg = weight;
                        result.weightLb = weight_lb;
                        result.weightSt = weight_st;
                        result.weightStLb = weight_st_lb;
                        result.isStabilized = false;
                        // Timestamps are whole seconds since the epoch, the same as the time sync
                        // value.
                        result.timestamp = System.currentTimeMillis() / 1000;

                        this.uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, weightData.clone());
                    }
                }
                else if (packageType == 0xca || packageType == 0xaa) {
                    // Once a final result is uploaded, further final packets are ignored until an
                    // intermediate packet clears measuring, so one weighing yields one valid
                    // record.
                    if (this.measuring) {
                        return;
                    }

                    if (this.weightData == null) {
                        this.weightData = new MeasureData();
                        this.weightData.bfaType = userInfo.bfaType;
                    }

                    // measuring is set before any field is read, so a repeated final packet in the
                    // same weighing returns early above.
                    this.measuring = true;

                    double weight = (Double)map.get("weight_kg");
                    double weight_lb = (Double)map.get("weight_lb");
                    Integer weight_st = (Integer)map.get("weight_st");
                    double weight_st_lb = (Double)map.get("weight_st_lb");
                    Integer precision = (Integer)map.get("precision");
                    Integer has_temperature = (Integer)map.get("has_temperature");
                    Integer weight_g = (Integer)map.get("weight_g");
                    Integer kg_scale_division = (Integer)map.get("kg_scale_division");
                    Integer lb_scale_division = (Integer)map.get("lb_scale_division");

                    // The temperature found here is kept in this.temperature, which the assignment
                    // below copies into the record anyway.
                    if (has_temperature == 1) {
                        double bodyTemperature = (Double)map.get("temperature");
                        if (Math.abs(bodyTemperature - weightData.temperature) > 0.001f) {
                            this.temperature = bodyTemperature;
                            weightData.temperature = bodyTemperature;
                        }
                    }
                    weightData.weightG = weight_g;
                    weightData.kgScaleDivision = kg_scale_division;
                    weightData.lbScaleDivision = lb_scale_division;
                    weightData.precisionKg = precision;
                    weightData.precisionStLb = precision;
                    weightData.precisionLb = precision;
                    weightData.weightKg = weight;
                    weightData.weightLb = weight_lb;
                    weightData.weightSt = weight_st;
                    weightData.weightStLb = weight_st_lb;
                    // If this packet has no temperature, the last temperature seen since
                    // onWorkerStart is used, or 0.
                    weightData.temperature = this.temperature;
                    // Only this branch marks a record as stabilized; every other upload path sets
                    // isStabilized to false.
                    weightData.isStabilized = true;
                    weightData.timestamp = System.currentTimeMillis() / 1000;

                    this.uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, weightData.clone());
                    // Clearing the record makes the next weighing start from a new MeasureData.
                    // Its first reading therefore counts as a change unless it matches the initial
                    // weight.
                    weightData = null;
                } else if (packageType == 0xc1) {
                    // 0xc1 packets are forwarded only while measuring is set, that is, after a
                    // final result. x becomes the count and y the level.
                    if (!measuring) {
                        return;
                    }

                    Integer x = (Integer)map.get("x");
                    Integer y = (Integer)map.get("y");

                    // A ScaleStatus is uploaded here instead of a MeasureData, through the same
                    // UploadData event.
                    ScaleStatus foot = new ScaleStatus();
                    foot.setTime(System.currentTimeMillis() / 1000);
                    foot.setCount(x);
                    foot.setLevel(y);

                    this.uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, foot);
                }
                else if (packageType == 0xa9) {
                    // Unlike 0xce, a 0xa9 packet always carries a temperature. Storing it in
                    // this.temperature lets the next final result report it even if that packet
                    // has none.
                    this.temperature = (Double)map.get("temperature");
                    double weight = (Double)map.get("weight_kg");
                    double weight_lb = (Double)map.get("weight_lb");
                    Integer weight_st = (Integer)map.get("weight_st");
                    double weight_st_lb = (Double)map.get("weight_st_lb");
                    Integer weight_g = (Integer)map.get("weight_g");
                    Integer kg_scale_division = (Integer)map.get("kg_scale_division");
                    Integer lb_scale_division = (Integer)map.get("lb_scale_division");
                    Integer precision = (Integer)map.get("precision");

                    // A 0xa9 packet always writes the temperature into the current record. It
                    // uploads only when the weight moves by more than 0.0001 kg, and always marks
                    // the upload as not final.
                    if (this.weightData == null) {
                        this.weightData = new MeasureData();
                        this.weightData.bfaType = userInfo.bfaType;
                    }
                    MeasureData result = this.weightData;
                    result.temperature = this.temperature;
                    if (Math.abs(weight - result.weightKg) > 0.0001f) {
                        result.weightG = weight_g;
                        result.kgScaleDivision = kg_scale_division;
                        result.lbScaleDivision = lb_scale_division;
                        result.precisionKg = precision;
                        result.precisionStLb = precision;
                        result.precisionLb = precision;
                        result.weightKg = weight;
                        result.weightLb = weight_lb;
                        result.weightSt = weight_st;
                        result.weightStLb = weight_st_lb;
                        result.isStabilized = false;
                        result.timestamp = System.currentTimeMillis() / 1000;

                        this.uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, weightData.clone());
                    }
                }
            } else {
                // An empty decode result logs the raw payload as hex and uploads nothing.
                DeviceLogger.error(mac, "decode failed:%s", BleUtils.bytesToHex(packetData.payload));
            }
        } else if (status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusImperfect) {
        } else if (status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusVerifyError) {
            // Verify errors are only logged; the queue and measurement state stay unchanged.
            DeviceLogger.error(mac, "verify data error");
        }
    }

    public final void sendWeightUnit(ICConstant.ICWeightUnit unit) {
        DeviceLogger.info(mac, "update weight unit:%s", unit);
        Map<String, Object> map = new HashMap<>();
        map.put("device_type", this.getDeviceTypeCode());
        // unit.getValue() is sent, not the enum's ordinal.
        map.put("unit", unit.getValue());
        // Command code 4, acknowledged as type 4.
        List<byte[]> array = protocol.encode(map, 4);
        this.sendCommands(array);
    }

    @Override
    public void onBleStateChanged(ICConstant.ICBleState state) {
        // Any change of the Bluetooth adapter state finishes the worker.
        finish();
    }

    @Override
    public void onConnectChanged(ICConstant.ICDeviceConnectState state, Exception error) {
        // A connect reported together with an error is treated as a disconnect, and discovery is
        // not started.
        if (state == ICConstant.ICDeviceConnectState.ICDeviceConnectStateConnected && error != null) {
            // publishDisconnect is used here instead of the finish-and-upload path below, and the
            // timer and measuring are left as they are.
            publishDisconnect();
            return;
        } else if (state == ICConstant.ICDeviceConnectState.ICDeviceConnectStateConnected) {
            // This begins the chain: services, then FFB0 characteristics, then notification and
            // the initial commands.
            discoverServices();
        } else {
            // Any state other than connected ends the session. The timer is cancelled, measuring
            // is cleared, the worker finishes and Disconnected is uploaded.
            DelayedTask connection = this.connectionTimer;
            if (connection != null) {
                connection.cancel();
                this.connectionTimer = null;
            }

            this.measuring = false;
            this.finish();
            this.uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeDisConnected, null);
        }
    }

    @Override
    public void onServicesDiscovered(List<String> serviceUUIDList, Exception error) {
        // The discovered list and error are not checked; FFB0 characteristics are always
        // requested.
        discoverCharacteristics("0000FFB0-0000-1000-8000-00805F9B34FB");
    }

    @Override
    public void onCharacteristicsDiscovered(String serviceUUID, List<BleCharacteristic> characteristics, Exception error) {
        // The UUID is compared without regard to case, so upper- and lower-case forms of FFB0 both
        // match.
        if (serviceUUID.equalsIgnoreCase("0000FFB0-0000-1000-8000-00805F9B34FB")) {
            // Notifications on FFB2 are turned on before any command is queued.
            setNotify(true, "0000FFB0-0000-1000-8000-00805F9B34FB", "0000FFB2-0000-1000-8000-00805F9B34FB");
            // These three commands are queued in this order and sent one after another. The
            // Connected event depends on the time sync acknowledgement.
            sendUserInfo();
            sendTimeSync();
            sendWeightUnit(userInfo.weightUnit);
        }
    }

    @Override
    public void onDataRead(byte[] value, String serviceUUID, BleCharacteristic characteristic, Exception error) {
        // Only data from service FFB0 is decoded; reads from other services are ignored.
        if (serviceUUID.equalsIgnoreCase("0000FFB0-0000-1000-8000-00805F9B34FB")) {
            // Each value is parsed on its own. A packet that arrives split into parts comes back
            // as Imperfect, which packetHandler skips.
            ICBleProtocolPacketData packetData = this.protocol.parsePacket(value);
            this.packetHandler(packetData, characteristic.uuid);
        }
    }

    @Override
    public void onUserInfoUpdated(UserInfo info, UserInfo origin) {
        // Any change to user info is sent again through the queue, and its acknowledgement reports
        // a setting result with identifier 0.
        sendUserInfo();
    }

    @Override
    public void onSettingCommand(Integer identifier, ICSettingPublishEvent.ICSettingPublishCode code, Object command) {
        // Only the unit command is supported. Every other setting is answered with not supported.
        if (code == ICSettingPublishEvent.ICSettingPublishCode.ICSettingPublishCodeSetScaleUnit) {
            // count is the size before queuing, so index count is the unit payload that was just
            // added. The size check covers an encoded command with no chunks, which onEvent drops.
            int count = requestQueue.size();
            sendWeightUnit((ICConstant.ICWeightUnit)command);
            if (requestQueue.size() > count) {
                // Setting the status after onEvent still works because postSettingResult reads it
                // only when the acknowledgement arrives. For example, with 2 payloads already
                // queued, count is 2 and the new payload sits at index 2.
                requestQueue.get(count).status = identifier;
            }
        } else {
            // Unsupported settings are answered at once, without anything being queued or written.
            this.self.postSettingResult(identifier, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFunctionIsNotSupport);
        }
    }
}
