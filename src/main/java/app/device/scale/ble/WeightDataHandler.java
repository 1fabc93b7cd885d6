/*
 * Turns scanned advertisements from a scale into measurement uploads. Each payload is parsed by
 * the broadcast-scale protocol and decoded into maps, and the first map's package_type picks a
 * branch that updates a shared MeasureData and emits it through uploadWorkerEvent. Two flags drive
 * the flow: holding marks a locked weight that awaits its final result, and uploading marks that a
 * final result went out, so weight packets are dropped until a reset packet clears both. A
 * restartable timer finalises a held weight when no adc reading arrives, and after a final upload
 * a fresh BodyCenterData collects left/right balance readings.
 */
package app.device.scale.ble;

import cn.galvilio.icbleprotocol.ICBleProtocol;
import cn.galvilio.icbleprotocol.ICBleProtocolPacketData;
import cn.galvilio.icdevicemanager.model.other.ICConstant;
import cn.galvilio.icdevicemanager.notify.worker.ICWUploadEvent;
import event.report.AdvertisementData;
import app.ble.worker.BleWorker;
import device.config.BodyCenterData;
import device.config.MeasureData;
import device.info.UserInfo;
import app.bodyfat.util.BleUtils;
import app.bodyfat.util.BodyCompositionCalc;
import app.bodyfat.util.DelayedTask;
import app.bodyfat.util.DeviceLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Uses mac, userInfo, disconnecting, uploadWorkerEvent, beginScan, stopScan and finish from
 * BleWorker. All measurement state lives in the public fields below, which handlePacket, the timer
 * helpers and the static accessors read and write.
 */
public class WeightDataHandler extends BleWorker {
    /**
     * holding is set by a lock packet (202, 170, or 173 with a non-zero state) and cleared by the
     * reset packets 206, 174 and 173 with state 0. uploading is set once a final measurement is
     * sent, and it makes the weight branches return early until that same reset.
     */
    public boolean uploading, holding;
    /**
     * currentData is the measurement being built and is set to null after each final upload.
     * lastData is set to the same object when a weight is locked, so it keeps the locked weights
     * after currentData is dropped and supplies the totals for the left/right split.
     */
    public MeasureData currentData, lastData;
    /**
     * Created after each final upload and cleared by the stable balance packet 164 or by a reset.
     * Packets 160 and 164 do nothing while it is null.
     */
    public BodyCenterData pairData;
    /**
     * Pending delayed upload. cancelTimer and startTimedUpload cancel the old task before
     * replacing it.
     */
    public DelayedTask timer;
    /**
     * Temperature most recently taken from a packet. It is copied into every stabilised result and
     * timed snapshot, and it is reset to 0 on start.
     */
    public double temperature;
    /**
     * Parser created in onWorkerStart. onDeviceScanned depends on it, so it must exist before
     * scanning begins.
     */
    public ICBleProtocol protocol;

    @Override
    public void unregister() {
        // Cancelling before super.unregister keeps a pending timed upload from running after the
        // worker is unregistered.
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        super.unregister();
    }

