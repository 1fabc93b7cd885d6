/*
 * Drives a body-composition scale over BLE and turns its protocol packets into measurement-step
 * events; it either connects to the scale or, in broadcast mode, parses its advertisements. After
 * connection, discovery turns on notifications on FFB2 and sends the user list and the current
 * user's settings. These are encoded with ICBleProtocol and written to FFB1 through a queue of
 * payloads. Notifications and advertisement payloads both pass through parsePacket and then
 * handlePacket, which dispatches on package_type and builds a measurement in currentMeasure,
 * lastMeasure and pendingCenter, guarded by the measureActive, measureDone and hrMeasuring flags.
 * A 4-second DelayedTask is armed when a weight locks and is cancelled by 208, 214 or 215 packets,
 * by a disconnect or by unregister. onWorkerStart must run first, because it creates the protocol
 * and write queue the other methods use.
 */
package app.device.scale.ble;

import cn.galvilio.icbleprotocol.ICBleProtocol;
import cn.galvilio.icbleprotocol.ICBleProtocolPacketData;
import cn.galvilio.icdevicemanager.model.other.ICConstant;
import cn.galvilio.icdevicemanager.notify.ble.model.publish.ICBlePWriteDataModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUBaseModel;
import cn.galvilio.icdevicemanager.notify.setting.ICSettingPublishEvent;
import cn.galvilio.icdevicemanager.notify.worker.ICWUploadEvent;
import device.config.BodyCenterData;
import device.config.FeatureConfig;
import device.config.MeasureData;
import device.info.UserInfo;
import event.report.AdvertisementData;
import event.report.BleCharacteristic;
import icdevice.manager.task.event.worker.model.session.MeasureStepEvent;
import app.bodyfat.util.BleUtils;
import app.bodyfat.util.BodyCompositionCalc;
import app.bodyfat.util.DelayedTask;
import app.bodyfat.util.DeviceLogger;
import app.ble.worker.BleWorker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Everything runs from BleWorker callbacks overridden here: connection, discovery, reads and
 * writes in connect mode, and onDeviceScanned in broadcast mode.
 */
public class ScaleNew2Device extends BleWorker {

    public boolean started;
    /**
     * Payloads waiting for FFB1. The head is the payload being written, and writeIndex is the
     * index of its chunk written most recently.
     */
    public ArrayList<Payload> writeQueue;
    public Integer writeIndex;
    /**
     * Starts true at worker start and may be cleared during characteristic discovery. While true,
     * payloads go out with response, one chunk per callback. Once false, enqueuePayload writes
     * each new payload at once without response.
     */
    public boolean writeWithoutResponse;
    /**
     * True while a write-with-response chunk waits for its onDataWritten callback. While it is
     * set, enqueuePayload only queues new payloads.
     */
    public boolean writing;

    /**
     * Reset to 0 at worker start. It is copied into the offset of the timer's data and of the 214
     * result.
     */
    public double offset;
    /**
     * Taken from supportPh when a weight locks. When true, the AdcStart step is held back until a
     * 208 packet reports stable center data.
     */
    public boolean supportPhase;

    /**
     * The measurement being built. It is created by the first 213 packet and set to null after
     * each MeasureOver step. Steps always publish a clone() of it rather than the object itself.
     */
    public MeasureData currentMeasure;
    public boolean measureActive;

    /**
     * 4-second task armed when a weight locks. Every path that moves the measurement on cancels it
     * and sets it to null first.
     */
    public DelayedTask timer;
    public boolean supportHeartRate;
    /**
     * Set after the 214 result when the scale reports heart-rate support. A disconnect while it is
     * set and measureDone is clear emits a zero heart rate. Any 213 packet clears it.
     */
    public boolean hrMeasuring;

    public ICBleProtocol protocol;

    /**
     * After a weight locks, this refers to the same object as currentMeasure, not a copy. 208
     * packets split the weight against its totals and return early while it is null.
     */
    public MeasureData lastMeasure;

    /**
     * Set when MeasureOver is emitted from the 214, 215 or disconnect paths. It stops a later 215
     * packet or a disconnect from emitting a second result until a zero-state 213 packet clears
     * it.
     */
    public boolean measureDone;

    /**
     * Center data being built from 208 packets. It exists only between a locked weight on a scale
     * with supportPhase and the first stable 208 packet.
     */
    public BodyCenterData pendingCenter;

    /**
     * With protocolVersion 0x03, connect mode gives 0x23 and any other mode gives 0xA3.
     */
    public final int getDeviceType() {
        // the high bits of the device type mark the connection mode
        return (self.scanResult.communicationType == ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeConnect)
                ? (self.scanResult.protocolVersion | 0x20)
                : (self.scanResult.protocolVersion | 0xa0);
    }

    public final void uploadUserInfo() {
        // Epoch seconds, later narrowed to int for the "time" field.
        long time = System.currentTimeMillis() / 1000;
        // getRawOffset is in milliseconds and ignores daylight saving, so UTC+8 sends 28800000 all
        // year.
        int utcOffset = TimeZone.getDefault().getRawOffset();

        Map<String, Object> userInfo = new HashMap<>();
        userInfo.put("device_type", getDeviceType());
        userInfo.put("time", (int) time);
        userInfo.put("utc_offset", utcOffset);
        userInfo.put("unit", self.userInfo.weightUnit.getValue());
        // This message always describes user slot 1, whatever the user's own userIndex.
        userInfo.put("user_index", 1);
        userInfo.put("height", self.userInfo.height);
        userInfo.put("weight", self.userInfo.weight);
        // Sex ordinal 1 is sent as 1 and any other ordinal as 2. uploadUsers sends the raw ordinal
        // instead.
        userInfo.put("sex", self.userInfo.sex.ordinal() != 1 ? 2 : 1);
        userInfo.put("age", self.userInfo.age);

        // Message type 1 carries the current user's settings and clock. A null or empty packet
        // list sends nothing.
        List<byte[]> packets = protocol.encode(userInfo, 1);
        if (packets != null && packets.size() > 0) {
            sendPackets(packets);
        }
    }

