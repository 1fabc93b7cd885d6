/*
 * Talks to a Bluetooth LE weighing scale. Once connected it finds the service, enables
 * notifications and sends user info, time and weight unit. It then turns decoded notification
 * frames into weight, left/right balance and body-composition records, which it uploads as worker
 * events. When the write characteristic lacks the Write property, commands are written straight
 * out; otherwise they go through writeQueue, where onDataWritten steps through a payload's chunks
 * and a package-type-204 acknowledgement drops the head payload. handlePacket keeps one weighing's
 * state across frames in currentRecord, lastRecord, pendingData, measuring, dataSent and
 * timeoutTask. A settled weight arms a DelayedTask with a finished copy of the record, and a
 * body-composition frame, a new weighing, a disconnect or unregister cancels that task.
 */
package app.device.scale.ble;

import app.ble.worker.BleWorker;
import cn.galvilio.icbleprotocol.ICBleProtocol;
import cn.galvilio.icbleprotocol.ICBleProtocolPacketData;
import cn.galvilio.icdevicemanager.model.other.ICConstant;
import cn.galvilio.icdevicemanager.notify.ble.model.publish.ICBlePWriteDataModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUBaseModel;
import cn.galvilio.icdevicemanager.notify.setting.ICSettingPublishEvent;
import cn.galvilio.icdevicemanager.notify.worker.ICWUploadEvent;
import app.bodyfat.util.AppContext;
import app.bodyfat.util.BinaryBuffer;
import app.bodyfat.util.BleUtils;
import app.bodyfat.util.BodyCompositionCalc;
import app.bodyfat.util.DelayedTask;
import app.bodyfat.util.DeviceLogger;
import device.config.BodyCenterData;
import device.config.MeasureData;
import device.info.UserInfo;
import event.report.BleCharacteristic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * mac, scanResult, userInfo and the calls writeData, setNotify, uploadWorkerEvent,
 * postSettingResult and finish are not declared in this class; they are reached through the
 * BleWorker superclass.
 */
public class BleScaleDevice2 extends BleWorker {

    /**
     * Temperature from the most recent frame that reported one; it is reset to 0.0 on start. It is
     * copied into the weight records marked stabilized, so a weighing without temperature frames
     * reports the last known value or 0.0.
     */
    public double lastTemperature;

    /**
     * Payloads waiting to be written with response, oldest first. The head is the one being sent,
     * and it stays at index 0 after all its chunks are written until a package-type-204
     * acknowledgement removes it in handlePacket.
     */
    public ArrayList<Payload> writeQueue;
    /**
     * Index of the chunk of the head payload that is in flight or was sent last. handlePacket sets
     * it to -1 before calling writeNextPacket, so the increment there lands on 0 for the new head.
     */
    public Integer queueIndex;
    /**
     * Left/right balance data for the current weighing; type-192 and type-196 frames only fill it
     * while both it and lastRecord are non-null. A settled type-173 frame and each final upload in
     * the body-composition branches create a fresh one. The start of a new weighing and a type-196
     * upload set it to null.
     */
    public BodyCenterData pendingData;
    /**
     * Record being built for the weighing in progress. It is created lazily with the user's
     * bfaType when a weight frame needs it and set to null after a final upload. A null value
     * therefore means no weighing is open, and body-composition frames are then ignored.
     */
    public MeasureData currentRecord;
    /**
     * Set to the same object as currentRecord, not a copy, when a weight settles. The balance
     * frames use its total kg, total lb, lb precisions and lb scale division to derive the
     * right-hand side.
     */
    public MeasureData lastRecord;
    /**
     * True when the write characteristic advertises the Write property. Commands then go through
     * writeQueue with response, and the Connected event waits for the first successful type-3
     * acknowledgement. When false, each command is written without response and without queueing.
     */
    public boolean writeWithResponse;
    /**
     * Becomes true on the first successful type-3 acknowledgement and is only reset by
     * onWorkerStart. On the with-response path the Connected event is therefore raised at most
     * once per start.
     */
    public boolean settingDone;
    /**
     * Guards requestPointInfo so that a run of type-7 frames arriving before the precisions are
     * known sends the request only once; onWorkerStart clears it.
     */
    public boolean pointRequested;
    /**
     * True once a weight has settled in the current weighing; the frames that start a new weighing
     * and a disconnect clear it. While it is true, further settled-weight frames are ignored, so
     * each weighing arms the delayed upload once.
     */
    public boolean measuring;
    /**
     * True while a queued chunk has been written and its completion has not yet come back through
     * onDataWritten. onEvent only starts sending when this is false and the queue was empty.
     */
    public boolean writing;
    /**
     * Decoded type-5 map. Once it is set, type-7 frames are converted with the precision fields;
     * until then they are skipped.
     */
    public Map<String, Object> pointMap;
    /**
     * Starts true in onWorkerStart, and a type-16 frame turns it off. While it is on, body
     * composition is computed here from the impedance frames. While it is off, those frames only
     * store adc, type-1 frames supply the scale's own figures, and the delayed upload after a
     * type-202/170 weight waits 8000 ms instead of 4000 ms.
     */
    public boolean fastMode;
    /**
     * True once the final record of the current weighing has been uploaded. Until a new-weighing
     * frame or onWorkerStart clears it, it stops the live type-169 updates, the settling branches
     * and the impedance branch from uploading again.
     */
    public boolean dataSent;
    /**
     * Number of decimal places in the raw weight of type-7 frames, taken from point_src. toGrams,
     * toKgValue and convertWeight all scale by 10 to this power.
     */
    public int precision;
    /**
     * Decimal places kept for the kg, stone-pound and pound values derived from type-7 frames,
     * taken from point_kg, point_st and point_lb.
     */
    public int kgPrecision;
    public int stPrecision;
    public int lbPrecision;
    /**
     * Created in onWorkerStart for the scale protocol version; it both encodes outgoing commands
     * and parses and decodes incoming frames.
     */
    public ICBleProtocol protocol;
    /**
     * Pending delayed upload of a settled record. Each path here that uploads a final record first
     * cancels and clears it, as do a new weighing, a disconnect and unregister.
     */
    public DelayedTask timeoutTask;
    /**
     * A 20-byte frame held back by onDataRead until the following frame arrives; null when nothing
     * is held.
     */
    public byte[] lastPacket;

    /**
     * Static accessors give code outside the instance access to the timeout task, the sent flag
     * and the pending data; each setter returns the value it stored.
     */
    public static DelayedTask getTimeoutTask(BleScaleDevice2 device) {
        return device.timeoutTask;
    }

    public static DelayedTask setTimeoutTask(BleScaleDevice2 device, DelayedTask task) {
        device.timeoutTask = task;
        return task;
    }

    public static boolean setDataSent(BleScaleDevice2 device, boolean dataSent) {
        device.dataSent = dataSent;
        return dataSent;
    }

    public static BodyCenterData setPendingData(BleScaleDevice2 device, BodyCenterData pendingData) {
        device.pendingData = pendingData;
        return pendingData;
    }

    /**
     * Resets the per-connection flags, the write queue and its index, and builds a fresh protocol
     * before connect(), so a restarted worker starts with an empty queue and cleared flags.
     * pointMap, the precision fields, the records, pendingData, timeoutTask and lastPacket are
     * left as they were.
     */
    @Override
    public void onWorkerStart() {
        this.pointRequested = false;
        this.dataSent = false;
        this.writeWithResponse = false;
        this.writing = false;
        this.lastTemperature = 0.0;
        this.writeQueue = new ArrayList<>();
        this.queueIndex = 0;
        this.settingDone = false;
        this.measuring = false;
        this.fastMode = true;
        this.protocol = ICBleProtocol.create(ICBleProtocol.ICBleProtocolVer.ICBleProtocolVerScale);
        connect();
    }

    /**
     * Cancels and clears any pending delayed upload before the superclass unregisters, so no
     * upload stays scheduled for a worker being torn down.
     */
    @Override
    public void unregister() {
        DelayedTask delayedTask = this.timeoutTask;
        if (delayedTask != null) {
            delayedTask.cancel();
            this.timeoutTask = null;
        }
        super.unregister();
    }