    @Override
    public void onWorkerStart() {
        // Clears both flags so a restarted worker neither skips weights nor finalises a stale
        // lock. currentData, lastData and pairData are not touched here.
        this.uploading = false;
        this.holding = false;
        this.temperature = 0.0d;
        this.protocol = ICBleProtocol.create(ICBleProtocol.ICBleProtocolVer.ICBleProtocolVerBroadcastScale);
        // Reports Connected at once because data arrives in scanned advertisements. The protocol
        // is created on the line above, before beginScan, so the first scanned payload can be
        // parsed.
        this.uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeConnected, null);
        this.beginScan();
    }

    @Override
    public void disconnect() {
        this.disconnecting = true;
        this.stopScan();
        this.finish();
    }

    @Override
    public void onBleStateChanged(ICConstant.ICBleState state) {
        // Any Bluetooth state change ends the worker, whatever the new state is.
        this.finish();
    }

    @Override
    public void onDeviceScanned(AdvertisementData device) {
        // Advertisements without a payload are skipped. Every other payload goes through
        // parsePacket, and the constant "A" is passed as the second argument.
        byte[] data = device.payload;
        if (data != null) {
            this.handlePacket(this.protocol.parsePacket(data), "A");
        }
    }

    /**
     * Only a Perfect packet is decoded; Error and VerifyError are logged, and any other status is
     * dropped silently. Each branch unboxes the map values it reads, so the decoder must supply
     * every key that branch reads, with the type it is cast to.
     */
    public final void handlePacket(ICBleProtocolPacketData packet, String data) {
        List<Map<String, Object>> result;
        ICBleProtocolPacketData.ICBlePacketStatus status = packet.status;
        if (status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusError) {
            DeviceLogger.error(mac, "packet data error");
        } else if (status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusPerfect) {
            // decode returns a list of maps, and only element 0 is used below.
            result = this.protocol.decode(packet.payload, 0);
            if (result.size() > 0) {
                Integer cmd;
                Map<String, Object> deviceInfo = result.get(0);
                // package_type selects the branch below. A value that no branch lists gets only
                // the log line.
                cmd = (Integer) deviceInfo.get("package_type");
                DeviceLogger.info(mac, "decode data:%s", BleUtils.listToJson(result));

                // Packets 206 and 174 reset the session. A held weight that was not yet finalised
                // is first sent as stable. Then both flags, pairData and lastData are cleared, and
                // the new weight is compared with currentData.
                if (cmd == 206 || cmd == 174) {
                    if (this.holding) {
                        this.cancelTimer();
                        // Skipped when uploading is set, because a final result for that lock was
                        // already sent.
                        if (!this.uploading) {
                            this.currentData.isStabilized = true;
                            this.currentData.temperature = this.temperature;
                            // Timestamps are whole seconds since the epoch, from currentTimeMillis
                            // divided by 1000.
                            this.currentData.timestamp = System.currentTimeMillis() / 1000;
                            this.uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData,
                                    this.currentData.clone());
                        }
                    }

                    // Clearing the flags after the pending lock is handled starts a new session.
                    // Because pairData is cleared as well, balance packets are ignored until the
                    // next final upload.
                    this.uploading = false;
                    this.holding = false;
                    // currentData is recreated after each final upload. bfaType is seeded from the
                    // user here, and only the 166 branch overrides it from the packet.
                    if (this.currentData == null) {
                        this.currentData = new MeasureData();
                        this.currentData.bfaType = this.userInfo.bfaType;
                    }

                    this.pairData = null;
                    this.lastData = null;
                    double weightKg = (Double) deviceInfo.get("weight_kg");
                    double weightLb = (Double) deviceInfo.get("weight_lb");
                    Integer weightSt = (Integer) deviceInfo.get("weight_st");
                    double weightStLb = (Double) deviceInfo.get("weight_st_lb");
                    Integer weightG = (Integer) deviceInfo.get("weight_g");
                    Integer kgScaleDivision = (Integer) deviceInfo.get("kg_scale_division");
                    Integer lbScaleDivision = (Integer) deviceInfo.get("lb_scale_division");
                    Integer precision = (Integer) deviceInfo.get("precision");
                    Integer hasTemperature = (Integer) deviceInfo.get("has_temperature");
                    Integer unitValue = (Integer) deviceInfo.get("unit");
                    ICConstant.ICWeightUnit unit = ICConstant.ICWeightUnit.fromValue(unitValue.intValue());
                    // When the scale's unit differs from the user's, the user setting is updated
                    // and a separate map holding the unit and type 1 is uploaded, apart from the
                    // measurement.
                    if (unit != self.userInfo.weightUnit) {
                        self.userInfo.weightUnit = unit;
                        HashMap<String, Object> unitData = new HashMap<>();
                        unitData.put("unit", unitValue);
                        unitData.put("type", 1);
                        this.uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, unitData);
                    }

                    boolean changed;
                    // A 206 packet may also carry a temperature, when has_temperature is 1. A
                    // temperature change above about 0.001 counts as a change even if the weight
                    // is the same.
                    if (cmd == 206) {
                        // Weights within about 0.0001 kg of the stored one count as equal. For
                        // example, 70.00 against 70.00005 uploads nothing, while 70.00 against
                        // 70.05 uploads.
                        changed = Math.abs(weightKg - this.currentData.weightKg) > 9.999999747378752E-5D;
                        if (hasTemperature == 1) {
                            double newTemperature = (Double) deviceInfo.get("temperature");
                            if (Math.abs(newTemperature - this.currentData.temperature) > 0.0010000000474974513D) {
                                this.temperature = newTemperature;
                                this.currentData.temperature = this.temperature;
                                changed = true;
                            }
                        }
                    } else {
                        changed = Math.abs(weightKg - this.currentData.weightKg) > 9.999999747378752E-5D;
                    }

                    // On a change, the single precision value fills the kg, lb and st:lb precision
                    // fields, and the snapshot is marked unstable before it is uploaded.
                    if (changed) {
                        this.currentData.weightG = weightG;
                        this.currentData.kgScaleDivision = kgScaleDivision;
                        this.currentData.lbScaleDivision = lbScaleDivision;
                        this.currentData.precisionKg = precision;
                        this.currentData.precisionStLb = precision;
                        this.currentData.precisionLb = precision;
                        this.currentData.weightKg = weightKg;
                        this.currentData.weightLb = weightLb;
                        this.currentData.weightSt = weightSt;
                        this.currentData.weightStLb = weightStLb;
                        this.currentData.timestamp = System.currentTimeMillis() / 1000;
                        this.currentData.isStabilized = false;
                        this.uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData,
                                this.currentData.clone());
                    }
                } else if (cmd == 169) {
                    Integer unitValue = (Integer) deviceInfo.get("unit");
                    ICConstant.ICWeightUnit unit = ICConstant.ICWeightUnit.fromValue(unitValue.intValue());
                    // The unit sync runs before the uploading check, so unit changes are still
                    // reported while weights are ignored.
                    if (unit != self.userInfo.weightUnit) {
                        self.userInfo.weightUnit = unit;
                        HashMap<String, Object> unitData = new HashMap<>();
                        unitData.put("unit", unitValue);
                        unitData.put("type", 1);
                        this.uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, unitData);
                    }
                    if (this.uploading) {
                        return;
                    }

                    double newTemperature = (Double) deviceInfo.get("temperature");
                    double weightKg = (Double) deviceInfo.get("weight_kg");
                    double weightLb = (Double) deviceInfo.get("weight_lb");
                    Integer weightSt = (Integer) deviceInfo.get("weight_st");
                    double weightStLb = (Double) deviceInfo.get("weight_st_lb");
                    Integer weightG = (Integer) deviceInfo.get("weight_g");
                    Integer kgScaleDivision = (Integer) deviceInfo.get("kg_scale_division");
                    Integer lbScaleDivision = (Integer) deviceInfo.get("lb_scale_division");
                    Integer precision = (Integer) deviceInfo.get("precision");
                    if (this.currentData == null) {
                        this.currentData = new MeasureData();
                        this.currentData.bfaType = this.userInfo.bfaType;
                    }
                    this.temperature = newTemperature;
                    this.currentData.temperature = this.temperature;
                    // Unlike 206, a temperature change alone uploads nothing here. Only a weight
                    // change above about 0.0001 kg does.
                    if (Math.abs(weightKg - this.currentData.weightKg) > 9.999999747378752E-5D) {
                        this.currentData.weightG = weightG;
                        this.currentData.kgScaleDivision = kgScaleDivision;
                        this.currentData.lbScaleDivision = lbScaleDivision;
                        this.currentData.precisionKg = precision;
                        this.currentData.precisionStLb = precision;
                        this.currentData.precisionLb = precision;
                        this.currentData.weightKg = weightKg;
                        this.currentData.weightLb = weightLb;
                        this.currentData.weightSt = weightSt;
                        this.currentData.weightStLb = weightStLb;
                        this.currentData.isStabilized = false;
                        this.currentData.timestamp = System.currentTimeMillis() / 1000;
                        this.uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData,
                                this.currentData.clone());
                    }
                } else if (cmd == 202 || cmd == 170) {
                    Integer unitValue = (Integer) deviceInfo.get("unit");
                    ICConstant.ICWeightUnit unit = ICConstant.ICWeightUnit.fromValue(unitValue.intValue());
                    if (unit != self.userInfo.weightUnit) {
                        self.userInfo.weightUnit = unit;
                        HashMap<String, Object> unitData = new HashMap<>();
                        unitData.put("unit", unitValue);
                        unitData.put("type", 1);
                        this.uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, unitData);
                    }
                    // While a lock is held, the repeated packet's weight is not stored. The timer
                    // snapshot is taken from the weights stored at the first lock.
                    if (this.holding) {
                        this.startTimedUpload();
                        return;
                    }

                    if (this.currentData == null) {
                        this.currentData = new MeasureData();
                        this.currentData.bfaType = this.userInfo.bfaType;
                    }

                    double weightKg = (Double) deviceInfo.get("weight_kg");
                    double weightLb = (Double) deviceInfo.get("weight_lb");
                    Integer st = (Integer) deviceInfo.get("weight_st");
                    double stLb = (Double) deviceInfo.get("weight_st_lb");
                    Integer gram = (Integer) deviceInfo.get("weight_g");
                    Integer kgScaleDivision = (Integer) deviceInfo.get("kg_scale_division");
                    Integer lbScaleDivision = (Integer) deviceInfo.get("lb_scale_division");
                    Integer precision = (Integer) deviceInfo.get("precision");
                    Integer hasTemperature = (Integer) deviceInfo.get("has_temperature");
                    // holding is always false at this point, because the branch returned above
                    // when it was true. changed therefore starts true, and the first lock uploads
                    // even when the weight equals the stored one.
                    boolean changed = !this.holding;
                    this.holding = true;
                    if (cmd == 202) {
                        if (Math.abs(weightKg - this.currentData.weightKg) > 9.999999747378752E-5D) {
                            changed = true;
                        }

                        if (hasTemperature == 1) {
                            double newTemperature = (Double) deviceInfo.get("temperature");
                            if (Math.abs(newTemperature - this.currentData.temperature) > 0.0010000000474974513D) {
                                this.temperature = newTemperature;
                                this.currentData.temperature = this.temperature;
                                changed = true;
                            }
                        }
                    } else if (Math.abs(weightKg - this.currentData.weightKg) > 9.999999747378752E-5D) {
                        changed = true;
                    }

                    if (changed) {
                        this.currentData.weightG = gram;
                        this.currentData.kgScaleDivision = kgScaleDivision;
                        this.currentData.lbScaleDivision = lbScaleDivision;
                        this.currentData.precisionKg = precision;
                        this.currentData.precisionStLb = precision;
                        this.currentData.precisionLb = precision;
                        this.currentData.weightKg = weightKg;
                        this.currentData.weightLb = weightLb;
                        this.currentData.weightSt = st;
                        this.currentData.weightStLb = stLb;
                        // lastData refers to the same object as currentData, so it keeps these
                        // weights after a final upload sets currentData to null.
                        this.lastData = this.currentData;
                        this.uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData,
                                this.currentData.clone());
                        // The timer starts after the fields above are written, so its snapshot
                        // holds the weights just stored.
                        this.startTimedUpload();
                    }
                } else if (cmd == 173) {
                    // Packet 173 carries its own lock state. State 0 behaves like the 206 reset
                    // and any other value like the 202 lock, and the packet adds separate kg and
                    // lb precisions, a heart-rate flag and an electrode flag.
                    int state = (Integer) deviceInfo.get("state");
                    int unitValue = (Integer) deviceInfo.get("unit");
                    double weightKg = (Double) deviceInfo.get("weight_kg");
                    double weightLb = (Double) deviceInfo.get("weight_lb");
                    int weightSt = (Integer) deviceInfo.get("weight_st");
                    double weightStLb = (Double) deviceInfo.get("weight_st_lb");
                    int weightG = (Integer) deviceInfo.get("weight_g");
                    Integer kgScaleDivision = (Integer) deviceInfo.get("kg_scale_division");
                    Integer lbScaleDivision = (Integer) deviceInfo.get("lb_scale_division");
                    ICConstant.ICWeightUnit unit = ICConstant.ICWeightUnit.fromValue(unitValue);
                    int precisionKg = (Integer) deviceInfo.get("precision_kg");
                    int precisionLb = (Integer) deviceInfo.get("precision_lb");
                    int electrode = (Integer) deviceInfo.get("dianji");
                    ((Integer) deviceInfo.get("supportZx")).intValue();
                    ((Integer) deviceInfo.get("supportPh")).intValue();
                    int supportHr = (Integer) deviceInfo.get("supportHr");
                    if (state == 0) {
                        if (this.holding) {
                            this.cancelTimer();
                            if (!this.uploading) {
                                this.currentData.supportsHeartRate = supportHr == 1;
                                // An electrode flag of 1 records 8 electrodes; any other value
                                // records 4.
                                this.currentData.electrodeCount = electrode == 1 ? 8 : 4;
                                this.currentData.isStabilized = true;
                                this.currentData.temperature = this.temperature;
                                this.currentData.timestamp = System.currentTimeMillis() / 1000;
                                this.uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData,
                                        this.currentData.clone());
                            }
                        }
                        this.uploading = false;
                        this.holding = false;
                        this.pairData = null;
                        this.lastData = null;
                        if (this.currentData == null) {
                            this.currentData = new MeasureData();
                            this.currentData.bfaType = this.userInfo.bfaType;
                        }
                        // Unlike the 206 branch, this path syncs the unit after the reset instead
                        // of before it.
                        if (unit != self.userInfo.weightUnit) {
                            self.userInfo.weightUnit = unit;
                            HashMap<String, Object> unitData = new HashMap<>();
                            unitData.put("unit", unitValue);
                            unitData.put("type", 1);
                            this.uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, unitData);
                        }
                        boolean changed = Math.abs(weightKg - this.currentData.weightKg) > 9.999999747378752E-5D;
                        // supportsHeartRate is refreshed on every state-0 packet, even when the
                        // weight is unchanged.
                        this.currentData.supportsHeartRate = supportHr == 1;
                        if (changed) {
                            this.currentData.lbScaleDivision = lbScaleDivision;
                            this.currentData.kgScaleDivision = kgScaleDivision;
                            this.currentData.electrodeCount = electrode == 1 ? 8 : 4;
                            this.currentData.precisionKg = precisionKg;
                            // The lb precision fills both the lb and the st:lb precision fields.
                            this.currentData.precisionLb = this.currentData.precisionStLb = precisionLb;
                            this.currentData.weightG = weightG;
                            this.currentData.weightKg = weightKg;
                            this.currentData.weightLb = weightLb;
                            this.currentData.weightSt = weightSt;
                            this.currentData.weightStLb = weightStLb;
                            this.currentData.timestamp = System.currentTimeMillis() / 1000;
                            this.currentData.isStabilized = false;
                            this.uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData,
                                    this.currentData.clone());
                        }
                    } else {
                        if (unit != self.userInfo.weightUnit) {
                            self.userInfo.weightUnit = unit;
                            HashMap<String, Object> unitData = new HashMap<>();
                            unitData.put("unit", unitValue);
                            unitData.put("type", 1);
                            this.uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, unitData);
                        }
                        if (this.holding) {
                            this.startTimedUpload();
                            return;
                        }
                        if (this.currentData == null) {
                            this.currentData = new MeasureData();
                            this.currentData.bfaType = this.userInfo.bfaType;
                        }
                        // As in the 202 branch, holding is false here, so changed is true and the
                        // first lock always uploads.
                        boolean changed = !this.holding;
                        this.holding = true;
                        if (Math.abs(weightKg - this.currentData.weightKg) > 9.999999747378752E-5D || changed) {
                            this.currentData.kgScaleDivision = kgScaleDivision;
                            this.currentData.lbScaleDivision = lbScaleDivision;
                            this.currentData.electrodeCount = electrode == 1 ? 8 : 4;
                            this.currentData.precisionKg = precisionKg;
                            this.currentData.precisionStLb = precisionLb;
                            this.currentData.precisionLb = precisionLb;
                            this.currentData.weightKg = weightKg;
                            this.currentData.weightG = weightG;
                            this.currentData.weightLb = weightLb;
                            this.currentData.weightSt = weightSt;
                            this.currentData.weightStLb = weightStLb;
                            this.lastData = this.currentData;
                            this.uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData,
                                    this.currentData.clone());
                            this.startTimedUpload();
                        }
                    }
                } else if (cmd == 203 || cmd == 171) {
                    // Packets 203 and 171 deliver the adc reading inside a nested data map.
                    // Nothing happens after a final upload, and the unit is not synced then
                    // either.
                    if (this.uploading) {
                        return;
                    }

                    Map weightData = (Map) deviceInfo.get("data");
                    Integer unitValue = (Integer) weightData.get("unit");
                    ICConstant.ICWeightUnit unit = ICConstant.ICWeightUnit.fromValue(unitValue.intValue());
                    if (unit != self.userInfo.weightUnit) {
                        self.userInfo.weightUnit = unit;
                        HashMap<String, Object> unitData = new HashMap<>();
                        unitData.put("unit", unitValue);
                        unitData.put("type", 1);
                        this.uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, unitData);
                    }

                    double adc = (Double) weightData.get("adc");
                    // A positive adc with a measurement in progress finalises it. The timer is
                    // cancelled, body composition is computed from adc, the user's sex, age and
                    // height and the stored weight, the result is uploaded, and currentData is
                    // replaced by a new pairData for the balance stage.
                    if (adc > 0.0 && this.currentData != null) {
                        this.cancelTimer();
                        // sex, bfaType and peopleType are all passed as enum ordinals, so the
                        // results depend on the declaration order of those enums.
                        Integer sex = this.userInfo.sex.ordinal();
                        UserInfo info = this.userInfo;
                        Integer height = info.height;
                        Integer age = info.age;
                        double totalKg = this.currentData.weightKg;
                        this.currentData.bmi = BodyCompositionCalc.computeBmi(totalKg, height, info.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                        this.currentData.isStabilized = true;
                        this.currentData.temperature = this.temperature;
                        this.currentData.timestamp = System.currentTimeMillis() / 1000;
                        // uploading is set before the result is sent, so every weight branch
                        // ignores packets until the next reset.
                        this.uploading = true;
                        this.currentData.adc = adc;
                        this.currentData.bmi = BodyCompositionCalc.computeBmi(totalKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                        this.currentData.bodyFatPercent = BodyCompositionCalc.computeBodyFatPercent(adc, 0.0, sex, age, totalKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                        this.currentData.subcutaneousFatPercent = BodyCompositionCalc.computeSubcutaneousFatPercent(adc, 0.0, sex, age, totalKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                        this.currentData.visceralFat = BodyCompositionCalc.computeVisceralFat(adc, 0.0, sex, age, totalKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                        this.currentData.musclePercent = BodyCompositionCalc.computeMusclePercent(adc, 0.0, sex, age, totalKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                        this.currentData.bmr = BodyCompositionCalc.computeBmr(adc, 0.0, sex, age, totalKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                        this.currentData.boneMass = BodyCompositionCalc.computeBoneMass(adc, 0.0, sex, age, totalKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                        this.currentData.moisturePercent = BodyCompositionCalc.computeMoisturePercent(adc, 0.0, sex, age, totalKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                        this.currentData.physicalAge = BodyCompositionCalc.computePhysicalAge(adc, 0.0, sex, age, totalKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal()).intValue();
                        this.currentData.proteinPercent = BodyCompositionCalc.computeProteinPercent(adc, 0.0, sex, age, totalKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                        this.currentData.skeletalMusclePercent = BodyCompositionCalc.computeSkeletalMusclePercent(adc, 0.0, sex, age, totalKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                        this.uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData,
                                this.currentData.clone());
                        // Dropping currentData makes the next weight packet start a new
                        // measurement. lastData still holds the locked weights for the balance
                        // split.
                        this.currentData = null;
                        this.pairData = new BodyCenterData();
                    }
                } else if (cmd == 160) {
                    if (this.lastData != null && !this.uploading && this.holding) {
                        this.uploadNow();
                    }

                    // Both fields are needed: pairData receives the split, and lastData supplies
                    // the totals.
                    if (this.pairData != null && this.lastData != null) {
                        double leftWeightKg = (Double) deviceInfo.get("weight_kg_l");
                        ((Double) deviceInfo.get("weight_lb_l")).doubleValue();
                        ((Integer) deviceInfo.get("weight_st_l")).intValue();
                        ((Double) deviceInfo.get("weight_st_lb_l")).doubleValue();
                        ((Double) deviceInfo.get("weight_kg_r")).doubleValue();
                        ((Double) deviceInfo.get("weight_lb_r")).doubleValue();
                        ((Integer) deviceInfo.get("weight_st_r")).intValue();
                        ((Double) deviceInfo.get("weight_st_lb_r")).doubleValue();
                        int precision = (Integer) deviceInfo.get("precision");
                        int leftPercent = (Integer) deviceInfo.get("weight_percent_l");
                        int rightPercent = (Integer) deviceInfo.get("weight_percent_r");
                        Integer leftWeightG = (Integer) deviceInfo.get("weight_g_l");
                        Integer rightWeightG = (Integer) deviceInfo.get("weight_g_r");
                        Integer kgDivision = (Integer) deviceInfo.get("kg_scale_division");
                        Integer lbDivision = (Integer) deviceInfo.get("lb_scale_division");
                        // A reading whose left weight is within 0.001 kg of the last stored left
                        // weight is dropped.
                        if (Math.abs(leftWeightKg - this.pairData.leftWeightKg) < 0.001) {
                            return;
                        }

                        // The right side is the locked total minus the left side. For example,
                        // lastData at 70.0 kg with a left side of 33.4 kg gives a right side of
                        // 36.6 kg.
                        double rightWeightKg = this.lastData.weightKg - leftWeightKg;
                        this.pairData.isStabilized = false;
                        this.pairData.leftWeightG = leftWeightG;
                        this.pairData.rightWeightG = rightWeightG;
                        // kgScaleDivision is set to 0 on pairData in both balance branches, while
                        // the lb division comes from the locked weight.
                        this.pairData.kgScaleDivision = 0;
                        this.pairData.lbScaleDivision = this.lastData.lbScaleDivision;
                        this.pairData.timestamp = System.currentTimeMillis() / 1000;
                        this.pairData.leftPercent = leftPercent;
                        this.pairData.rightPercent = rightPercent;
                        this.pairData.leftWeightKg = leftWeightKg;
                        this.pairData.rightWeightKg = rightWeightKg;
                        // Pounds are derived the same way: the left kg is converted with the
                        // locked lb precision, and the right side is the locked lb total minus it,
                        // so the two sides add up to lastData.weightLb.
                        double leftWeightLb = BleUtils.kgToPoundsRounded(leftWeightKg, this.lastData.precisionLb);
                        double rightWeightLb = this.lastData.weightLb - leftWeightLb;
                        // splitWeight returns each side as whole stones at index 0 and leftover
                        // pounds at index 1.
                        List result_r = this.splitWeight(rightWeightLb);
                        double rightStLb = (Double) result_r.get(1);
                        int rightStone = (Integer) result_r.get(0);
                        List result_l = this.splitWeight(leftWeightLb);
                        double leftStLb = (Double) result_l.get(1);
                        int leftStone = (Integer) result_l.get(0);
                        this.pairData.leftWeightLb = leftWeightLb;
                        this.pairData.rightWeightLb = rightWeightLb;
                        this.pairData.leftWeightSt = leftStone;
                        this.pairData.rightWeightSt = rightStone;
                        this.pairData.leftWeightStLb = leftStLb;
                        this.pairData.rightWeightStLb = rightStLb;
                        this.pairData.precisionKg = precision;
                        this.pairData.precisionLb = this.lastData.precisionLb;
                        this.pairData.precisionStLb = this.lastData.precisionStLb;
                        this.uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData,
                                this.pairData.clone());
                    }
                } else if (cmd == 164) {
                    if (this.lastData != null && !this.uploading && this.holding) {
                        this.uploadNow();
                    }

                    if (this.pairData != null && this.lastData != null) {
                        double leftWeightKg = (Double) deviceInfo.get("weight_kg_l");
                        ((Double) deviceInfo.get("weight_lb_l")).doubleValue();
                        ((Integer) deviceInfo.get("weight_st_l")).intValue();
                        ((Double) deviceInfo.get("weight_st_lb_l")).doubleValue();
                        ((Double) deviceInfo.get("weight_kg_r")).doubleValue();
                        ((Double) deviceInfo.get("weight_lb_r")).doubleValue();
                        ((Integer) deviceInfo.get("weight_st_r")).intValue();
                        ((Double) deviceInfo.get("weight_st_lb_r")).doubleValue();
                        int precision = (Integer) deviceInfo.get("precision");
                        int leftPercent = (Integer) deviceInfo.get("weight_percent_l");
                        int weightPercentR = (Integer) deviceInfo.get("weight_percent_r");
                        Integer weightGL = (Integer) deviceInfo.get("weight_g_l");
                        Integer weightGR = (Integer) deviceInfo.get("weight_g_r");
                        Integer kgDivision = (Integer) deviceInfo.get("kg_scale_division");
                        Integer lbDivision = (Integer) deviceInfo.get("lb_scale_division");
                        double rightWeightKg = this.lastData.weightKg - leftWeightKg;
                        this.pairData.isStabilized = true;
                        this.pairData.leftWeightG = weightGL;
                        this.pairData.rightWeightG = weightGR;
                        this.pairData.kgScaleDivision = 0;
                        this.pairData.lbScaleDivision = this.lastData.lbScaleDivision;
                        this.pairData.timestamp = System.currentTimeMillis() / 1000;
                        this.pairData.leftPercent = leftPercent;
                        this.pairData.rightPercent = weightPercentR;
                        this.pairData.leftWeightKg = leftWeightKg;
                        this.pairData.rightWeightKg = rightWeightKg;
                        // totalKg holds the left weight in pounds and remainingKg the right weight
                        // in pounds. The stone results below are assigned crosswise to match:
                        // result_r belongs to the left side and result_l to the right.
                        double totalKg = BleUtils.kgToPoundsRounded(leftWeightKg, this.lastData.precisionLb);
                        double remainingKg = this.lastData.weightLb - totalKg;

                        List result_l = this.splitWeight(remainingKg);
                        double remainingLbL = (Double) result_l.get(1);
                        int remainingStone = (Integer) result_l.get(0);

                        List result_r = this.splitWeight(totalKg);
                        double remainingLbR = (Double) result_r.get(1);
                        int remainingStoneL = (Integer) result_r.get(0);

                        this.pairData.leftWeightLb = totalKg;
                        this.pairData.rightWeightLb = remainingKg;
                        this.pairData.leftWeightSt = remainingStoneL;
                        this.pairData.rightWeightSt = remainingStone;
                        this.pairData.leftWeightStLb = remainingLbR;
                        this.pairData.rightWeightStLb = remainingLbL;
                        this.pairData.precisionKg = precision;
                        this.pairData.precisionLb = this.lastData.precisionLb;
                        this.pairData.precisionStLb = this.lastData.precisionStLb;
                        this.uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData,
                                this.pairData.clone());
                        this.pairData = null;
                    }
                } else if (cmd == 175) {
                    int unit = (Integer) deviceInfo.get("unit");
                    double bmc = (Double) deviceInfo.get("adc");
                    int hr = (Integer) deviceInfo.get("hr");
                    ICConstant.ICWeightUnit bmcUnit = ICConstant.ICWeightUnit.fromValue(unit);
                    if (bmcUnit != self.userInfo.weightUnit) {
                        self.userInfo.weightUnit = bmcUnit;
                        HashMap<String, Object> unitData = new HashMap<>();
                        unitData.put("unit", unit);
                        unitData.put("type", 1);
                        this.uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, unitData);
                    }

                    // Without a current measurement, the packet only syncs the unit.
                    if (this.currentData != null) {
                        Integer sex = this.userInfo.sex.ordinal();
                        UserInfo info = this.userInfo;
                        Integer height = info.height;
                        Integer age = info.age;
                        double weightKg = this.currentData.weightKg;
                        this.currentData.heartRate = hr;
                        this.currentData.bmi = BodyCompositionCalc.computeBmi(weightKg, height, info.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                        this.currentData.isStabilized = true;
                        this.currentData.temperature = this.temperature;
                        this.currentData.timestamp = System.currentTimeMillis() / 1000;
                        // uploading is set in both outcomes, so weight packets stop until the next
                        // reset either way.
                        this.uploading = true;
                        this.currentData.adc = bmc;
                        if (bmc > 0.0) {
                            this.cancelTimer();
                            this.currentData.bodyFatPercent = BodyCompositionCalc.computeBodyFatPercent(bmc, 0.0, sex, age, weightKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                            this.currentData.subcutaneousFatPercent = BodyCompositionCalc.computeSubcutaneousFatPercent(bmc, 0.0, sex, age, weightKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                            this.currentData.visceralFat = BodyCompositionCalc.computeVisceralFat(bmc, 0.0, sex, age, weightKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                            this.currentData.musclePercent = BodyCompositionCalc.computeMusclePercent(bmc, 0.0, sex, age, weightKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                            this.currentData.bmr = BodyCompositionCalc.computeBmr(bmc, 0.0, sex, age, weightKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                            this.currentData.boneMass = BodyCompositionCalc.computeBoneMass(bmc, 0.0, sex, age, weightKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                            this.currentData.moisturePercent = BodyCompositionCalc.computeMoisturePercent(bmc, 0.0, sex, age, weightKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                            this.currentData.physicalAge = BodyCompositionCalc.computePhysicalAge(bmc, 0.0, sex, age, weightKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal()).intValue();
                            this.currentData.proteinPercent = BodyCompositionCalc.computeProteinPercent(bmc, 0.0, sex, age, weightKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                            this.currentData.skeletalMusclePercent = BodyCompositionCalc.computeSkeletalMusclePercent(bmc, 0.0, sex, age, weightKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                            this.uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData,
                                    this.currentData.clone());
                            this.currentData = null;
                            this.pairData = new BodyCenterData();
                        } else {
                            this.uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData,
                                    this.currentData.clone());
                            this.currentData = null;
                            this.pairData = new BodyCenterData();
                        }
                    }
                } else if (cmd == 166) {
                    if (this.uploading) {
                        return;
                    }

                    Integer unitValue = (Integer) deviceInfo.get("unit");
                    ICConstant.ICWeightUnit weightUnit = ICConstant.ICWeightUnit.fromValue(unitValue.intValue());
                    if (weightUnit != self.userInfo.weightUnit) {
                        self.userInfo.weightUnit = weightUnit;
                        HashMap<String, Object> weightData = new HashMap<>();
                        weightData.put("unit", unitValue);
                        weightData.put("type", 1);
                        this.uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, weightData);
                    }

                    double adc = (Double) deviceInfo.get("adc");
                    Integer bfaTypeValue = (Integer) deviceInfo.get("bfaType");
                    ICConstant.ICBFAType bfaType = self.userInfo.bfaType;
                    // A bfaType of 0 in the packet keeps the user's bfaType. Any other value is
                    // mapped through BleUtils.toIcbfaType.
                    if (bfaTypeValue.intValue() != 0) {
                        bfaType = BleUtils.toIcbfaType(bfaTypeValue);
                    }

                    // Nothing is computed when adc is not positive or no measurement is in
                    // progress, and uploading then stays unset.
                    if (adc > 0.0 && this.currentData != null) {
                        this.cancelTimer();
                        Integer sex = this.userInfo.sex.ordinal();
                        UserInfo info = this.userInfo;
                        Integer height = info.height;
                        Integer age = info.age;
                        double totalKg = this.currentData.weightKg;
                        this.currentData.adc = adc;
                        // WLA07 readings of 1500 or more are rescaled using the weight
                        if (bfaType == ICConstant.ICBFAType.ICBFATypeWLA07) {
                            double rawAdc = this.currentData.adc;
                            if (rawAdc >= 1500.0) {
                                // With a reading of 1600 and 60 kg: (1600 - 1000 + 10 * 60 * -0.4)
                                // / 0.6 / 10 = 360 / 0.6 / 10 = 60, and that result is stored in
                                // currentData.adc.
                                this.currentData.adc = (rawAdc - 1000.0 + 10.0 * totalKg * -0.4) / 0.6 / 10.0;
                            }
                        }

                        this.currentData.bmi = BodyCompositionCalc.computeBmi(totalKg, height, bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                        this.currentData.isStabilized = true;
                        this.currentData.temperature = this.temperature;
                        this.currentData.timestamp = System.currentTimeMillis() / 1000;
                        this.uploading = true;
                        // The measurement records the bfaType actually used, which may differ from
                        // the user's.
                        this.currentData.bfaType = bfaType;
                        this.currentData.bmi = BodyCompositionCalc.computeBmi(totalKg, height, bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                        this.currentData.bodyFatPercent = BodyCompositionCalc.computeBodyFatPercent(adc, 0.0, sex, age, totalKg, height, bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                        this.currentData.subcutaneousFatPercent = BodyCompositionCalc.computeSubcutaneousFatPercent(adc, 0.0, sex, age, totalKg, height, bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                        this.currentData.visceralFat = BodyCompositionCalc.computeVisceralFat(adc, 0.0, sex, age, totalKg, height, bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                        this.currentData.musclePercent = BodyCompositionCalc.computeMusclePercent(adc, 0.0, sex, age, totalKg, height, bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                        this.currentData.bmr = BodyCompositionCalc.computeBmr(adc, 0.0, sex, age, totalKg, height, bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                        this.currentData.boneMass = BodyCompositionCalc.computeBoneMass(adc, 0.0, sex, age, totalKg, height, bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                        this.currentData.moisturePercent = BodyCompositionCalc.computeMoisturePercent(adc, 0.0, sex, age, totalKg, height, bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                        this.currentData.physicalAge = BodyCompositionCalc.computePhysicalAge(adc, 0.0, sex, age, totalKg, height, bfaType.ordinal(), this.userInfo.peopleType.ordinal()).intValue();
                        this.currentData.proteinPercent = BodyCompositionCalc.computeProteinPercent(adc, 0.0, sex, age, totalKg, height, bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                        this.currentData.skeletalMusclePercent = BodyCompositionCalc.computeSkeletalMusclePercent(adc, 0.0, sex, age, totalKg, height, bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                        this.uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData,
                                this.currentData.clone());
                        this.currentData = null;
                        this.pairData = new BodyCenterData();
                    }
                }
            } else {
                DeviceLogger.error(mac, "decode failed:%s", BleUtils.bytesToHex(packet.payload));
            }
        } else if (status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusVerifyError) {
            DeviceLogger.error(mac, "verify data error");
        }
    }

    // Splits a pound value into whole stones (14 lb each) and the remaining pounds.
    public final List splitWeight(double weight) {
        // The cast truncates toward zero. For example, 150.5 lb gives 10 stones and 10.5 lb, and
        // -20 lb gives -1 stone and -6 lb.
        int stones = (int) (weight / 14.0);
        ArrayList result = new ArrayList();
        result.add(stones);
        result.add(weight - (stones * 14));
        return result;
    }

    /**
     * Schedules a stable snapshot of currentData, with temperature, BMI and a timestamp filled in,
     * to be handed to ScaleUploadTimeout after a delay of 5000. It returns false and schedules
     * nothing once uploading is set. Otherwise currentData must be non-null, because it is cloned
     * at once.
     */
    public boolean startTimedUpload() {
        if (this.uploading) {
            return false;
        } else {
            // Cancelling first means repeated lock packets push the deadline back instead of
            // stacking timers.
            this.cancelTimer();
            MeasureData data = this.currentData.clone();
            data.isStabilized = true;
            data.temperature = this.temperature;
            data.bmi = BodyCompositionCalc.computeBmi(this.currentData.weightKg, this.userInfo.height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
            data.timestamp = System.currentTimeMillis() / 1000;
            this.timer = DelayedTask.create(5000, new ScaleUploadTimeout(this, data));
            this.timer.start();
            return true;
        }
    }

    /**
     * Finalises a pending lock at once with the same stable snapshot startTimedUpload would
     * schedule. It then sets uploading, opens a new pairData for balance readings and drops
     * currentData. It does nothing once uploading is set.
     */
    public void uploadNow() {
        if (!this.uploading) {
            this.cancelTimer();
            MeasureData data = this.currentData.clone();
            data.isStabilized = true;
            data.temperature = this.temperature;
            data.bmi = BodyCompositionCalc.computeBmi(this.currentData.weightKg, this.userInfo.height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
            data.timestamp = System.currentTimeMillis() / 1000;
            this.uploading = true;
            this.uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, data);
            this.pairData = new BodyCenterData();
            this.currentData = null;
        }
    }

    /**
     * Does nothing when no timer is pending. Otherwise it cancels the timer and clears the field,
     * so the next start or cancel finds none.
     */
    public void cancelTimer() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }

    }

    /**
     * These static accessors let other code read or replace the timer and set the uploading flag
     * and pairData. Each setter returns the value it stored.
     */
    public static DelayedTask getTimer(WeightDataHandler handler) {
        return handler.timer;
    }

    public static DelayedTask setTimer(WeightDataHandler handler, DelayedTask timer) {
        handler.timer = timer;
        return timer;
    }

    public static boolean setUploading(WeightDataHandler handler, boolean uploading) {
        handler.uploading = uploading;
        return uploading;
    }

    public static BodyCenterData setPairData(WeightDataHandler handler, BodyCenterData pairData) {
        handler.pairData = pairData;
        return pairData;
    }
}