    public void uploadUsers() {
        // Builds one map per entry in userInfoList. An empty list still sends a message, with an
        // empty "users" list.
        List<UserInfo> userInfoList = this.userInfoList;
        List<Map<String, Object>> users = new ArrayList<>();
        for (UserInfo userInfo : userInfoList) {
            Map<String, Object> user = new HashMap<>();
            user.put("user_index", userInfo.userIndex);
            user.put("height", userInfo.height);
            user.put("weight", userInfo.weight);
            user.put("sex", userInfo.sex.ordinal());
            user.put("age", userInfo.age);
            users.add(user);
        }

        Map<String, Object> userInfo = new HashMap<>();
        userInfo.put("device_type", getDeviceType());
        userInfo.put("users", users);
        // Message type 2 carries the user list. It goes through the same queue as uploadUserInfo,
        // so the two are written in the order they were called.
        List<byte[]> packets = protocol.encode(userInfo, 2);
        if (packets != null && packets.size() > 0) {
            sendPackets(packets);
        }
    }

    @Override
    public void unregister() {
        // The timer is cancelled before the base class unregisters, so a pending finish task
        // cannot fire on a worker that has been torn down.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.unregister();
    }

    @Override
    public void onWorkerStart() {
        // All session state is reset here, because these flags decide which handlePacket branches
        // act. writeWithoutResponse starts true until discovery says otherwise.
        started = false;
        measureActive = false;
        measureDone = false;
        offset = 0;
        supportPhase = false;
        supportHeartRate = false;
        writeWithoutResponse = true;
        hrMeasuring = false;

        writing = false;
        writeQueue = new ArrayList<>();
        writeIndex = 0;

        // The protocol object keeps state for parsePacket and encode, so it must exist before any
        // packet arrives or any upload runs.
        this.protocol = ICBleProtocol.create(ICBleProtocol.ICBleProtocolVer.ICBleProtocolVerScaleNew2);

        // In broadcast mode there is no link: the worker reports Connected at once and reads data
        // from scan results. Otherwise Connected is reported only after discovery completes.
        if (self.scanResult.communicationType == ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeBroadcast) {
            uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeConnected, null);
            beginScan();
        } else {
            this.connect();
        }
    }

    public final void writeNext() {
        // Called after each completed write. With an empty queue it only resets the index and the
        // flag.
        if (writeQueue.size() == 0) {
            writeIndex = 0;
            writing = false;
            return;
        }

        // Moves to the next chunk of the head payload. writing is cleared and then set again below
        // only if another chunk exists.
        writeIndex += 1;
        writing = false;

        List<byte[]> writeData = writeQueue.get(0).chunks;
        // For a 3-chunk payload, after chunk 2 is written the index becomes 3. The payload is then
        // removed, and the next payload, if any, starts at chunk 0.
        if (writeIndex >= writeData.size()) {
            writeIndex = 0;
            writeQueue.remove(0);

            if (writeQueue.size() != 0) {
                writeData = writeQueue.get(0).chunks;
            } else {
                writeData = null;
            }
        }

        if (writeData != null) {
            writing = true;

            // One chunk at a time with response, so the next chunk is sent only from the following
            // onDataWritten.
            byte[] w = writeData.get(writeIndex);
            String serviceId = "0000FFB0-0000-1000-8000-00805F9B34FB";
            String characterId = "0000FFB1-0000-1000-8000-00805F9B34FB";
            writeData(w, serviceId, characterId, ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithResponse);
        }
    }

    @Override
    public void onDataWritten(String uuid, BleCharacteristic characteristic, Exception error) {
        // The error is not checked, so a failed write still moves the queue on to the next chunk
        // instead of retrying.
        writeNext();
    }

    public final void sendPackets(List<byte[]> packets) {
        // Wraps one encoded message; its chunks must be written in list order.
        Payload payload = new Payload();
        payload.status = 0;
        payload.chunks = packets;
        enqueuePayload(payload);
    }

    @Override
    public void disconnect() {
        // Broadcast mode has no link to close. It stops scanning and finishes without calling the
        // base disconnect.
        if (this.scanResult.communicationType == ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeBroadcast) {
            this.disconnecting = true;
            this.stopScan();
            this.finish();
        } else {
            // Notifications on FFB2 are turned off only while connected, before the base class
            // tears down the link.
            if (this.connectState == ICConstant.ICDeviceConnectState.ICDeviceConnectStateConnected) {
                setNotify(false, "0000FFB0-0000-1000-8000-00805F9B34FB", "0000FFB2-0000-1000-8000-00805F9B34FB");
            }
            super.disconnect();
        }
    }

    /**
     * Adds a payload to the queue. Writing with response starts here only when the queue was
     * empty, nothing is in flight and writeWithoutResponse is still true. When writeWithoutResponse
     * is false the payload is written here at once. In every other case the payload waits and
     * writeNext drains it, one chunk per onDataWritten callback.
     */
    public final void enqueuePayload(Payload payload) {
        // A null payload or one with no chunks is logged and dropped, leaving the queue unchanged.
        if (payload == null || payload.chunks.size() == 0) {
            DeviceLogger.error(mac, "write data is empty");
            return;
        }

        // Holds the queue size before the add; a nonzero value means earlier payloads are still
        // waiting.
        Integer isEmpty = writeQueue.size();
        writeQueue.add(payload);

        // When writeWithoutResponse has been cleared at discovery, each enqueue writes every chunk
        // of the new payload without response and takes it off the queue. The index is not
        // touched on this path.
        if (!writeWithoutResponse || writing || isEmpty != 0) {
            if (!writeWithoutResponse) {
                String serviceId = "0000FFB0-0000-1000-8000-00805F9B34FB";
                String characterId = "0000FFB1-0000-1000-8000-00805F9B34FB";
                for (byte[] chunk : payload.chunks) {
                    writeData(chunk, serviceId, characterId, ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithoutResponse);
                }
                writeQueue.remove(payload);
            }
            return;
        }

        // The queue was empty and idle, so this payload is now the head; its first chunk is
        // written here and writeNext sends the rest.
        writeIndex = 0;
        writing = true;
        List<byte[]> writeData = writeQueue.get(0).chunks;
        String serviceId = "0000FFB0-0000-1000-8000-00805F9B34FB";
        String characterId = "0000FFB1-0000-1000-8000-00805F9B34FB";
        writeData(writeData.get(writeIndex), serviceId, characterId, ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithResponse);
    }

    @Override
    public void onBleStateChanged(ICConstant.ICBleState state) {
        // Any adapter state change ends the worker, whatever the new state.
        this.finish();
    }

    @Override
    public void onConnectChanged(ICConstant.ICDeviceConnectState state, Exception e) {
        // A new connection only starts service discovery. Connected is reported later, from
        // characteristic discovery.
        if (state == ICConstant.ICDeviceConnectState.ICDeviceConnectStateConnected) {
            this.discoverServices();
            return;
        }

        // Any state other than connected is treated as a loss of the link, so the pending finish
        // task is cancelled.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        measureActive = false;

        // If the link drops while heart rate is awaited, the measurement is closed with heartRate
        // 0 so listeners still get HrResult and MeasureOver.
        if (hrMeasuring && !measureDone) {
            measureDone = true;
            currentMeasure.heartRate = 0;

            notifyStep(ICConstant.ICMeasureStep.ICMeasureStepHrResult, currentMeasure.clone());
            notifyStep(ICConstant.ICMeasureStep.ICMeasureStepMeasureOver, currentMeasure.clone());
            currentMeasure = null;
        }

        // finish runs before the Disconnected event is uploaded.
        this.finish();
        uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeDisConnected, null);
    }

    @Override
    public void onServicesDiscovered(List<String> services, Exception e) {
        String serviceId = "0000FFB0-0000-1000-8000-00805F9B34FB";
        // Only FFB0 is explored. The other discovered services are ignored.
        this.discoverCharacteristics(serviceId);
    }

    @Override
    public void onCharacteristicsDiscovered(String serviceId, List<BleCharacteristic> characters, Exception e) {
        String serverId = "0000FFB0-0000-1000-8000-00805F9B34FB";
        if (serviceId.equalsIgnoreCase(serverId)) {
            for (BleCharacteristic character : characters) {
                String characterId = "0000FFB1-0000-1000-8000-00805F9B34FB";
                // When FFB1 passes this property test, writeWithoutResponse is cleared, and from
                // then on enqueuePayload writes every payload without response.
                if (character.uuid.equalsIgnoreCase(characterId) && (character.properties & ICBleUBaseModel.ICBleCharacteristicProperty.ICBleCharacteristicPropertyWriteWithoutResponse.getValue()) == 1) {
                    writeWithoutResponse = false;
                    break;
                }
            }

            serviceId = "0000FFB0-0000-1000-8000-00805F9B34FB";
            String characterId = "0000FFB2-0000-1000-8000-00805F9B34FB";
            // Notifications on FFB2 are turned on before any upload, so replies to the uploads can
            // be received.
            this.setNotify(true, serviceId, characterId);

            try {
                // Each sleep blocks the calling thread for 50 ms, spacing out the four enqueues.
                // With write-with-response the queue still orders the chunks.
                Thread.sleep(50);
            } catch (InterruptedException exception) {
                exception.printStackTrace();
            }
            // The user list and the current user's settings are each sent twice, in this order.
            this.uploadUsers();

            try {
                Thread.sleep(50);
            } catch (InterruptedException exception) {
                exception.printStackTrace();
            }
            this.uploadUsers();

            try {
                Thread.sleep(50);
            } catch (InterruptedException exception) {
                exception.printStackTrace();
            }
            this.uploadUserInfo();

            try {
                Thread.sleep(50);
            } catch (InterruptedException exception) {
                exception.printStackTrace();
            }
            this.uploadUserInfo();

            // Connected is reported only when FFB0 was the discovered service and after all four
            // uploads have been queued.
            this.uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeConnected, null);
        }
    }

    @Override
    public void onDataRead(byte[] data, String s, BleCharacteristic characteristic, Exception e) {
        String serviceId = "0000FFB0-0000-1000-8000-00805F9B34FB";
        // Only data from the FFB0 service is parsed; other services are ignored.
        if (s.equalsIgnoreCase(serviceId)) {
            ICBleProtocolPacketData packet = protocol.parsePacket(data);
            this.handlePacket(packet, characteristic.uuid);
        }
    }

    /**
     * Every measurement step goes out as an UploadDataEx event wrapping a MeasureStepEvent with
     * the step and its payload.
     */
    public final void notifyStep(ICConstant.ICMeasureStep step, Object obj) {
        MeasureStepEvent event = new MeasureStepEvent();
        event.step = step;
        event.data = obj;
        uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadDataEx, event);
    }

    public final void handlePacket(ICBleProtocolPacketData packet, String characterId) {
        // Only a perfect packet is decoded. Error and verify-error packets are only logged, and an
        // imperfect packet does nothing here.
        if (packet.status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusError) {
            DeviceLogger.error(mac, "packet data error");
        } else if (packet.status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusPerfect) {
            // One packet may decode to several maps, each tagged with package_type, and they are
            // handled in order.
            List<Map<String, Object>> jsonData = protocol.decode(packet.payload, 0);
            for (Map<String, Object> json: jsonData) {
                Integer packageType = (Integer)json.get("package_type");
                // Logs the whole decoded list, so a packet with n maps logs it n times.
                DeviceLogger.debug(mac, "decode data:%s", BleUtils.listToJson(jsonData));

                // Weight packets. A zero "state" means the weight is still moving and any other
                // value means it has locked. The key read into unit is "state", while the weight
                // unit comes from "unit".
                if (packageType == 213) {
                    int unit = (Integer)json.get("state");
                    int dianji = (Integer)json.get("dianji");
                    int supportZx = (Integer)json.get("supportZx");
                    int supportPh = (Integer)json.get("supportPh");
                    int supportHr = (Integer)json.get("supportHr");

                    int weightUnit = (Integer)json.get("unit");
                    int precisionKg = (Integer)json.get("precision_kg");
                    int precisionLb = (Integer)json.get("precision_lb");
                    double weightKg = (Double)json.get("weight_kg");
                    int weightG = (Integer)json.get("weight_g");
                    double weightLb = (Double)json.get("weight_lb");
                    int weightSt = (Integer)json.get("weight_st");
                    double weightStLb = (Double)json.get("weight_st_lb");
                    int kgScaleDivision = (Integer)json.get("kg_scale_division");
                    int lbScaleDivision = (Integer)json.get("lb_scale_division");
                    int hasTemperature = (Integer)json.get("has_temperature");
                    // Every weight packet refreshes heart-rate support and clears hrMeasuring, so
                    // a later disconnect no longer emits a zero heart rate.
                    supportHeartRate = supportHr == 1;
                    hrMeasuring = false;

                    if (unit == 0) {
                        // A moving weight after a lock means a new weighing has started. The
                        // locked measurement is closed as stabilized with MeasureOver, and the
                        // finish timer is dropped.
                        if (measureActive) {
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }

                            if (currentMeasure != null) {
                                currentMeasure.isStabilized = true;
                                notifyStep(ICConstant.ICMeasureStep.ICMeasureStepMeasureOver, currentMeasure.clone());
                                currentMeasure = null;
                            }
                        }

                        // Clears the previous session so a new lock can happen. With lastMeasure
                        // null, a 208 packet before the next lock returns early.
                        measureDone = false;
                        measureActive = false;
                        pendingCenter = null;
                        lastMeasure = null;

                        // A fresh measurement takes the user's bfaType; a 214 packet may replace
                        // it later.
                        if (currentMeasure == null) {
                            currentMeasure = new MeasureData();
                            currentMeasure.bfaType = this.userInfo.bfaType;
                        }

                        // When the scale reports a unit different from the user's, the user is
                        // updated and a {"unit","type":1} map is published. The same sync runs in
                        // the locked branch and for 214 packets.
                        ICConstant.ICWeightUnit unitObj = ICConstant.ICWeightUnit.fromValue(weightUnit);
                        ICConstant.ICWeightUnit unitObjCurrent = self.userInfo.weightUnit;
                        if (unitObjCurrent != unitObj) {
                            self.userInfo.weightUnit = unitObj;
                            Map<String, Object> userInfo = new HashMap<>();
                            userInfo.put("unit", weightUnit);
                            userInfo.put("type", 1);
                            uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, userInfo);
                        }

                        // Despite its name, this is true only when the weight moved by more than
                        // 0.0001 kg. For example, 60.05 against a stored 60.00 gives 0.05, so the
                        // moving weight is republished.
                        boolean stabilized = Math.abs(weightKg - currentMeasure.weightKg) > 0.0001f;

                        currentMeasure.supportsHeartRate = (supportHeartRate == true? 1 : 0) == 1;

                        // Weight data is published only on change. It is marked not stabilized and
                        // stamped in epoch seconds.
                        if (stabilized) {
                            currentMeasure.kgScaleDivision = kgScaleDivision;
                            currentMeasure.lbScaleDivision = lbScaleDivision;
                            currentMeasure.electrodeCount = (dianji == 1) ? 8: 4;
                            currentMeasure.precisionKg = precisionKg;
                            currentMeasure.precisionLb = currentMeasure.precisionStLb = precisionLb;
                            currentMeasure.weightG = weightG;
                            currentMeasure.weightKg = weightKg;
                            currentMeasure.weightLb = weightLb;
                            currentMeasure.weightSt = weightSt;
                            currentMeasure.weightStLb = weightStLb;
                            currentMeasure.timestamp = System.currentTimeMillis() / 1000;
                            currentMeasure.isStabilized = false;
                            notifyStep(ICConstant.ICMeasureStep.ICMeasureStepMeasureWeightData, currentMeasure.clone());
                        }
                    } else {
                        ICConstant.ICWeightUnit unitObj = ICConstant.ICWeightUnit.fromValue(weightUnit);
                        ICConstant.ICWeightUnit unitObjCurrent = self.userInfo.weightUnit;
                        if (unitObjCurrent != unitObj) {
                            self.userInfo.weightUnit = unitObj;
                            Map<String, Object> userInfo = new HashMap<>();
                            userInfo.put("unit", weightUnit);
                            userInfo.put("type", 1);
                            uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, userInfo);
                        }

                        // An exit from handlePacket, not just the loop. Later maps in the same
                        // packet and the empty-decode check are skipped.
                        if (measureActive) {
                            return;
                        }

                        if (currentMeasure == null) {
                            currentMeasure = new MeasureData();
                            currentMeasure.bfaType = this.userInfo.bfaType;
                        }

                        // Since measureActive was clear to get here, the flag is always set now
                        // and stabilized1 is always true. The lock block runs once per weighing.
                        boolean stabilized1 = false;
                        if (measureActive == false) {
                            measureActive = true;
                            stabilized1 = true;
                        }

                        stabilized1 = stabilized1 || (Math.abs(weightKg - currentMeasure.weightKg) > 0.0001f);
                        currentMeasure.supportsHeartRate = (supportHeartRate == true? 1 : 0) == 1;

                        supportPhase = (supportPh == 1);

                        if (stabilized1) {
                            currentMeasure.kgScaleDivision = kgScaleDivision;
                            currentMeasure.lbScaleDivision = lbScaleDivision;
                            currentMeasure.electrodeCount = (dianji == 1) ? 8: 4;
                            currentMeasure.precisionKg = precisionKg;
                            currentMeasure.precisionLb = currentMeasure.precisionStLb = precisionLb;
                            currentMeasure.weightG = weightG;
                            currentMeasure.weightKg = weightKg;
                            currentMeasure.weightLb = weightLb;
                            currentMeasure.weightSt = weightSt;
                            currentMeasure.weightStLb = weightStLb;

                            // The timer gets its own clone, marked stabilized, with timestamp,
                            // offset and BMI. currentMeasure itself stays unstabilized so that a
                            // 214 packet can still complete it.
                            MeasureData data = currentMeasure.clone();
                            data.isStabilized = true;
                            data.timestamp = System.currentTimeMillis() / 1000;
                            data.offset = offset;
                            data.bmi = BodyCompositionCalc.computeBmi(currentMeasure.weightKg,
                                    self.userInfo.height,
                                    self.userInfo.bfaType.ordinal(),
                                    self.userInfo.peopleType.ordinal());

                            // Armed for 4000 ms with the snapshot. Any 208, 214 or 215 packet
                            // cancels it first, as does a disconnect or unregister.
                            timer = DelayedTask.create(4000, new MeasureFinishListener(this, data));
                            timer.start();

                            notifyStep(ICConstant.ICMeasureStep.ICMeasureStepMeasureWeightData, currentMeasure.clone());
                            // Assigned by reference, so the 214 branch's later changes to
                            // currentMeasure are also seen through lastMeasure.
                            lastMeasure = currentMeasure;

                            // With center support, AdcStart waits for stable 208 data. Without it,
                            // AdcStart follows the weight at once.
                            if (supportPhase) {
                                pendingCenter = new BodyCenterData();
                            } else {
                                notifyStep(ICConstant.ICMeasureStep.ICMeasureStepAdcStart, lastMeasure.clone());
                            }
                        }
                    }
                } else if (packageType == 208) {
                    // Cancelled before the null check, so even a 208 packet that returns early
                    // stops the finish timer.
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }

                    if (lastMeasure == null) {
                        return;
                    }

                    int unit = (Integer)json.get("state");
                    double weightKg = (Double)json.get("weight_kg_l");
                    int weightG = (Integer)json.get("weight_g_l");
                    double weightKgRef = lastMeasure.weightKg;
                    // Right-side grams are the locked total minus the left reading.
                    int weightGRef = lastMeasure.weightG - weightG;

                    BleUtils.kgToPoundsRounded(weightKg, 2);
                    double lbKgRef = lastMeasure.weightLb;

                    int precision = (Integer)json.get("precision");
                    // Left share as a whole percent, truncated. With 27000 g left of 60000 g, 0.45
                    // × 10000 = 4500, then 45.0, giving 45 left and 55 right.
                    int leftPercent = (int)(((int)((weightG / (lastMeasure.weightG * 1.0)) * 10000)) / 100.0);
                    int rightPercent = 100 - leftPercent;
                    int kgScaleDivision = (Integer)json.get("kg_scale_division");
                    int lbScaleDivision = (Integer)json.get("lb_scale_division");

                    // A "state" of 1 marks this center reading as stable.
                    boolean stable = unit == 1? true: false;
                    if (pendingCenter != null && lastMeasure != null) {
                        // An unstable reading whose left kg is within 0.001 of the previous one
                        // adds nothing and is dropped before any field changes.
                        if (!stable && (Math.abs(weightKg - pendingCenter.leftWeightKg) < 0.001)) {
                            return;
                        }

                        // Right-side kg is the locked total minus the left kg.
                        double kgArea = lastMeasure.weightKg - weightKg;

                        pendingCenter.leftWeightG = weightG;
                        pendingCenter.rightWeightG = weightGRef;
                        pendingCenter.kgScaleDivision = 0;
                        pendingCenter.lbScaleDivision = lastMeasure.lbScaleDivision;
                        pendingCenter.isStabilized = unit == 1;
                        pendingCenter.timestamp = System.currentTimeMillis() / 1000;
                        pendingCenter.leftPercent = leftPercent;
                        pendingCenter.rightPercent = rightPercent;
                        pendingCenter.leftWeightKg = weightKg;
                        pendingCenter.rightWeightKg = kgArea;

                        // From here weightKg holds the left weight in pounds.
                        weightKg = BleUtils.kgToPoundsRounded(weightKg, lastMeasure.precisionLb);
                        // Right-side pounds are the locked total pounds minus the rounded left
                        // pounds.
                        double lbArea = lastMeasure.weightLb - weightKg;

                        // The cast binds before the division, so this is whole stones of the
                        // integer part. 66.14 lb gives 66 / 14 = 4 st.
                        int kgXArea = (int)weightKg / 14;
                        int lbXArea = (int)lbArea / 14;

                        pendingCenter.leftWeightLb = weightKg;
                        pendingCenter.rightWeightLb = lbArea;
                        pendingCenter.leftWeightSt = kgXArea;
                        pendingCenter.rightWeightSt = lbXArea;

                        // The remainder in pounds: 66.14 − 4 × 14 = 10.14 lb.
                        pendingCenter.leftWeightStLb = weightKg - kgXArea * 14;
                        pendingCenter.rightWeightStLb = lbArea - lbXArea * 14;

                        pendingCenter.precision = precision;
                        pendingCenter.precisionLb = lastMeasure.precisionLb;
                        pendingCenter.precisionStLb = lastMeasure.precisionStLb;

                        // Every accepted reading, stable or not, is published as a center-data
                        // step.
                        notifyStep(ICConstant.ICMeasureStep.ICMeasureStepMeasureCenterData, pendingCenter.clone());

                        // The first stable reading ends center tracking, and the AdcStart step is
                        // then emitted from currentMeasure.
                        if (pendingCenter.isStabilized) {
                            pendingCenter = null;
                            notifyStep(ICConstant.ICMeasureStep.ICMeasureStepAdcStart, currentMeasure.clone());
                        }
                    }
                } else if (packageType == 214) {
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }

                    // Ignored when no measurement is open or one already has its result, since
                    // isStabilized is set once the result below is built.
                    if (currentMeasure == null || currentMeasure.isStabilized) {
                        return;
                    }

                    List<Double> adcs = (List<Double>)json.get("adcs");
                    int unit = (Integer)json.get("unit");
                    int deviceType = (Integer)json.get("device_type");
                    int algoritmType = (Integer)json.get("alg_type");

                    ICConstant.ICBFAType bfaType = self.userInfo.bfaType;
                    // A nonzero alg_type from the scale overrides the user's body-fat algorithm
                    // for this result.
                    if (algoritmType != 0) {
                        bfaType = BleUtils.toIcbfaType(algoritmType);
                    }

                    ICConstant.ICWeightUnit unitObj = ICConstant.ICWeightUnit.fromValue(unit);
                    ICConstant.ICWeightUnit unitObjCurrent = self.userInfo.weightUnit;
                    if (unitObjCurrent != unitObj) {
                        self.userInfo.weightUnit = unitObj;
                        Map<String, Object> userInfo = new HashMap<>();
                        userInfo.put("unit", unit);
                        userInfo.put("type", 1);
                        uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, userInfo);
                    }

                    if (currentMeasure != null) {
                        // Five values hold four part readings and the overall value at index 4.
                        // One value is the overall reading. Any other size leaves adc unchanged.
                        if (adcs.size() == 5) {
                            currentMeasure.adc = adcs.get(4);
                            currentMeasure.adcPart0 = adcs.get(0);
                            currentMeasure.adcPart1 = adcs.get(1);
                            currentMeasure.adcPart2 = adcs.get(2);
                            currentMeasure.adcPart3 = adcs.get(3);
                        } else if (adcs.size() == 1) {
                            currentMeasure.adc = adcs.get(0);
                            double currentAdc = currentMeasure.adc;
                            int intAdc = (int)currentAdc;
                            // For WLA07 with adc of at least 1500, the reading is rescaled using
                            // the weight. For adc 2000 and 60 kg: (1000 + 600 × −0.4) / 0.6 / 10 =
                            // 760 / 0.6 / 10 ≈ 126.67.
                            if ((bfaType == ICConstant.ICBFAType.ICBFATypeWLA07) && (currentAdc >= 1500)) {
                                int adcPre = intAdc - 1000;
                                currentMeasure.adc = (adcPre + currentMeasure.weightKg * 10.0 * -0.4) / 0.6 / 10.0;
                            }
                        }

                        // Marks the result and stamps it with the offset, time and the algorithm
                        // actually used.
                        currentMeasure.isStabilized = true;
                        currentMeasure.offset = offset;
                        currentMeasure.timestamp = System.currentTimeMillis() / 1000;
                        currentMeasure.calcMode = 0;
                        currentMeasure.bfaType = bfaType;

                        // Unlike uploadUserInfo, the raw sex ordinal is passed to the
                        // calculations.
                        int sex = self.userInfo.sex.ordinal();
                        int age = self.userInfo.age;
                        int height = self.userInfo.height;

                        // BMI is computed even when adc is not positive.
                        currentMeasure.bmi = BodyCompositionCalc.computeBmi(currentMeasure.weightKg,
                                height,
                                bfaType.ordinal(),
                                this.userInfo.peopleType.ordinal());

                        // Composition values are computed only for a positive adc, and every call
                        // gets the same arguments with 0.0 as the second value. With no reading
                        // they keep whatever the measurement held.
                        if (currentMeasure.adc > 0) {
                            currentMeasure.bfaType = bfaType;
                            currentMeasure.bodyFatPercent = BodyCompositionCalc.computeBodyFatPercent(currentMeasure.adc,
                                    0.0,
                                    sex,
                                    age,
                                    currentMeasure.weightKg,
                                    height,
                                    bfaType.ordinal(),
                                    this.userInfo.peopleType.ordinal());

                            currentMeasure.subcutaneousFatPercent = BodyCompositionCalc.computeSubcutaneousFatPercent(currentMeasure.adc,
                                    0.0,
                                    sex,
                                    age,
                                    currentMeasure.weightKg,
                                    height,
                                    bfaType.ordinal(),
                                    this.userInfo.peopleType.ordinal());

                            currentMeasure.visceralFat = BodyCompositionCalc.computeVisceralFat(currentMeasure.adc,
                                    0.0,
                                    sex,
                                    age,
                                    currentMeasure.weightKg,
                                    height,
                                    bfaType.ordinal(),
                                    this.userInfo.peopleType.ordinal());

                            currentMeasure.musclePercent = BodyCompositionCalc.computeMusclePercent(currentMeasure.adc,
                                    0.0,
                                    sex,
                                    age,
                                    currentMeasure.weightKg,
                                    height,
                                    bfaType.ordinal(),
                                    this.userInfo.peopleType.ordinal());

                            currentMeasure.bmr = BodyCompositionCalc.computeBmr(currentMeasure.adc,
                                    0.0,
                                    sex,
                                    age,
                                    currentMeasure.weightKg,
                                    height,
                                    bfaType.ordinal(),
                                    this.userInfo.peopleType.ordinal());

                            currentMeasure.boneMass = BodyCompositionCalc.computeBoneMass(currentMeasure.adc,
                                    0.0,
                                    sex,
                                    age,
                                    currentMeasure.weightKg,
                                    height,
                                    bfaType.ordinal(),
                                    this.userInfo.peopleType.ordinal());

                            currentMeasure.moisturePercent = BodyCompositionCalc.computeMoisturePercent(currentMeasure.adc,
                                    0.0,
                                    sex,
                                    age,
                                    currentMeasure.weightKg,
                                    height,
                                    bfaType.ordinal(),
                                    this.userInfo.peopleType.ordinal());

                            currentMeasure.physicalAge = BodyCompositionCalc.computePhysicalAge(currentMeasure.adc,
                                    0.0,
                                    sex,
                                    age,
                                    currentMeasure.weightKg,
                                    height,
                                    bfaType.ordinal(),
                                    this.userInfo.peopleType.ordinal());

                            currentMeasure.proteinPercent = BodyCompositionCalc.computeProteinPercent(currentMeasure.adc,
                                    0.0,
                                    sex,
                                    age,
                                    currentMeasure.weightKg,
                                    height,
                                    bfaType.ordinal(),
                                    this.userInfo.peopleType.ordinal());

                            currentMeasure.skeletalMusclePercent = BodyCompositionCalc.computeSkeletalMusclePercent(currentMeasure.adc,
                                    0.0,
                                    sex,
                                    age,
                                    currentMeasure.weightKg,
                                    height,
                                    bfaType.ordinal(),
                                    this.userInfo.peopleType.ordinal());
                        }

                        // The result is published before the heart-rate decision, so AdcResult
                        // always comes before HrStart or MeasureOver.
                        notifyStep(ICConstant.ICMeasureStep.ICMeasureStepAdcResult, currentMeasure.clone());

                        // With heart-rate support the measurement stays open for a 215 packet.
                        // Without it, the weighing ends here and measureDone blocks a second
                        // ending.
                        if (supportHeartRate) {
                            hrMeasuring = true;
                            notifyStep(ICConstant.ICMeasureStep.ICMeasureStepHrStart, currentMeasure.clone());
                        } else {
                            measureDone = true;
                            notifyStep(ICConstant.ICMeasureStep.ICMeasureStepMeasureOver, currentMeasure.clone());
                            currentMeasure = null;
                        }
                    }
                } else if (packageType == 215) {
                    // Every 215 packet stops the finish timer, even one with a data_type that is
                    // ignored below.
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }

                    // Skipped once the weighing has ended or none is open.
                    if (measureDone || currentMeasure == null) {
                        return;
                    }

                    int type = (Integer)json.get("data_type");
                    // Only data_type 0 carries the final heart rate. Other types change nothing
                    // apart from the timer cancelled above.
                    if (type == 0) {
                        measureDone = true;

                        int hr = (Integer)json.get("hr");
                        hrMeasuring = false;
                        currentMeasure.heartRate = hr;
                        notifyStep(ICConstant.ICMeasureStep.ICMeasureStepHrResult, currentMeasure.clone());
                        notifyStep(ICConstant.ICMeasureStep.ICMeasureStepMeasureOver, currentMeasure.clone());
                        currentMeasure = null;
                    }
                } else if (packageType == 216) {
                    // A complete record in one map, with nested weight and coord maps. It is
                    // published as a single FeatureConfig, apart from currentMeasure and the step
                    // flow.
                    Map<String, Object> weightInfo = (Map<String, Object>)json.get("weight");
                    Map<String, Object> coordInfo = (Map<String, Object>)json.get("coord");

                    List<Double> adcs = (List<Double>)json.get("adcs");
                    int hr = (Integer)json.get("hr");
                    int timestamp = (Integer)json.get("time");
                    // The unit is read from the key "uint" and is not used afterwards.
                    int unit = (Integer)json.get("uint");
                    int algoritmType = (Integer)json.get("alg_type");

                    int deviceType = (Integer)json.get("device_type");

                    // bfaType is stored as the user's type here and overwritten with the final
                    // type just before upload.
                    FeatureConfig measureData = new FeatureConfig();
                    ICConstant.ICBFAType bfaType = self.userInfo.bfaType;
                    measureData.bfaType = bfaType;

                    // As in the 214 branch, a nonzero alg_type picks the algorithm, and that
                    // choice also decides the WLA07 rescale below.
                    if (algoritmType != 0) {
                        bfaType = BleUtils.toIcbfaType(algoritmType);
                    }

                    // Same adc layout as 214: five values put the overall reading at index 4, and
                    // a single value is the overall reading.
                    if (adcs.size() == 5) {
                        measureData.adc = adcs.get(4);
                        measureData.adc1 = adcs.get(0);
                        measureData.adc2 = adcs.get(1);
                        measureData.adc3 = adcs.get(2);
                        measureData.adc4 = adcs.get(3);
                    } else if (adcs.size() == 1) {
                        measureData.adc = adcs.get(0);
                        double currentAdc = measureData.adc;
                        int intAdc = (int)currentAdc;
                        // Here the WLA07 rescale reads the record's weight from weightInfo, as
                        // measureData.weightKg is only filled further down.
                        if ((bfaType == ICConstant.ICBFAType.ICBFATypeWLA07) && (currentAdc >= 1500)) {
                            int adcPre = intAdc - 1000;
                            measureData.adc = (adcPre + ((Double)weightInfo.get("weight_kg")) * 10.0 * -0.4) / 0.6 / 10.0;
                        }
                    }

                    measureData.heartRate = hr;

                    // weight
                    int dianji = (Integer)weightInfo.get("dianji");
                    // These flags are read but only dianji is used, giving 8 electrodes for 1 and
                    // 4 otherwise.
                    int supportZx = (Integer)weightInfo.get("supportZx");
                    int supportPh = (Integer)weightInfo.get("supportPh");
                    int supportHr = (Integer)weightInfo.get("supportHr");

                    int precisionLb = (Integer)weightInfo.get("precision_lb");
                    int precisionKg = (Integer)weightInfo.get("precision_kg");
                    double weightStLb = (Double)weightInfo.get("weight_st_lb");
                    int weightSt = (Integer)weightInfo.get("weight_st");
                    double weightLb = (Double)weightInfo.get("weight_lb");
                    int weightG = (Integer)weightInfo.get("weight_g");
                    double weightKg = (Double)weightInfo.get("weight_kg");
                    int kgScaleDivision = (Integer)weightInfo.get("kg_scale_division");
                    int lbScaleDivision = (Integer)weightInfo.get("lb_scale_division");
                    int hasTemperature = (Integer)weightInfo.get("has_temperature");

                    measureData.kgScaleDivision = kgScaleDivision;
                    measureData.lbScaleDivision = lbScaleDivision;

                    measureData.electrodeCount = (dianji == 1) ? 8: 4;
                    measureData.precisionKg = precisionKg;
                    measureData.precisionLb = measureData.precisionStLb = precisionLb;
                    measureData.weightG = weightG;
                    measureData.weightKg = weightKg;
                    measureData.weightLb = weightLb;
                    measureData.weightSt = weightSt;
                    measureData.weightStLb = weightStLb;

                    // The record's own time in seconds, rather than the current clock, also stamps
                    // the center data.
                    measureData.time = timestamp;

                    // center
                    measureData.centerData = new BodyCenterData();

                    // Left-side readings from coord. Right-side grams are the record's total minus
                    // the left grams.
                    double leftWeightKg = (Double)coordInfo.get("weight_kg_l");
                    int leftWeightG = (Integer)coordInfo.get("weight_g_l");
                    double weightKgRef = measureData.weightKg;
                    int weightGRef = measureData.weightG - leftWeightG;

                    // The left weight in pounds, to 2 places. The right side is the record's total
                    // pounds minus that value.
                    double leftWeightLb = BleUtils.kgToPoundsRounded(leftWeightKg, 2);
                    double rightWeightLb = measureData.weightLb - leftWeightLb;
                    // Whole stones and remaining pounds for each side. For 66.14 lb that is 4 st
                    // and 10.14 lb.
                    int leftWeightSt = (int)leftWeightLb / 14;
                    double leftWeightStLb = leftWeightLb - leftWeightSt * 14;
                    int rightWeightSt = (int)rightWeightLb / 14;
                    double rightWeightStLb = rightWeightLb - rightWeightSt * 14;

                    int precision = (Integer)coordInfo.get("precision");
                    // The percentage and right-side kg use the weight in this record.
                    int leftPercent = (int)(((int)((leftWeightG / (measureData.weightG * 1.0)) * 10000)) / 100.0);
                    int rightPercent = 100 - leftPercent;
                    int centerKgScaleDivision = (Integer)coordInfo.get("kg_scale_division");
                    int centerLbScaleDivision = (Integer)coordInfo.get("lb_scale_division");

                    // Right-side kg is the record's total minus the left kg.
                    double kgSubtractLb = measureData.weightKg - leftWeightKg;

                    BodyCenterData bodyCenterData = measureData.centerData;
                    bodyCenterData.leftWeightG = leftWeightG;
                    bodyCenterData.rightWeightG = weightGRef;
                    bodyCenterData.kgScaleDivision = centerKgScaleDivision;
                    bodyCenterData.lbScaleDivision = centerLbScaleDivision;
                    // Center data from a record is always marked stable and uses the record's own
                    // scale divisions.
                    bodyCenterData.isStabilized = true;
                    bodyCenterData.timestamp = timestamp;
                    bodyCenterData.leftPercent = leftPercent;
                    bodyCenterData.rightPercent = rightPercent;
                    bodyCenterData.leftWeightKg = leftWeightKg;
                    bodyCenterData.rightWeightKg = kgSubtractLb;

                    bodyCenterData.leftWeightLb = leftWeightLb;
                    bodyCenterData.rightWeightLb = rightWeightLb;
                    bodyCenterData.leftWeightSt = leftWeightSt;
                    bodyCenterData.rightWeightSt = rightWeightSt;
                    bodyCenterData.leftWeightStLb = leftWeightStLb;
                    bodyCenterData.rightWeightStLb = rightWeightStLb;

                    bodyCenterData.precision = precision;
                    bodyCenterData.precisionLb = measureData.precisionLb;
                    bodyCenterData.precisionStLb = measureData.precisionStLb;

                    measureData.calcMode = 0;
                    measureData.bfaType = bfaType;

                    // Published as UploadData rather than a measurement step, so it does not touch
                    // currentMeasure, the timer or any flag.
                    uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, measureData);
                }
            }

            // A perfect packet that decodes to nothing is logged with its payload in hex.
            if (jsonData.size() == 0) {
                DeviceLogger.error(mac, "decode failed:%s", BleUtils.bytesToHex(packet.payload));
            }
        } else if (packet.status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusImperfect) {

        } else if (packet.status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusVerifyError) {
            DeviceLogger.error(mac, "verify data error");
        }
    }

    @Override
    public void onUserInfoUpdated(UserInfo oldInfo, UserInfo newInfo) {
        // Only defers to the base class; nothing is resent to the scale here.
        super.onUserInfoUpdated(oldInfo, newInfo);
    }

    @Override
    public void onUserInfoListUpdated(List<UserInfo> list) {
        // Any change to the user list resends the whole list as message type 2.
        uploadUsers();
    }

    @Override
    public void onSettingCommand(Integer command, ICSettingPublishEvent.ICSettingPublishCode code, Object obj) {
        // Broadcast mode cannot write to the scale, so every setting is answered as not supported.
        if (self.scanResult.communicationType == ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeBroadcast) {
            self.postSettingResult(command, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFunctionIsNotSupport);
        } else {
            // Only the unit setting is handled: it updates the user and resends the user info.
            // Other codes get no result posted here.
            if (code == ICSettingPublishEvent.ICSettingPublishCode.ICSettingPublishCodeSetScaleUnit) {
                ICConstant.ICWeightUnit unit = (ICConstant.ICWeightUnit)obj;
                self.userInfo.weightUnit = unit;
                this.uploadUserInfo();
            }
        }
    }

    @Override
    public void onDeviceScanned(AdvertisementData data) {
        // Advertisements without a payload are ignored. handlePacket does not read its characterId
        // argument, so "A" has no effect.
        if (data.payload != null) {
            ICBleProtocolPacketData packet = protocol.parsePacket(data.payload);
            this.handlePacket(packet, "A");
        }
    }
}