    /**
     * Converts a raw weight to pounds. It multiplies by 22046 and divides by 10000 in int
     * arithmetic, which truncates; it then divides by 10^precision and cuts to lbPrecision
     * decimals. Example: raw 7050, precision 2, lbPrecision 1 gives 7050*22046/10000 = 15542, then
     * 155.42, then 1554.2 → 1554 → 155.4. The int product fits only for rawWeight up to 97409, and
     * a null rawWeight throws on unboxing.
     */
    public final double convertWeight(Integer rawWeight) {
        double scaledWeight = (rawWeight * 22046 / 10000) / Math.pow(10.0d, this.precision);
        double lbFactor = Math.pow(10.0d, this.lbPrecision);
        int roundedLb = (int) (scaledWeight * lbFactor);
        return roundedLb / lbFactor;
    }

    /**
     * Scales the raw value to kg with kgPrecision digits before the point, adds 1 when rounding
     * up, then truncates. Example: raw 7056, precision 2, kgPrecision 1 gives 7056/100*10 = 705.6;
     * the dropped digit is 6, so 706.6 → 706 → 70.6. Raw 7053 gives 705.3 → 705 → 70.5.
     */
    public final double toKgValue(Integer rawWeight) {
        double scaledWeight = rawWeight;
        double precisionFactor = Math.pow(10.0d, this.precision);
        double kgFactor = Math.pow(10.0d, this.kgPrecision);
        double kgValue = (scaledWeight / precisionFactor) * kgFactor;
        // round up when the first dropped decimal is 5 or more
        if (((int) ((kgValue % 1.0d) * 10.0d)) >= 5) {
            kgValue += 1.0d;
        }
        return ((int) kgValue) / Math.pow(10.0d, this.kgPrecision);
    }

    /**
     * Mostly truncates to the given number of decimals and rounds up only when the dropped part
     * exceeds 0.9f. A scaled product such as 705.9999 therefore becomes 706, while roundTo(70.55,
     * 1) scales to 705.5, keeps 705 and returns 70.5.
     */
    public final double roundTo(double value, int precision) {
        double scaledValue = Math.pow(10.0d, precision) * value;
        int roundedValue = (int) scaledValue;
        if (scaledValue - roundedValue > 0.9f) {
            roundedValue++;
        }
        return roundedValue / Math.pow(10.0d, precision);
    }

    /**
     * Splits pounds into whole stone and remaining pounds, returned as an Integer followed by a
     * Double. Example: 155.5 lb gives 11 stone (154 lb) and 1.5 lb. The cast truncates toward
     * zero, so a negative input such as -3.0 yields 0 stone and -3.0 lb.
     */
    public final List splitStonePounds(double lbValue) {
        int stone = (int) (lbValue / 14.0d);
        ArrayList<Object> pair = new ArrayList<>();
        pair.add(Integer.valueOf(stone));
        pair.add(Double.valueOf(lbValue - (stone * 14)));
        return pair;
    }

    /**
     * Converts a raw weight to grams by scaling by 10^(3 - precision): raw 7056 with precision 2
     * is multiplied by 10 to give 70560 g. A precision above 3 makes the factor fractional, and
     * the cast truncates the result.
     */
    public final int toGrams(int value) {
        return (int) (value * Math.pow(10.0d, 3 - this.precision));
    }

    /**
     * Maps the scanned device type and link type to the device_type code placed in each command. A
     * temperature-capable fat scale gives 3 when its communication type is Connect and 1
     * otherwise. A plain fat scale or a balance gives 2 when connected and 0 otherwise, and any
     * other type gives 0.
     */
    public final Integer getDeviceTypeCode() {
        int type = 0;
        switch (this.scanResult.type) {
            case ICDeviceTypeFatScale:
                if (this.scanResult.communicationType == ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeConnect) {
                    type = 2;
                }
                return type;
            case ICDeviceTypeFatScaleWithTemperature:
                type = this.scanResult.communicationType == ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeConnect ? 3 : 1;
                return type;
            case ICDeviceTypeBalance:
                if (this.scanResult.communicationType == ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeConnect) {
                    type = 2;
                }
                return type;
            default:
                return type;
        }
    }

    /**
     * Asks for the decimal-place settings with encode code 5; a decoded type-5 frame later fills
     * the precision fields. Without response, each encoded packet is written at once and nothing
     * tracks its delivery. With response, all packets go to writeQueue as one payload whose
     * acknowledgement removes it. The three methods below follow the same pattern.
     */
    public final void requestPointInfo() {
        DeviceLogger.info(mac, "get point info");
        HashMap<String, Object> params = new HashMap<>();
        params.put("device_type", getDeviceTypeCode());
        List<byte[]> packets = this.protocol.encode(params, 5);
        if (!this.writeWithResponse) {
            for (byte[] packet : packets) {
                writeData(packet, "0000FFB0-0000-1000-8000-00805F9B34FB", "0000FFB1-0000-1000-8000-00805F9B34FB", ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithoutResponse);
            }
            return;
        }
        enqueueWrite(packets);
    }

    /**
     * Sends the phone's clock as whole seconds since the Unix epoch, cast to int, with encode code
     * 3. On the with-response path, the successful type-3 acknowledgement to this command is what
     * completes setup.
     */
    public final void requestTime() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("device_type", getDeviceTypeCode());
        params.put("time", (int) (System.currentTimeMillis() / 1000));
        List<byte[]> packets = this.protocol.encode(params, 3);
        if (!this.writeWithResponse) {
            for (byte[] packet : packets) {
                writeData(packet, "0000FFB0-0000-1000-8000-00805F9B34FB", "0000FFB1-0000-1000-8000-00805F9B34FB", ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithoutResponse);
            }
            return;
        }
        enqueueWrite(packets);
    }

    /**
     * Sends the user's sex as its enum ordinal, plus age, height and user index, with encode code
     * 2. It runs at setup and again on each user-info update.
     */
    public final void requestUserInfo() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("device_type", getDeviceTypeCode());
        params.put("sex", this.userInfo.sex.ordinal());
        params.put("age", this.userInfo.age);
        params.put("height", this.userInfo.height);
        params.put("user_index", self.userInfo.userIndex);
        List<byte[]> packets = this.protocol.encode(params, 2);
        if (!this.writeWithResponse) {
            for (byte[] packet : packets) {
                writeData(packet, "0000FFB0-0000-1000-8000-00805F9B34FB", "0000FFB1-0000-1000-8000-00805F9B34FB", ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithoutResponse);
            }
            return;
        }
        enqueueWrite(packets);
    }

    /**
     * Sends the given unit's numeric value with encode code 4. onSettingCommand counts writeQueue
     * before and after this call to find the payload it added.
     */
    public final void sendWeightUnit(ICConstant.ICWeightUnit unit) {
        DeviceLogger.info(mac, "update weight unit:%s", unit);
        HashMap<String, Object> params = new HashMap<>();
        params.put("device_type", getDeviceTypeCode());
        params.put("unit", unit.getValue());
        List<byte[]> packets = this.protocol.encode(params, 4);
        if (!this.writeWithResponse) {
            for (byte[] packet : packets) {
                writeData(packet, "0000FFB0-0000-1000-8000-00805F9B34FB", "0000FFB1-0000-1000-8000-00805F9B34FB", ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithoutResponse);
            }
            return;
        }
        enqueueWrite(packets);
    }

    /**
     * Wraps one command's packets as a payload with status 0. onSettingCommand may overwrite
     * status with its callback id, and the type-204 acknowledgement passes status on to
     * postSettingResult.
     */
    public final void enqueueWrite(List<byte[]> packets) {
        Payload payload = new Payload();
        payload.status = 0;
        payload.chunks = packets;
        onEvent(payload);
    }

    /**
     * Appends the payload, but starts sending its first chunk only when nothing is in flight and
     * the queue was empty before the append. Otherwise the payload waits until earlier payloads
     * are acknowledged and writeNextPacket reaches it. A null payload, or one with no chunks, is
     * logged and dropped.
     */
    public final void onEvent(Payload payload) {
        if (payload == null || payload.chunks.size() == 0) {
            DeviceLogger.error(mac, "write data is empty");
            return;
        }
        // The size is read before the add, so a value of 0 means this payload has just become the
        // head.
        Integer queueSize = this.writeQueue.size();
        this.writeQueue.add(payload);
        if (!this.writing && queueSize.intValue() == 0) {
            this.queueIndex = 0;
            List chunks = this.writeQueue.get(0).chunks;
            this.writing = true;
            writeData((byte[]) chunks.get(this.queueIndex.intValue()), "0000FFB0-0000-1000-8000-00805F9B34FB", "0000FFB1-0000-1000-8000-00805F9B34FB", ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithResponse);
        }
    }

    /**
     * Advances to the next chunk of the head payload after a write completes or after an
     * acknowledgement. Example with three chunks: onEvent sends chunk 0, and two completions send
     * chunks 1 and 2. The third completion makes the index 3 ≥ 3, so it resets to 0, clears
     * writing and sends nothing. The payload then waits at the head for its type-204
     * acknowledgement; handlePacket removes it and calls here with index -1, so chunk 0 of the
     * next payload goes out.
     */
    public final void writeNextPacket() {
        if (this.writeQueue.size() == 0) {
            // With an empty queue there is nothing to send, so only the index and writing flag are
            // reset.
            this.queueIndex = 0;
            this.writing = false;
        } else {
            Integer i = Integer.valueOf(this.queueIndex.intValue() + 1);
            this.queueIndex = i;
            this.writing = false;
            List chunks = this.writeQueue.get(0).chunks;
            if (i.intValue() >= chunks.size()) {
                this.queueIndex = 0;
                chunks = null;
            }
            if (chunks != null) {
                this.writing = true;
                writeData((byte[]) chunks.get(this.queueIndex.intValue()), "0000FFB0-0000-1000-8000-00805F9B34FB", "0000FFB1-0000-1000-8000-00805F9B34FB", ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithResponse);
            }
        }
    }

    /**
     * Handles one parsed frame. Only a Perfect status is decoded, and each decoded map is
     * dispatched on package_type, updating the shared measurement state and uploading copies of
     * records. Some branches return, which skips any remaining maps in the same frame as well as
     * the empty-decode log at the end.
     */
    public final void handlePacket(ICBleProtocolPacketData packetData, String uuid) {
        ICBleProtocolPacketData.ICBlePacketStatus status = packetData.status;
        if (status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusError) {
            DeviceLogger.error(mac, "packet data error");
        } else if (status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusPerfect) {
            List<Map<String, Object>> records = this.protocol.decode(packetData.payload, 0);
            for (Map<String, Object> valueMap : records) {
                Integer packageType = (Integer) valueMap.get("package_type");
                DeviceLogger.info(mac, "decode data:%s", BleUtils.listToJson(records));
                // An acknowledgement is only acted on while writeQueue holds a payload, and it
                // removes the head whatever its type. Types 2, 3 and 4 match the numbers
                // requestUserInfo, requestTime and sendWeightUnit pass to encode. These types also
                // report a result to the payload's caller: state 0 is failure and any other state
                // is success.
                if (packageType == 204) {
                    Integer recordType = (Integer) valueMap.get("type");
                    Integer recordState = (Integer) valueMap.get("state");
                    if (this.writeQueue.size() > 0) {
                        Payload payload = this.writeQueue.get(0);
                        if (recordType == 2 || recordType == 3 || recordType == 4) {
                            ICConstant.ICSettingCallBackCode code = ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeSuccess;
                            if (recordState == 0) {
                                code = ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFailed;
                            }
                            // The first successful type-3 acknowledgement completes setup. On the
                            // with-response path this is where Connected is raised; the other path
                            // raises it right after sending in onCharacteristicsDiscovered.
                            if (recordType == 3 && !this.settingDone && code == ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeSuccess) {
                                this.settingDone = true;
                                if (this.writeWithResponse) {
                                    uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeConnected, null);
                                }
                            }
                            postSettingResult(payload.status, code);
                        }
                        // Set to -1 so the increment in writeNextPacket yields 0 for the new head;
                        // the return then ends processing of this frame.
                        this.queueIndex = -1;
                        this.writeQueue.remove(0);
                        writeNextPacket();
                        return;
                    }
                } else if (packageType == 5) {
                    // Stores the decimal-place counts used by every later type-7 conversion:
                    // point_src for the raw value and point_kg, point_st and point_lb for the
                    // derived units.
                    this.pointMap = valueMap;
                    this.precision = ((Integer) valueMap.get("point_src")).intValue();
                    this.stPrecision = ((Integer) valueMap.get("point_st")).intValue();
                    this.lbPrecision = ((Integer) valueMap.get("point_lb")).intValue();
                    this.kgPrecision = ((Integer) valueMap.get("point_kg")).intValue();
                } else if (packageType == 7) {
                    if (this.pointMap == null) {
                        if (!this.pointRequested) {
                            requestPointInfo();
                            this.pointRequested = true;
                        }
                        continue;
                    }
                    int state = ((Integer) valueMap.get("state")).intValue();
                    int dataWeight = ((Integer) valueMap.get("weight")).intValue();
                    double dataTemperature = ((Double) valueMap.get("temp")).doubleValue();
                    int hasTemperature = ((Integer) valueMap.get("has_temperature")).intValue();
                    // State 1 is a live reading. If a settled weight is still open, its delayed
                    // upload is canceled, and unless it was already sent the record is uploaded
                    // now as stabilized. The weighing flags are then reset, and the live weight is
                    // uploaded as unstabilized only when kg or temperature changed.
                    if (state == 1) {
                        if (this.measuring) {
                            DelayedTask delayedTask = this.timeoutTask;
                            if (delayedTask != null) {
                                delayedTask.cancel();
                                this.timeoutTask = null;
                            }
                            if (!this.dataSent) {
                                MeasureData record = this.currentRecord;
                                record.isStabilized = true;
                                record.temperature = this.lastTemperature;
                                record.timestamp = System.currentTimeMillis() / 1000;
                                uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, this.currentRecord.clone());
                            }
                            this.currentRecord = null;
                        }
                        this.dataSent = false;
                        this.measuring = false;
                        this.lastRecord = null;
                        this.pendingData = null;
                        // Null when the previous weighing was just closed above or after a final
                        // upload. Otherwise the existing record is reused, so repeated identical
                        // live readings are not uploaded again.
                        if (this.currentRecord == null) {
                            this.currentRecord = new MeasureData();
                            this.currentRecord.bfaType = this.userInfo.bfaType;
                        }
                        // All conversions start from the same raw value. For raw 7056 with
                        // precision 2, kgPrecision 1 and lbPrecision 1 this gives 70560 g, 70.6 kg
                        // and 155.5 lb, which splits into 11 st 1.5 lb.
                        int grams = toGrams(dataWeight);
                        double kgValue = toKgValue(dataWeight);
                        double lbValue = convertWeight(dataWeight);
                        List stpairs = splitStonePounds(lbValue);
                        Integer stone = (Integer) stpairs.get(0);
                        double stoneLb = ((Double) stpairs.get(1)).doubleValue();
                        boolean changed = false;
                        // Kg is compared with a tolerance of 1.0E-4 and temperature with 0.001;
                        // temperature only counts when the frame sets has_temperature to 1.
                        if (Math.abs(kgValue - this.currentRecord.weightKg) > 1.0E-4f) {
                            changed = true;
                        }
                        if (hasTemperature == 1 && Math.abs(dataTemperature - this.currentRecord.temperature) > 0.001f) {
                            this.lastTemperature = dataTemperature;
                            this.currentRecord.temperature = this.lastTemperature;
                            changed = true;
                        }
                        if (changed) {
                            MeasureData measureData3 = this.currentRecord;
                            measureData3.weightG = grams;
                            // kgScaleDivision and lbScaleDivision are set to 3 when that unit
                            // keeps one decimal and to 0 otherwise.
                            if (this.kgPrecision == 1) {
                                measureData3.kgScaleDivision = 3;
                            } else {
                                measureData3.kgScaleDivision = 0;
                            }
                            if (this.lbPrecision == 1) {
                                this.currentRecord.lbScaleDivision = 3;
                            } else {
                                this.currentRecord.lbScaleDivision = 0;
                            }
                            MeasureData measureData4 = this.currentRecord;
                            int i = this.kgPrecision;
                            measureData4.precisionKg = i;
                            measureData4.precisionStLb = this.stPrecision;
                            measureData4.precisionLb = this.lbPrecision;
                            // The kg, pound and stone-pound values are cut to their own precision
                            // with roundTo; stone is the whole-stone part from splitStonePounds.
                            measureData4.weightKg = roundTo(kgValue, i);
                            this.currentRecord.weightLb = roundTo(lbValue, this.lbPrecision);
                            this.currentRecord.weightSt = stone;
                            this.currentRecord.weightStLb = roundTo(stoneLb, this.stPrecision);
                            this.currentRecord.timestamp = System.currentTimeMillis() / 1000;
                            MeasureData measureData6 = this.currentRecord;
                            measureData6.isStabilized = false;
                            uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, measureData6.clone());
                        }
                    } else if ((state == 2 || state == 3) && !this.measuring && !this.dataSent) {
                        if (this.currentRecord == null) {
                            this.currentRecord = new MeasureData();
                            this.currentRecord.bfaType = this.userInfo.bfaType;
                        }
                        int grams = toGrams(dataWeight);
                        double kgValue = toKgValue(dataWeight);
                        double lbValue = convertWeight(dataWeight);
                        List stpairs = splitStonePounds(lbValue);
                        Integer stone = (Integer) stpairs.get(0);
                        double stoneLb = ((Double) stpairs.get(1)).doubleValue();
                        boolean changed = !this.measuring;
                        this.measuring = true;
                        if (Math.abs(kgValue - this.currentRecord.weightKg) > 1.0E-4f) {
                            changed = true;
                        }
                        if (hasTemperature == 1 && Math.abs(dataTemperature - this.currentRecord.temperature) > 0.001f) {
                            this.lastTemperature = dataTemperature;
                            this.currentRecord.temperature = this.lastTemperature;
                            changed = true;
                        }
                        if (changed) {
                            MeasureData measureData7 = this.currentRecord;
                            measureData7.weightG = grams;
                            measureData7.weightG = grams;
                            if (this.kgPrecision == 1) {
                                measureData7.kgScaleDivision = 3;
                            } else {
                                measureData7.kgScaleDivision = 0;
                            }
                            if (this.lbPrecision == 1) {
                                this.currentRecord.lbScaleDivision = 3;
                            } else {
                                this.currentRecord.lbScaleDivision = 0;
                            }
                            MeasureData measureData8 = this.currentRecord;
                            int i2 = this.kgPrecision;
                            measureData8.precisionKg = i2;
                            measureData8.precisionStLb = this.stPrecision;
                            measureData8.precisionLb = this.lbPrecision;
                            measureData8.weightKg = roundTo(kgValue, i2);
                            this.currentRecord.weightLb = roundTo(lbValue, this.lbPrecision);
                            this.currentRecord.weightSt = stone;
                            this.currentRecord.weightStLb = roundTo(stoneLb, this.stPrecision);
                            // lastRecord refers to the same object as currentRecord, so the
                            // balance branches see the values stored here.
                            this.lastRecord = this.currentRecord;
                            uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, this.lastRecord.clone());
                            MeasureData result = this.currentRecord.clone();
                            result.isStabilized = true;
                            result.temperature = this.lastTemperature;
                            Integer height = self.userInfo.height;
                            result.bmi = BodyCompositionCalc.computeBmi(this.currentRecord.weightKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                            // The task is created with a 4000 delay and holds a stabilized copy
                            // with BMI for WeightUploadCallback. A body-composition frame, a new
                            // weighing, a disconnect or unregister cancels it.
                            this.timeoutTask = DelayedTask.create(4000, new WeightUploadCallback(this, result));
                            this.timeoutTask.start();
                        }
                    }
                } else if (packageType != 206 && packageType != 174) {
                    // Type 169 is a live weight already converted by the scale. It is ignored once
                    // the final record was sent, and that return also drops the frame's remaining
                    // maps. Otherwise temperature is always taken, and the record is uploaded
                    // unstabilized when kg moved. Unlike types 206 and 174, it does not reset the
                    // weighing flags.
                    if (packageType == 169) {
                        if (this.dataSent) {
                            return;
                        }
                        double temperature = ((Double) valueMap.get("temperature")).doubleValue();
                        double weightKg = ((Double) valueMap.get("weight_kg")).doubleValue();
                        double weightLb = ((Double) valueMap.get("weight_lb")).doubleValue();
                        Integer weightSt = (Integer) valueMap.get("weight_st");
                        double weightStLb = ((Double) valueMap.get("weight_st_lb")).doubleValue();
                        Integer weightG = (Integer) valueMap.get("weight_g");
                        Integer kgScaleDivision = (Integer) valueMap.get("kg_scale_division");
                        Integer lbScaleDivision = (Integer) valueMap.get("lb_scale_division");
                        Integer data10 = (Integer) valueMap.get("precision");
                        this.lastTemperature = temperature;
                        // A new record is created first when none is open yet.
                        if (this.currentRecord == null) {
                            this.currentRecord = new MeasureData();
                            this.currentRecord.bfaType = this.userInfo.bfaType;
                        }
                        MeasureData record = this.currentRecord;
                        record.temperature = this.lastTemperature;
                        if (Math.abs(weightKg - record.weightKg) > 1.0E-4f) {
                            this.currentRecord.weightG = weightG;
                            this.currentRecord.kgScaleDivision = kgScaleDivision;
                            this.currentRecord.lbScaleDivision = lbScaleDivision;
                            // The single precision value from the frame is used for kg,
                            // stone-pound and pound precision alike.
                            this.currentRecord.precisionKg = data10;
                            this.currentRecord.precisionStLb = data10;
                            this.currentRecord.precisionLb = data10;
                            this.currentRecord.weightKg = weightKg;
                            this.currentRecord.weightLb = weightLb;
                            this.currentRecord.weightSt = weightSt;
                            this.currentRecord.weightStLb = weightStLb;
                            this.currentRecord.isStabilized = false;
                            this.currentRecord.timestamp = System.currentTimeMillis() / 1000;
                            uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, this.currentRecord.clone());
                        }
                    } else if (packageType != 202 && packageType != 170) {
                        // Type 192 is a live left/right balance reading, used only while a balance
                        // record is open and a weight has settled. The left kg comes from the
                        // frame, and the right kg is the settled total minus it. Example: total
                        // 70.0 kg and 154.3 lb with left 34.5 kg; if the left converts to 76.1 lb,
                        // the right is 35.5 kg and 78.2 lb, split as 5 st 8.2 lb.
                        if (packageType == 192) {
                            if (this.pendingData != null && this.lastRecord != null) {
                                double leftWeightKg = ((Double) valueMap.get("weight_kg_l")).doubleValue();
                                double leftWeightLb = ((Double) valueMap.get("weight_lb_l")).doubleValue();
                                int leftWeightSt = ((Integer) valueMap.get("weight_st_l")).intValue();
                                double leftWeightStLb = ((Double) valueMap.get("weight_st_lb_l")).doubleValue();
                                double rightWeightKg = ((Double) valueMap.get("weight_kg_r")).doubleValue();
                                double rightWeightLb = ((Double) valueMap.get("weight_lb_r")).doubleValue();
                                int rightWeightSt = ((Integer) valueMap.get("weight_st_r")).intValue();
                                double rightWeightStLb = ((Double) valueMap.get("weight_st_lb_r")).doubleValue();
                                int data24 = ((Integer) valueMap.get("precision")).intValue();
                                int leftPercent = ((Integer) valueMap.get("weight_percent_l")).intValue();
                                int rightPercent = ((Integer) valueMap.get("weight_percent_r")).intValue();
                                Integer leftWeightG = (Integer) valueMap.get("weight_g_l");
                                Integer rightWeightG = (Integer) valueMap.get("weight_g_r");
                                Integer kgScaleDivision = (Integer) valueMap.get("kg_scale_division");
                                Integer lbScaleDivision = (Integer) valueMap.get("lb_scale_division");
                                // A left kg within 0.001 of the stored value counts as unchanged,
                                // so nothing is uploaded.
                                if (!(Math.abs(leftWeightKg - this.pendingData.leftWeightKg) < 0.001d)) {
                                    double weightRight = this.lastRecord.weightKg - leftWeightKg;
                                    this.pendingData.isStabilized = false;
                                    this.pendingData.leftWeightG = leftWeightG;
                                    this.pendingData.rightWeightG = rightWeightG;
                                    // kgScaleDivision is fixed at 3 for balance data. The lb
                                    // division and the lb and stone-pound precisions come from
                                    // lastRecord, while precision keeps the frame's own value.
                                    this.pendingData.kgScaleDivision = 3;
                                    this.pendingData.lbScaleDivision = this.lastRecord.lbScaleDivision;
                                    this.pendingData.timestamp = System.currentTimeMillis() / 1000;
                                    this.pendingData.leftPercent = leftPercent;
                                    this.pendingData.rightPercent = rightPercent;
                                    this.pendingData.leftWeightKg = leftWeightKg;
                                    this.pendingData.rightWeightKg = weightRight;
                                    double leftRounded = BleUtils.kgToPoundsRounded(leftWeightKg, this.lastRecord.precisionLb);
                                    double roundedDiff = this.lastRecord.weightLb - leftRounded;
                                    List diffStonePounds = splitStonePounds(roundedDiff);
                                    double diffStonePounds2 = ((Double) diffStonePounds.get(1)).doubleValue();
                                    int diffStone = ((Integer) diffStonePounds.get(0)).intValue();
                                    List roundedStonePounds = splitStonePounds(leftRounded);
                                    double roundedStonePounds2 = ((Double) roundedStonePounds.get(1)).doubleValue();
                                    int roundedStone = ((Integer) roundedStonePounds.get(0)).intValue();
                                    this.pendingData.leftWeightLb = leftRounded;
                                    this.pendingData.rightWeightLb = roundedDiff;
                                    this.pendingData.leftWeightSt = roundedStone;
                                    this.pendingData.rightWeightSt = diffStone;
                                    this.pendingData.leftWeightStLb = roundedStonePounds2;
                                    this.pendingData.rightWeightStLb = diffStonePounds2;
                                    this.pendingData.precision = data24;
                                    this.pendingData.precisionLb = this.lastRecord.precisionLb;
                                    this.pendingData.precisionStLb = this.lastRecord.precisionStLb;
                                    uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, this.pendingData.clone());
                                }
                            }
                        } else if (packageType == 196) {
                            if (this.pendingData != null && this.lastRecord != null) {
                                double leftKg = ((Double) valueMap.get("weight_kg_l")).doubleValue();
                                double leftLb = ((Double) valueMap.get("weight_lb_l")).doubleValue();
                                int leftSt = ((Integer) valueMap.get("weight_st_l")).intValue();
                                double leftStLb = ((Double) valueMap.get("weight_st_lb_l")).doubleValue();
                                double rightKg = ((Double) valueMap.get("weight_kg_r")).doubleValue();
                                double rightLb = ((Double) valueMap.get("weight_lb_r")).doubleValue();
                                int rightSt = ((Integer) valueMap.get("weight_st_r")).intValue();
                                double rightStLb = ((Double) valueMap.get("weight_st_lb_r")).doubleValue();
                                int precision = ((Integer) valueMap.get("precision")).intValue();
                                int leftPercent = ((Integer) valueMap.get("weight_percent_l")).intValue();
                                int rightPercent = ((Integer) valueMap.get("weight_percent_r")).intValue();
                                Integer gramsL = (Integer) valueMap.get("weight_g_l");
                                Integer gramsR = (Integer) valueMap.get("weight_g_r");
                                Integer kgScaleDivision = (Integer) valueMap.get("kg_scale_division");
                                Integer lbScaleDivision = (Integer) valueMap.get("lb_scale_division");
                                double kgDelta = this.lastRecord.weightKg - leftKg;
                                this.pendingData.isStabilized = true;
                                this.pendingData.leftWeightG = gramsL;
                                this.pendingData.rightWeightG = gramsR;
                                this.pendingData.kgScaleDivision = 3;
                                this.pendingData.lbScaleDivision = this.lastRecord.lbScaleDivision;
                                this.pendingData.timestamp = System.currentTimeMillis() / 1000;
                                this.pendingData.leftPercent = leftPercent;
                                this.pendingData.rightPercent = rightPercent;
                                this.pendingData.leftWeightKg = leftKg;
                                this.pendingData.rightWeightKg = kgDelta;
                                double leftRounded = BleUtils.kgToPoundsRounded(leftKg, this.lastRecord.precisionLb);
                                double lbDelta = this.lastRecord.weightLb - leftRounded;
                                List rightStonePounds = splitStonePounds(lbDelta);
                                double deltaStonePounds = ((Double) rightStonePounds.get(1)).doubleValue();
                                int deltaStone = ((Integer) rightStonePounds.get(0)).intValue();
                                List roundedPounds = splitStonePounds(leftRounded);
                                double roundedStonePounds3 = ((Double) roundedPounds.get(1)).doubleValue();
                                int roundedStone = ((Integer) roundedPounds.get(0)).intValue();
                                this.pendingData.leftWeightLb = leftRounded;
                                this.pendingData.rightWeightLb = lbDelta;
                                this.pendingData.leftWeightSt = roundedStone;
                                this.pendingData.rightWeightSt = deltaStone;
                                this.pendingData.leftWeightStLb = roundedStonePounds3;
                                this.pendingData.rightWeightStLb = deltaStonePounds;
                                this.pendingData.precision = precision;
                                this.pendingData.precisionLb = this.lastRecord.precisionLb;
                                this.pendingData.precisionStLb = this.lastRecord.precisionStLb;
                                uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, this.pendingData.clone());
                                this.pendingData = null;
                            }
                        } else if (packageType == 173) {
                            // Type 173 carries a weight the scale has already converted, together
                            // with its display unit and per-unit precisions.
                            int state = ((Integer) valueMap.get("state")).intValue();
                            int unit = ((Integer) valueMap.get("unit")).intValue();
                            double weightKg = ((Double) valueMap.get("weight_kg")).doubleValue();
                            double weightLb = ((Double) valueMap.get("weight_lb")).doubleValue();
                            int weightSt = ((Integer) valueMap.get("weight_st")).intValue();
                            double weightStLb = ((Double) valueMap.get("weight_st_lb")).doubleValue();
                            Integer weightG = (Integer) valueMap.get("weight_g");
                            Integer kgScaleDivision = (Integer) valueMap.get("kg_scale_division");
                            Integer lbScaleDivision = (Integer) valueMap.get("lb_scale_division");
                            ICConstant.ICWeightUnit weightUnit = ICConstant.ICWeightUnit.fromValue(unit);
                            int precisionKg = ((Integer) valueMap.get("precision_kg")).intValue();
                            int precisionLb = ((Integer) valueMap.get("precision_lb")).intValue();
                            // State 0 is live. An open settled weighing is closed first and
                            // uploaded as stabilized unless already sent; the flags are then
                            // reset, and the live weight is uploaded unstabilized when kg moved.
                            // currentRecord is not set to null here, so that comparison is against
                            // the record just closed.
                            if (state == 0) {
                                if (this.measuring) {
                                    DelayedTask delayedTask = this.timeoutTask;
                                    if (delayedTask != null) {
                                        delayedTask.cancel();
                                        this.timeoutTask = null;
                                    }
                                    if (!this.dataSent) {
                                        MeasureData record = this.currentRecord;
                                        record.isStabilized = true;
                                        record.temperature = this.lastTemperature;
                                        record.timestamp = System.currentTimeMillis() / 1000;
                                        uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, this.currentRecord.clone());
                                    }
                                }
                                this.dataSent = false;
                                this.measuring = false;
                                this.pendingData = null;
                                this.lastRecord = null;
                                if (this.currentRecord == null) {
                                    this.currentRecord = new MeasureData();
                                    this.currentRecord.bfaType = this.userInfo.bfaType;
                                }
                                UserInfo info = self.userInfo;
                                // The scale's unit is taken over: a differing unit is written into
                                // the shared user info and uploaded as a map with unit and type 1,
                                // and no unit command is sent back.
                                if (weightUnit != info.weightUnit) {
                                    info.weightUnit = weightUnit;
                                    HashMap<String, Object> unitInfo = new HashMap<>();
                                    unitInfo.put("unit", unit);
                                    unitInfo.put("type", 1);
                                    uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, unitInfo);
                                }
                                if (Math.abs(weightKg - this.currentRecord.weightKg) > 1.0E-4f) {
                                    this.currentRecord.weightG = weightG;
                                    this.currentRecord.kgScaleDivision = kgScaleDivision;
                                    this.currentRecord.lbScaleDivision = lbScaleDivision;
                                    MeasureData measureData11 = this.currentRecord;
                                    measureData11.precisionKg = precisionKg;
                                    measureData11.precisionStLb = precisionLb;
                                    measureData11.precisionLb = precisionLb;
                                    measureData11.weightKg = weightKg;
                                    measureData11.weightLb = weightLb;
                                    measureData11.weightSt = weightSt;
                                    measureData11.weightStLb = weightStLb;
                                    measureData11.timestamp = System.currentTimeMillis() / 1000;
                                    MeasureData measureData12 = this.currentRecord;
                                    measureData12.isStabilized = false;
                                    uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, measureData12.clone());
                                }
                            } else {
                                UserInfo info = self.userInfo;
                                if (weightUnit != info.weightUnit) {
                                    info.weightUnit = weightUnit;
                                    HashMap<String, Object> unitInfo = new HashMap<>();
                                    unitInfo.put("unit", unit);
                                    unitInfo.put("type", 1);
                                    uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, unitInfo);
                                }
                                if (this.measuring) {
                                    return;
                                }
                                if (this.currentRecord == null) {
                                    this.currentRecord = new MeasureData();
                                    this.currentRecord.bfaType = this.userInfo.bfaType;
                                }
                                this.pendingData = new BodyCenterData();
                                boolean changed = !this.measuring;
                                this.measuring = true;
                                if (Math.abs(weightKg - this.currentRecord.weightKg) > 1.0E-4f) {
                                    changed = true;
                                }
                                if (changed) {
                                    MeasureData record = this.currentRecord;
                                    record.precisionKg = precisionKg;
                                    record.precisionStLb = precisionLb;
                                    record.precisionLb = precisionLb;
                                    record.weightKg = weightKg;
                                    record.weightLb = weightLb;
                                    record.weightSt = weightSt;
                                    record.weightStLb = weightStLb;
                                    this.lastRecord = record;
                                    uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, record.clone());
                                    MeasureData result = this.currentRecord.clone();
                                    result.isStabilized = true;
                                    result.temperature = this.lastTemperature;
                                    result.bmi = BodyCompositionCalc.computeBmi(this.currentRecord.weightKg, Integer.valueOf(self.userInfo.height), this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                                    result.timestamp = System.currentTimeMillis() / 1000;
                                    this.timeoutTask = DelayedTask.create(5000, new UploadCallbackNoTime(this, result));
                                    this.timeoutTask.start();
                                }
                            }
                        } else if (packageType != 203 && packageType != 171) {
                            // A type-16 frame switches fastMode off for the rest of the session,
                            // so the scale's own type-1 results are used instead of body
                            // composition computed here.
                            if (packageType == 16) {
                                this.fastMode = false;
                            } else if (packageType == 1 && !this.fastMode && this.currentRecord != null) {
                                double adc = ((Double) valueMap.get("adc")).doubleValue();
                                MeasureData measureData14 = this.currentRecord;
                                measureData14.isStabilized = true;
                                measureData14.temperature = this.lastTemperature;
                                measureData14.adc = adc;
                                measureData14.bmi = ((Double) valueMap.get("bmi")).doubleValue();
                                this.currentRecord.bodyFatPercent = ((Double) valueMap.get("fatRate")).doubleValue();
                                this.currentRecord.subcutaneousFatPercent = ((Double) valueMap.get("subcutaneousFat")).doubleValue();
                                this.currentRecord.visceralFat = ((Double) valueMap.get("visceralFat")).doubleValue();
                                this.currentRecord.musclePercent = ((Double) valueMap.get("muscle")).doubleValue();
                                this.currentRecord.bmr = (int) ((Double) valueMap.get("bmr")).doubleValue();
                                this.currentRecord.boneMass = ((Double) valueMap.get("boneMass")).doubleValue();
                                this.currentRecord.moisturePercent = ((Double) valueMap.get("moisture")).doubleValue();
                                this.currentRecord.physicalAge = ((Integer) valueMap.get("physicalAge")).intValue();
                                this.currentRecord.proteinPercent = ((Double) valueMap.get("proteinRate")).doubleValue();
                                DelayedTask delayedTask = this.timeoutTask;
                                if (delayedTask != null) {
                                    delayedTask.cancel();
                                    this.timeoutTask = null;
                                }
                                this.dataSent = true;
                                MeasureData measureData15 = this.currentRecord;
                                measureData15.measureMode = 1;
                                // adc is truncated to a whole number before the skeletal-muscle
                                // calculation, so 512.7 is passed as 512.0.
                                double adcValue = (int) measureData15.adc;
                                Integer sex = self.userInfo.sex.ordinal();
                                UserInfo info = self.userInfo;
                                measureData15.skeletalMusclePercent = BodyCompositionCalc.computeSkeletalMusclePercent(adcValue, 0.0d, sex, info.age, this.currentRecord.weightKg, info.height, info.bfaType.ordinal(), self.userInfo.peopleType.ordinal());
                                this.currentRecord.timestamp = System.currentTimeMillis() / 1000;
                                uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, this.currentRecord.clone());
                                this.currentRecord = null;
                                this.pendingData = new BodyCenterData();
                            }
                        } else if (!this.dataSent) {
                            // The impedance frames carry a type code and a nested data map.
                            Integer type = (Integer) valueMap.get("type");
                            Map dataMap = (Map) valueMap.get("data");
                            if (type != 253 && type != 40961) {
                                // Type 254 fills the body composition using the fixed value 520.0
                                // in place of a measured adc.
                                if (type == 254) {
                                    // Taken together, the condition holds only when fastMode is
                                    // on, a record is open and AppContext reports ready; otherwise
                                    // the frame is dropped.
                                    if ((this.fastMode || this.currentRecord == null) && AppContext.getInstance().ready && this.fastMode && this.currentRecord != null) {
                                        Integer sex = this.userInfo.sex.ordinal();
                                        UserInfo info = this.userInfo;
                                        Integer height = info.height;
                                        Integer age = info.age;
                                        MeasureData record = this.currentRecord;
                                        double weightKg = record.weightKg;
                                        record.bmi = BodyCompositionCalc.computeBmi(weightKg, height, info.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                                        // The pending delayed upload is canceled first because
                                        // this record replaces it as the final result for the
                                        // weighing.
                                        DelayedTask delayedTask = this.timeoutTask;
                                        if (delayedTask != null) {
                                            delayedTask.cancel();
                                            this.timeoutTask = null;
                                        }
                                        MeasureData measureData18 = this.currentRecord;
                                        measureData18.isStabilized = true;
                                        measureData18.temperature = this.lastTemperature;
                                        measureData18.timestamp = System.currentTimeMillis() / 1000;
                                        MeasureData measureData19 = this.currentRecord;
                                        measureData19.adc = 520.0d;
                                        measureData19.bmi = BodyCompositionCalc.computeBmi(weightKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                                        this.currentRecord.bodyFatPercent = BodyCompositionCalc.computeBodyFatPercent(520.0d, 0.0d, sex, age, weightKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                                        this.currentRecord.subcutaneousFatPercent = BodyCompositionCalc.computeSubcutaneousFatPercent(520.0d, 0.0d, sex, age, weightKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                                        this.currentRecord.visceralFat = BodyCompositionCalc.computeVisceralFat(520.0d, 0.0d, sex, age, weightKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                                        this.currentRecord.musclePercent = BodyCompositionCalc.computeMusclePercent(520.0d, 0.0d, sex, age, weightKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                                        this.currentRecord.bmr = BodyCompositionCalc.computeBmr(520.0d, 0.0d, sex, age, weightKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                                        this.currentRecord.boneMass = BodyCompositionCalc.computeBoneMass(520.0d, 0.0d, sex, age, weightKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                                        this.currentRecord.moisturePercent = BodyCompositionCalc.computeMoisturePercent(520.0d, 0.0d, sex, age, weightKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                                        this.currentRecord.physicalAge = BodyCompositionCalc.computePhysicalAge(520.0d, 0.0d, sex, age, weightKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal()).intValue();
                                        this.currentRecord.proteinPercent = BodyCompositionCalc.computeProteinPercent(520.0d, 0.0d, sex, age, weightKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                                        this.currentRecord.skeletalMusclePercent = BodyCompositionCalc.computeSkeletalMusclePercent(520.0d, 0.0d, sex, age, weightKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                                        // dataSent is set and currentRecord cleared, so later
                                        // settling and impedance frames of the same weighing are
                                        // ignored until a new weighing starts.
                                        this.dataSent = true;
                                        uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, this.currentRecord.clone());
                                        this.currentRecord = null;
                                        this.pendingData = new BodyCenterData();
                                    }
                                }
                            } else if (this.currentRecord != null) {
                                Integer state = (Integer) dataMap.get("state");
                                // State 1 carries a measured adc. In fastMode, a positive adc
                                // produces a full locally computed body composition and closes the
                                // record. A zero or negative adc is only logged and the delayed
                                // upload keeps running. With fastMode off, the adc is only stored
                                // on the record.
                                if (state == 1) {
                                    double adc = ((Double) dataMap.get("adc")).doubleValue();
                                    Integer sex = this.userInfo.sex.ordinal();
                                    UserInfo info = this.userInfo;
                                    Integer height = info.height;
                                    Integer age = info.age;
                                    MeasureData record = this.currentRecord;
                                    double weightKg = record.weightKg;
                                    if (this.fastMode) {
                                        record.bmi = BodyCompositionCalc.computeBmi(weightKg, height, info.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                                        if (adc > 0.0d) {
                                            DelayedTask delayedTask = this.timeoutTask;
                                            if (delayedTask != null) {
                                                delayedTask.cancel();
                                                this.timeoutTask = null;
                                            }
                                            MeasureData measureData16 = this.currentRecord;
                                            measureData16.isStabilized = true;
                                            measureData16.temperature = this.lastTemperature;
                                            measureData16.timestamp = System.currentTimeMillis() / 1000;
                                            MeasureData measureData17 = this.currentRecord;
                                            measureData17.adc = adc;
                                            measureData17.bmi = BodyCompositionCalc.computeBmi(weightKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                                            this.currentRecord.bodyFatPercent = BodyCompositionCalc.computeBodyFatPercent(adc, 0.0d, sex, age, weightKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                                            this.currentRecord.subcutaneousFatPercent = BodyCompositionCalc.computeSubcutaneousFatPercent(adc, 0.0d, sex, age, weightKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                                            this.currentRecord.visceralFat = BodyCompositionCalc.computeVisceralFat(adc, 0.0d, sex, age, weightKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                                            this.currentRecord.musclePercent = BodyCompositionCalc.computeMusclePercent(adc, 0.0d, sex, age, weightKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                                            this.currentRecord.bmr = BodyCompositionCalc.computeBmr(adc, 0.0d, sex, age, weightKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                                            this.currentRecord.boneMass = BodyCompositionCalc.computeBoneMass(adc, 0.0d, sex, age, weightKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                                            this.currentRecord.moisturePercent = BodyCompositionCalc.computeMoisturePercent(adc, 0.0d, sex, age, weightKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                                            this.currentRecord.physicalAge = BodyCompositionCalc.computePhysicalAge(adc, 0.0d, sex, age, weightKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal()).intValue();
                                            this.currentRecord.proteinPercent = BodyCompositionCalc.computeProteinPercent(adc, 0.0d, sex, age, weightKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                                            this.currentRecord.skeletalMusclePercent = BodyCompositionCalc.computeSkeletalMusclePercent(adc, 0.0d, sex, age, weightKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                                            this.dataSent = true;
                                            uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, this.currentRecord.clone());
                                            this.currentRecord = null;
                                            this.pendingData = new BodyCenterData();
                                        } else {
                                            DeviceLogger.info(mac, "imp...");
                                        }
                                    } else {
                                        record.adc = adc;
                                    }
                                } else if (state == 2 && !this.dataSent) {
                                    DelayedTask delayedTask = this.timeoutTask;
                                    if (delayedTask != null) {
                                        delayedTask.cancel();
                                        this.timeoutTask = null;
                                    }
                                    Integer height = self.userInfo.height;
                                    MeasureData record = this.currentRecord;
                                    double weightKg = record.weightKg;
                                    record.isStabilized = true;
                                    record.temperature = this.lastTemperature;
                                    record.timestamp = System.currentTimeMillis() / 1000;
                                    this.currentRecord.bmi = BodyCompositionCalc.computeBmi(weightKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                                    uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, this.currentRecord.clone());
                                    this.dataSent = true;
                                    this.currentRecord = null;
                                    this.pendingData = new BodyCenterData();
                                }
                            }
                        }
                    } else {
                        // Only the first settled type-202/170 frame of a weighing acts, because of
                        // the measuring and dataSent checks. changed starts true since measuring
                        // was false, so it always uploads the weight and arms a delayed upload.
                        // Type 202 also updates temperature when has_temperature is 1.
                        if (this.dataSent || this.measuring) {
                            return;
                        }
                        if (this.currentRecord == null) {
                            this.currentRecord = new MeasureData();
                            this.currentRecord.bfaType = this.userInfo.bfaType;
                        }
                        double weightKg = ((Double) valueMap.get("weight_kg")).doubleValue();
                        double weightLb = ((Double) valueMap.get("weight_lb")).doubleValue();
                        Integer weightSt = (Integer) valueMap.get("weight_st");
                        double weightStLb = ((Double) valueMap.get("weight_st_lb")).doubleValue();
                        Integer weightG = (Integer) valueMap.get("weight_g");
                        Integer kgScaleDivision = (Integer) valueMap.get("kg_scale_division");
                        Integer lbScaleDivision = (Integer) valueMap.get("lb_scale_division");
                        Integer data18 = (Integer) valueMap.get("precision");
                        Integer hasTemperature = (Integer) valueMap.get("has_temperature");
                        boolean changed = !this.measuring;
                        this.measuring = true;
                        if (packageType == 202) {
                            if (Math.abs(weightKg - this.currentRecord.weightKg) > 1.0E-4f) {
                                changed = true;
                            }
                            if (hasTemperature.intValue() == 1) {
                                double temperature = ((Double) valueMap.get("temperature")).doubleValue();
                                if (Math.abs(temperature - this.currentRecord.temperature) > 0.001f) {
                                    this.lastTemperature = temperature;
                                    this.currentRecord.temperature = temperature;
                                    changed = true;
                                }
                            }
                        } else if (Math.abs(weightKg - this.currentRecord.weightKg) > 1.0E-4f) {
                            changed = true;
                        }
                        if (changed) {
                            this.currentRecord.weightG = weightG;
                            this.currentRecord.kgScaleDivision = kgScaleDivision;
                            this.currentRecord.lbScaleDivision = lbScaleDivision;
                            this.currentRecord.precisionKg = data18;
                            this.currentRecord.precisionStLb = data18;
                            this.currentRecord.precisionLb = data18;
                            this.currentRecord.weightKg = weightKg;
                            this.currentRecord.weightLb = weightLb;
                            this.currentRecord.weightSt = weightSt;
                            this.currentRecord.weightStLb = weightStLb;
                            this.lastRecord = this.currentRecord;
                            uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, this.lastRecord.clone());
                            MeasureData result = this.currentRecord.clone();
                            result.isStabilized = true;
                            result.temperature = this.lastTemperature;
                            UserInfo info = this.userInfo;
                            Integer height = info.height;
                            result.bmi = BodyCompositionCalc.computeBmi(this.currentRecord.weightKg, height, info.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                            // The delay is 4000 ms in fastMode and 8000 ms otherwise. With
                            // fastMode off, this leaves room for a type-1 frame, which cancels the
                            // task, to arrive first.
                            int delayTime = 4000;
                            if (!this.fastMode) {
                                delayTime = 8000;
                            }
                            this.timeoutTask = DelayedTask.create(delayTime, new WeightUploadRetryCallback(this, result));
                            this.timeoutTask.start();
                        }
                    }
                } else {
                    // Types 206 and 174 are live weights that start a new weighing. An open
                    // settled weighing is closed and uploaded as stabilized unless already sent.
                    // currentRecord is then replaced, the flags and balance data are cleared, and
                    // the new weight is uploaded unstabilized when kg changed, or for type 206
                    // when temperature changed.
                    if (this.measuring) {
                        DelayedTask delayedTask = this.timeoutTask;
                        if (delayedTask != null) {
                            delayedTask.cancel();
                            this.timeoutTask = null;
                        }
                        if (!this.dataSent) {
                            MeasureData record = this.currentRecord;
                            // The null check matters because a body-composition upload may already
                            // have closed the record while measuring is still true.
                            if (record != null) {
                                record.isStabilized = true;
                                record.temperature = this.lastTemperature;
                                record.timestamp = System.currentTimeMillis() / 1000;
                                uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, this.currentRecord.clone());
                            }
                        }
                        this.currentRecord = null;
                    }
                    this.dataSent = false;
                    this.measuring = false;
                    this.pendingData = null;
                    this.lastRecord = null;
                    if (this.currentRecord == null) {
                        this.currentRecord = new MeasureData();
                        this.currentRecord.bfaType = this.userInfo.bfaType;
                    }
                    double weightKg = ((Double) valueMap.get("weight_kg")).doubleValue();
                    double weightLb = ((Double) valueMap.get("weight_lb")).doubleValue();
                    Integer weightSt = (Integer) valueMap.get("weight_st");
                    double weightStLb = ((Double) valueMap.get("weight_st_lb")).doubleValue();
                    Integer pointSrc3 = (Integer) valueMap.get("precision");
                    Integer weightG = (Integer) valueMap.get("weight_g");
                    Integer kgScaleDivision = (Integer) valueMap.get("kg_scale_division");
                    Integer lbScaleDivision = (Integer) valueMap.get("lb_scale_division");
                    Integer hasTemperature = (Integer) valueMap.get("has_temperature");
                    boolean changed = false;
                    if (packageType == 206) {
                        if (Math.abs(weightKg - this.currentRecord.weightKg) > 1.0E-4f) {
                            changed = true;
                        }
                        if (hasTemperature.intValue() == 1) {
                            double temperature = ((Double) valueMap.get("temperature")).doubleValue();
                            if (Math.abs(temperature - this.currentRecord.temperature) > 0.001f) {
                                this.lastTemperature = temperature;
                                this.currentRecord.temperature = this.lastTemperature;
                                changed = true;
                            }
                        }
                    } else if (Math.abs(weightKg - this.currentRecord.weightKg) > 1.0E-4f) {
                        changed = true;
                    }
                    if (changed) {
                        this.currentRecord.weightG = weightG;
                        this.currentRecord.kgScaleDivision = kgScaleDivision;
                        this.currentRecord.lbScaleDivision = lbScaleDivision;
                        this.currentRecord.precisionKg = pointSrc3;
                        this.currentRecord.precisionStLb = pointSrc3;
                        this.currentRecord.precisionLb = pointSrc3;
                        this.currentRecord.weightKg = weightKg;
                        this.currentRecord.weightLb = weightLb;
                        this.currentRecord.weightSt = weightSt;
                        this.currentRecord.weightStLb = weightStLb;
                        this.currentRecord.timestamp = System.currentTimeMillis() / 1000;
                        this.currentRecord.isStabilized = false;
                        uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, this.currentRecord.clone());
                    }
                }
            }
            // Logged only when decoding produced no maps; frames that returned early never reach
            // this line.
            if (records.size() == 0) {
                DeviceLogger.error(mac, "decode failed:%s", BleUtils.bytesToHex(packetData.payload));
            }
        } else if (status != ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusImperfect
                && status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusVerifyError) {
            DeviceLogger.error(mac, "verify data error");
        }
    }

    /**
     * Any Bluetooth state change, whatever its value, ends the worker.
     */
    @Override
    public void onBleStateChanged(ICConstant.ICBleState state) {
        finish();
    }

    /**
     * A Connected state starts service discovery. Every other state cancels the delayed upload,
     * clears measuring, finishes the worker and reports the disconnect; the error argument is not
     * inspected.
     */
    @Override
    public void onConnectChanged(ICConstant.ICDeviceConnectState state, Exception error) {
        if (state == ICConstant.ICDeviceConnectState.ICDeviceConnectStateConnected) {
            discoverServices();
            return;
        }
        DelayedTask delayedTask = this.timeoutTask;
        if (delayedTask != null) {
            delayedTask.cancel();
            this.timeoutTask = null;
        }
        this.measuring = false;
        finish();
        uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeDisConnected, null);
    }

    /**
     * The service list and error are not inspected; characteristics are requested for the single
     * service this class talks to.
     */
    @Override
    public void onServicesDiscovered(List<String> serviceUuids, Exception error) {
        discoverCharacteristics("0000FFB0-0000-1000-8000-00805F9B34FB");
    }

    /**
     * For the expected service, this decides the write mode, turns on notifications on the notify
     * characteristic and sends the setup commands; any other service leads to publishDisconnect.
     */
    @Override
    public void onCharacteristicsDiscovered(String serviceUuid, List<BleCharacteristic> characteristics, Exception error) {
        if (serviceUuid.equalsIgnoreCase("0000FFB0-0000-1000-8000-00805F9B34FB")) {
            for (BleCharacteristic characteristic : characteristics) {
                // writeWithResponse turns true if the write characteristic has the Write property
                // bit; otherwise it keeps the false value set in onWorkerStart.
                if (characteristic.uuid.equalsIgnoreCase("0000FFB1-0000-1000-8000-00805F9B34FB") && (characteristic.properties.intValue() & ICBleUBaseModel.ICBleCharacteristicProperty.ICBleCharacteristicPropertyWrite.getValue()) > 0) {
                    this.writeWithResponse = true;
                }
            }
            setNotify(true, "0000FFB0-0000-1000-8000-00805F9B34FB", "0000FFB2-0000-1000-8000-00805F9B34FB");
            try {
                // A 100 ms pause between enabling notifications and the first writes. It blocks
                // the calling thread, and an interrupt is printed and ignored, which leaves the
                // thread's interrupt flag cleared.
                Thread.sleep(100);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
            // With response, the three commands are queued in order and go out one after another
            // as acknowledgements arrive, and Connected waits for the type-3 acknowledgement.
            // Without response, no acknowledgement is tracked: each command is written twice and
            // Connected is raised right away.
            if (this.writeWithResponse) {
                requestUserInfo();
                requestTime();
                sendWeightUnit(this.userInfo.weightUnit);
            } else {
                requestUserInfo();
                requestUserInfo();
                requestTime();
                requestTime();
                sendWeightUnit(this.userInfo.weightUnit);
                sendWeightUnit(this.userInfo.weightUnit);
                uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeConnected, null);
            }
        } else {
            publishDisconnect();
        }
    }

    @Override
    public void onDataRead(byte[] value, String serviceUuid, BleCharacteristic characteristic, Exception error) {
        // Only frames from the expected service are handled; frames from other services are
        // dropped.
        if (serviceUuid.equalsIgnoreCase("0000FFB0-0000-1000-8000-00805F9B34FB")) {
            // a marked 20-byte frame is held back and fed to the protocol ahead of the next frame
            if (value.length == 20) {
                BinaryBuffer buffer = BinaryBuffer.wrap(value);
                int firstByte = buffer.readByte();
                // A frame is held only if it starts with 172 and has 255 as its third byte. A
                // following 20-byte frame starting with 1 releases it: the held frame is parsed
                // first and that result is discarded, so only the result of parsing the new frame
                // reaches handlePacket. A newer marked frame replaces an older held one. Any other
                // frame, or a 1-frame with nothing held, is parsed on its own.
                if (firstByte == 172) {
                    buffer.skip(1);
                    if (buffer.readByte() == 255) {
                        this.lastPacket = value;
                        return;
                    }
                } else if (firstByte == 1) {
                    byte[] previous = this.lastPacket;
                    if (previous != null && previous.length > 0) {
                        this.protocol.parsePacket(previous);
                        ICBleProtocolPacketData data = this.protocol.parsePacket(value);
                        this.lastPacket = null;
                        handlePacket(data, characteristic.uuid);
                        return;
                    }
                }
            }
            handlePacket(this.protocol.parsePacket(value), characteristic.uuid);
        }
    }

    @Override
    public void onUserInfoUpdated(UserInfo oldUserInfo, UserInfo newUserInfo) {
        // Each user-info update resends user info, and a unit command follows only when the old
        // and new units differ.
        requestUserInfo();
        ICConstant.ICWeightUnit oldUnit = oldUserInfo.weightUnit;
        if (oldUnit != newUserInfo.weightUnit) {
            sendWeightUnit(oldUnit);
        }
    }

    @Override
    public void onDataWritten(String addr, BleCharacteristic characteristic, Exception ex) {
        // Each completed write, with or without an error, advances the write queue; the error is
        // not inspected.
        writeNextPacket();
    }

    @Override
    public void onSettingCommand(Integer callbackId, ICSettingPublishEvent.ICSettingPublishCode command, Object arg) {
        // Only the set-unit command is handled. The unit is stored on the user info and sent. If
        // that call added a payload to writeQueue, which happens on the with-response path, the
        // payload is tagged with callbackId so its type-204 acknowledgement reports to this
        // caller. Without response, no payload is queued and no result is posted for callbackId.
        if (command == ICSettingPublishEvent.ICSettingPublishCode.ICSettingPublishCodeSetScaleUnit) {
            ICConstant.ICWeightUnit unit = (ICConstant.ICWeightUnit) arg;
            self.userInfo.weightUnit = unit;
            int count = this.writeQueue.size();
            sendWeightUnit(unit);
            if (this.writeQueue.size() > count) {
                this.writeQueue.get(count).status = callbackId;
            }
            return;
        }
        // Every other command is answered at once as not supported.
        self.postSettingResult(callbackId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFunctionIsNotSupport);
    }
}
