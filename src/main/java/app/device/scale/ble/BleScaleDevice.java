/*
 * Drives one body-fat scale over BLE, through either a GATT connection or advertisement payloads,
 * and turns the scale's protocol packets into measurement events for the worker's listeners. Bytes
 * from onDataRead or onDeviceScanned are parsed by the protocol object and passed to handlePacket.
 * handlePacket decodes them into maps keyed by package_type and updates shared session state:
 * currentRecord, lastRecord, currentResult, measuring, dataSent, temperature and the timer. A
 * weighing session opens on a nonzero-state weight packet, collects temperature, impedance and
 * left/right split packets, and closes when a final record is uploaded with dataSent set.
 * onWorkerStart must run first because it creates the codec every other path uses; connected
 * scales then discover services and characteristics, enable notifications, and write the unit and
 * clock.
 */
package app.device.scale.ble;

import cn.galvilio.icbleprotocol.ICBleProtocol;
import cn.galvilio.icbleprotocol.ICBleProtocolPacketData;
import cn.galvilio.icdevicemanager.model.other.ICConstant;
import cn.galvilio.icdevicemanager.notify.ble.model.publish.ICBlePWriteDataModel;
import cn.galvilio.icdevicemanager.notify.setting.ICSettingPublishEvent;
import cn.galvilio.icdevicemanager.notify.worker.ICWUploadEvent;
import event.report.AdvertisementData;
import event.report.BleCharacteristic;
import device.config.BodyCenterData;
import device.config.FeatureConfig;
import device.config.MeasureData;
import device.info.UserInfo;
import app.bodyfat.util.BleUtils;
import app.bodyfat.util.BodyCompositionCalc;
import app.bodyfat.util.DelayedTask;
import app.bodyfat.util.DeviceLogger;
import app.ble.worker.BleWorker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends BleWorker, whose callbacks (connection, discovery, reads, scans, user info, settings)
 * supply all input; the fields below are the session state those callbacks share.
 */
public class BleScaleDevice extends BleWorker {
    public boolean ready;
    /**
     * Packet codec for the new scale protocol version; created in onWorkerStart and used by every
     * parse, decode and encode call, so it is null until the worker starts.
     */
    public ICBleProtocol protocol;
    /**
     * Record of the weighing in progress; null before the first weight packet and after a record
     * is uploaded as final, and rebuilt on demand by the next weight packet.
     */
    public MeasureData currentRecord;
    /**
     * Target object for left/right split packets; set to a fresh BodyCenterData when a final
     * record is uploaded, and cleared by a zero-state weight packet and by the stabilized split
     * packets 0xA4 and 0xC4. Split packets are ignored while it is null.
     */
    public BodyCenterData currentResult;
    /**
     * Holds the same object as currentRecord from the session-opening weight packet, not a copy,
     * so it keeps the total weight, pound value and precisions after currentRecord is nulled; the
     * split handlers derive the right side from it. Cleared on each zero-state weight packet.
     */
    public MeasureData lastRecord;
    /**
     * True from the first nonzero-state weight packet until the next zero-state packet or a lost
     * connection; while true, further nonzero-state weight packets only restart the timer.
     */
    public boolean measuring;
    /**
     * Set once a final record is uploaded; it blocks requestWeight, finishMeasure and temperature
     * packets until a zero-state weight packet or worker start clears it.
     */
    public boolean dataSent;
    /**
     * Last temperature from a 0xA9 packet; copied into each final record and kept across sessions
     * until onWorkerStart resets it to 0.
     */
    public double temperature;
    /**
     * Taken from supportPh on the packet that opens a session.
     */
    public boolean supportsPh;
    /**
     * Pending 5000 ms task scheduled by requestWeight; cancelTimer both stops and nulls it, so at
     * most one task is pending at a time.
     */
    public DelayedTask timer;

    /**
     * Static read of the given device's timer field.
     */
    public static DelayedTask getTimer(BleScaleDevice device) {
        return device.timer;
    }

    /**
     * Static write of the given device's timer field; it returns the same task so a caller can
     * store and use it in one expression.
     */
    public static DelayedTask setTimer(BleScaleDevice device, DelayedTask timer) {
        device.timer = timer;
        return timer;
    }

    /**
     * Schedules a stable-weight report. It snapshots currentRecord as stabilized, adds the current
     * temperature, a BMI from weightKg, the user's height, bfaType and peopleType, and a timestamp
     * in epoch seconds, then gives the snapshot to StableWeightCallback after 5000 ms. Returns
     * false without scheduling once a final record is sent. currentRecord and userInfo must be
     * non-null.
     */
    public boolean requestWeight() {
        if (dataSent) return false;
        // Cancelling first makes each call restart the 5 s window: if packets arrive every second,
        // the task fires only 5 s after the last one.
        cancelTimer();
        // The timer receives a clone, so later edits to currentRecord do not change the snapshot
        // it holds.
        final MeasureData record = currentRecord.clone();
        record.isStabilized = true;
        record.temperature = temperature;
        record.bmi = BodyCompositionCalc.computeBmi(currentRecord.weightKg,userInfo.height,userInfo.bfaType.ordinal(),userInfo.peopleType.ordinal());
        record.timestamp = System.currentTimeMillis() / 1000;
        timer = DelayedTask.create(5000, new StableWeightCallback(this,record));
        timer.start();
        return true;
    }

    /**
     * Uploads currentRecord at once as the final stabilized record, built the same way as in
     * requestWeight, then closes the session. dataSent blocks further final uploads, currentRecord
     * is dropped, and a fresh currentResult is made ready for split packets. Does nothing once
     * dataSent is set; currentRecord must be non-null.
     */
    public void finishMeasure() {
        if (dataSent) return;
        // Stops any pending stable-weight task so it cannot report after this final upload.
        cancelTimer();
        final MeasureData record = currentRecord.clone();
        record.isStabilized = true;
        record.temperature = temperature;
        record.bmi = BodyCompositionCalc.computeBmi(currentRecord.weightKg,userInfo.height,userInfo.bfaType.ordinal(),userInfo.peopleType.ordinal());
        record.timestamp = System.currentTimeMillis() / 1000;
        dataSent = true;
        uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData,record);
        // The split handlers need a non-null currentResult, so from here on they can fill in
        // left/right values.
        currentResult = new BodyCenterData();
        currentRecord = null;
    }

    /**
     * Does nothing when no timer is pending; nulling the field lets this check tell later that
     * nothing is scheduled.
     */
    public void cancelTimer() {
        if (timer!=null) {
            timer.cancel();
            timer = null;
        }
    }

    // 按每英石14磅拆分为英石整数部分和剩余磅数
    public final List splitWeight(double weightLb){
        // Truncates toward zero: 150 lb gives 150/14 = 10.71, so 10 stones, and 150 - 140 = 10 lb
        // remain. A negative input such as -20 gives -1 stone and -6 lb. The list holds an Integer
        // followed by a Double, and callers cast them back.
        int stones = (int)(weightLb/14);
        List list = new ArrayList();
        list.add(stones);
        list.add(weightLb - stones*14);
        return list;
    }

    /**
     * Dispatches on the parse status, and only a complete packet is decoded. The package_type of
     * each decoded map selects a branch. The casts expect the protocol to put Integer and Double
     * values under the keys read, so a missing key throws on unboxing. A return inside any branch
     * ends the whole call, skipping the remaining items and the empty-decode log.
     */
    public final void handlePacket(ICBleProtocolPacketData data, String uuid) {
        ICBleProtocolPacketData.ICBlePacketStatus status = data.status;
        if (status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusError) {
            DeviceLogger.error(mac,"packet data error");
        } else if (status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusPerfect) {
            // Decodes the payload into a list of maps, one per message; an empty list is logged
            // after the loop.
            List<Map<String,Object>> obj = protocol.decode(data.payload,0);
            for (Map<String,Object> item :
                    obj) {
                Integer type = (Integer)item.get("package_type");
                DeviceLogger.info(mac,"decode data:%s",BleUtils.listToJson(obj));
                // Weight packets: state 0 and a nonzero state take separate paths, and both keep
                // the user's unit in step with the unit the scale reports.
                if (type == 0xA5 || type == 0xAD) {
                    int state = (Integer)item.get("state");
                    int dianji = (Integer)item.get("dianji");
                    int supportZx = (Integer)item.get("supportZx");
                    int supportPh = (Integer)item.get("supportPh");
                    int supportHr = (Integer)item.get("supportHr");
                    int unit = (Integer)item.get("unit");
                    int precisionLb = (Integer)item.get("precision_lb");
                    int precisionKg = (Integer)item.get("precision_kg");
                    double weightStLb = (Double)item.get("weight_st_lb");
                    int weightSt= (Integer)item.get("weight_st");
                    double weightLb = (Double)item.get("weight_lb");
                    int weightG = (Integer)item.get("weight_g");
                    double weightKg = (Double)item.get("weight_kg");
                    int kgDivision = (Integer)item.get("kg_scale_division");
                    int lbDivision = (Integer)item.get("lb_scale_division");
                    int hasTemperature = (Integer)item.get("has_temperature");
                    // A zero state closes any session in progress and starts a fresh one; in this
                    // state, only measurable weight changes are reported.
                    if (state == 0) {
                        // A session that was measuring but never finalised has its record flushed
                        // here as stabilized, without temperature or BMI. The pending timer is
                        // cancelled first so it cannot report the same weighing later.
                        if (measuring) {
                            cancelTimer();
                            if (currentRecord!=null) {
                                currentRecord.isStabilized = true;
                                uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData,currentRecord.clone());
                                currentRecord = null;
                            }
                        }
                        // Resets the session flags so the next nonzero-state packet opens a new
                        // session; split packets are ignored until a new final record exists.
                        dataSent = false;
                        measuring = false;
                        currentResult = null;
                        // With lastRecord null, every split packet skips its update block.
                        lastRecord = null;
                        //当前记录为空就新建
                        if (currentRecord == null) {
                            // The new record takes the user's bfaType; an impedance packet may
                            // replace it later with the packet's own type.
                            currentRecord = new MeasureData();
                            currentRecord.bfaType = userInfo.bfaType;
                        }
                        // fromValue maps the scale's raw unit code to the enum. When it differs
                        // from the user setting, the setting is overwritten and a map with type 1
                        // and the raw unit is uploaded, so listeners learn that the scale changed
                        // unit.
                        ICConstant.ICWeightUnit icwUnit = ICConstant.ICWeightUnit.fromValue(unit);
                        //单位改变回调
                        if (icwUnit != this.userInfo.weightUnit) {
                            this.userInfo.weightUnit = icwUnit;
                            Map data1 = new HashMap();
                            data1.put("unit",unit);
                            data1.put("type",1);
                            uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData,data1);
                        }
                        //是否已变化
                        boolean changed = Math.abs(weightKg-currentRecord.weightKg) > 0.0001f;
                        // Heart-rate support is refreshed on every zero-state packet, whether or
                        // not the weight changed.
                        currentRecord.supportsHeartRate = supportHr==1;
                        //变化就赋值上
                        if (changed) {
                            currentRecord.kgScaleDivision = kgDivision;
                            currentRecord.lbScaleDivision = lbDivision;
                            // A dianji value of 1 gives eight electrodes; any other value gives
                            // four.
                            currentRecord.electrodeCount = dianji==1?8:4;
                            currentRecord.precisionKg = precisionKg;
                            currentRecord.precisionStLb = precisionLb;
                            // precision_lb feeds both the stone-pound and the pound precision
                            // fields.
                            currentRecord.precisionLb = precisionLb;
                            currentRecord.weightG = weightG;
                            currentRecord.weightKg = weightKg;
                            currentRecord.weightLb = weightLb;
                            currentRecord.weightSt = weightSt;
                            currentRecord.weightStLb = weightStLb;
                            currentRecord.timestamp = System.currentTimeMillis() / 1000;
                            currentRecord.isStabilized = false; //稳定标志为false
                            // Uploaded as an unstable reading; the clone keeps later edits to the
                            // record out of the event.
                            uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData,currentRecord.clone());
                        }
                    }else {
                        // Unit changes are reported before the measuring check, so they still
                        // reach listeners while a session runs.
                        ICConstant.ICWeightUnit icwUnit = ICConstant.ICWeightUnit.fromValue(unit);
                        //单位改变回调
                        if (icwUnit != this.userInfo.weightUnit) {
                            this.userInfo.weightUnit = icwUnit;
                            Map data1 = new HashMap();
                            data1.put("unit",unit);
                            data1.put("type",1);
                            uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData,data1);
                        }
                        // Once measuring, later nonzero-state packets leave currentRecord
                        // untouched. They only restart the 5 s stable timer through requestWeight,
                        // which returns early if the final record was already sent. The return
                        // also skips any other decoded items in this packet.
                        if (measuring) {
                            requestWeight();//判断稳定
                            return;
                        }
                        if (currentRecord == null) {
                            currentRecord = new MeasureData();
                            currentRecord.bfaType = userInfo.bfaType;
                        }
                        // start is always true here because the measuring case returned above, so
                        // the block below runs on every packet that opens a session, even when the
                        // weight equals the stored one.
                        boolean start = measuring == false;
                        measuring = true;
                        boolean changed = Math.abs(weightKg-currentRecord.weightKg) > 0.0001f;
                        currentRecord.supportsHeartRate = supportHr==1;
                        // supportsPh is updated only on the packet that opens a session.
                        this.supportsPh = supportPh==1;
                        if (changed || start) {
                            currentRecord.kgScaleDivision = kgDivision;
                            currentRecord.lbScaleDivision = lbDivision;
                            currentRecord.electrodeCount = dianji==1?8:4;
                            currentRecord.precisionKg = precisionKg;
                            currentRecord.precisionStLb = precisionLb;
                            currentRecord.precisionLb = precisionLb;
                            currentRecord.weightG = weightG;
                            currentRecord.weightKg = weightKg;
                            currentRecord.weightLb = weightLb;
                            currentRecord.weightSt = weightSt;
                            currentRecord.weightStLb = weightStLb;
                            // lastRecord refers to the same object as currentRecord rather than a
                            // copy, so temperature and impedance written later to currentRecord
                            // show through lastRecord until currentRecord is replaced.
                            lastRecord = currentRecord;
                            uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData,currentRecord.clone());
                            // Starts the 5 s countdown; an impedance packet or a split packet that
                            // finalises the session cancels it first.
                            requestWeight();
                        }
                    }
                }else if (type == 0xA9) { //温度
                    // The return ends handlePacket, so any items after this one in the same packet
                    // are dropped as well.
                    if (dataSent) return; //已经发了脂肪数据就跳过
                    // This local shadows the field, so the field is written through this below.
                    double temperature = (Double)item.get("temperature");
                    int unit = (Integer)item.get("unit");
                    ICConstant.ICWeightUnit icwUnit = ICConstant.ICWeightUnit.fromValue(unit);
                    //单位改变回调
                    if (icwUnit != this.userInfo.weightUnit) {
                        this.userInfo.weightUnit = icwUnit;
                        Map data1 = new HashMap();
                        data1.put("unit",unit);
                        data1.put("type",1);
                        uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData,data1);
                    }
                    this.temperature = temperature;
                    // With no record in progress, the temperature is only kept in the field for
                    // the next record.
                    if (this.currentRecord != null) {
                        this.currentRecord.temperature = this.temperature;
                    }
                }else if (type == 0xA6) { //脂肪数据
                    // adc1 is the raw impedance reading; the WLA07 adjustment below applies to the
                    // copy stored in the record.
                    double adc1 = (Double)item.get("adc1");
                    int unit = (Integer)item.get("unit");
                    int bfaType = (Integer)item.get("bfaType");
                    ICConstant.ICBFAType bfaType2 = this.userInfo.bfaType;
                    // A nonzero bfaType in the packet overrides the user's type for this
                    // calculation; 0 keeps userInfo.bfaType.
                    if (bfaType!=0) {
                        bfaType2 = BleUtils.toIcbfaType(bfaType);
                    }
                    ICConstant.ICWeightUnit icwUnit = ICConstant.ICWeightUnit.fromValue(unit);
                    //单位改变回调
                    if (icwUnit != this.userInfo.weightUnit) {
                        this.userInfo.weightUnit = icwUnit;
                        Map data1 = new HashMap();
                        data1.put("unit",unit);
                        data1.put("type",1);
                        uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData,data1);
                    }
                    // record and currentRecord are the same object here, so a write through either
                    // reaches the clone that is uploaded.
                    MeasureData record = this.currentRecord;
                    // With no record in progress, the impedance is dropped after the unit check.
                    if (record != null) {
                        record.adc = adc1;
                        if (bfaType2 == ICConstant.ICBFAType.ICBFATypeWLA07) {
                            // For WLA07 readings of 1500 or more, the stored value is rescaled.
                            // With 2000 and 70 kg: 2000 - 1000 - 280 = 720, 720 / 0.6 = 1200, and
                            // 1200 / 10 = 120. Below 1500 the raw value is kept.
                            if (record.adc >= 1500) {
                                record.adc = (record.adc-1000.0+record.weightKg*10*-0.4)/0.6/10;
                            }
                        }
                        Integer activityLevel = userInfo.sex.ordinal();
                        Integer age = userInfo.age;
                        Integer height = userInfo.height;
                        double weightKg = currentRecord.weightKg;
                        // These four fields are set before the branch, so the final record carries
                        // BMI, the stabilized flag, temperature and a fresh timestamp whether or
                        // not composition values are computed.
                        currentRecord.bmi = BodyCompositionCalc.computeBmi(weightKg,height,bfaType2.ordinal(),userInfo.peopleType.ordinal());
                        currentRecord.isStabilized = true; //标记为稳定数据
                        currentRecord.temperature = this.temperature;
                        currentRecord.timestamp = System.currentTimeMillis()/1000; //时间戳
                        // The test uses the raw adc1, so a raw value of 0 or less takes the
                        // weight-only path even for WLA07.
                        if (adc1>0) {
                            cancelTimer();
                            // The calc functions receive the impedance held in the record,
                            // WLA07-adjusted where that applies.
                            adc1 = record.adc;
                            // The bfaType stored in the record is the one used for the
                            // calculation, which may come from the packet rather than the user.
                            currentRecord.bfaType = bfaType2;
                            currentRecord.bmi = BodyCompositionCalc.computeBmi(weightKg,height,bfaType2.ordinal(),userInfo.peopleType.ordinal());
                            // Each composition value is computed on its own from the same inputs:
                            // the adjusted impedance, the user's age and height, the record's
                            // weight, and the ordinals of bfaType2 and peopleType.
                            currentRecord.bodyFatPercent = BodyCompositionCalc.computeBodyFatPercent(adc1,0,activityLevel,age,weightKg,height,bfaType2.ordinal(),userInfo.peopleType.ordinal());
                            currentRecord.subcutaneousFatPercent = BodyCompositionCalc.computeSubcutaneousFatPercent(adc1,0,activityLevel,age,weightKg,height,bfaType2.ordinal(),userInfo.peopleType.ordinal());
                            currentRecord.visceralFat = BodyCompositionCalc.computeVisceralFat(adc1,0,activityLevel,age,weightKg,height,bfaType2.ordinal(),userInfo.peopleType.ordinal());
                            currentRecord.musclePercent = BodyCompositionCalc.computeMusclePercent(adc1,0,activityLevel,age,weightKg,height,bfaType2.ordinal(),userInfo.peopleType.ordinal());
                            currentRecord.bmr = BodyCompositionCalc.computeBmr(adc1,0,activityLevel,age,weightKg,height,bfaType2.ordinal(),userInfo.peopleType.ordinal());
                            currentRecord.boneMass = BodyCompositionCalc.computeBoneMass(adc1,0,activityLevel,age,weightKg,height,bfaType2.ordinal(),userInfo.peopleType.ordinal());
                            currentRecord.moisturePercent = BodyCompositionCalc.computeMoisturePercent(adc1,0,activityLevel,age,weightKg,height,bfaType2.ordinal(),userInfo.peopleType.ordinal());
                            currentRecord.physicalAge = BodyCompositionCalc.computePhysicalAge(adc1,0,activityLevel,age,weightKg,height,bfaType2.ordinal(),userInfo.peopleType.ordinal()).intValue();
                            currentRecord.proteinPercent = BodyCompositionCalc.computeProteinPercent(adc1,0,activityLevel,age,weightKg,height,bfaType2.ordinal(),userInfo.peopleType.ordinal());
                            currentRecord.skeletalMusclePercent = BodyCompositionCalc.computeSkeletalMusclePercent(adc1,0,activityLevel,age,weightKg,height,bfaType2.ordinal(),userInfo.peopleType.ordinal());
                            // dataSent is set before the upload and the record is cleared after
                            // it, which closes the session: later temperature packets,
                            // requestWeight and finishMeasure are ignored until a zero-state
                            // weight packet.
                            dataSent = true;
                            //已经有脂肪数据 清空当前结果
                            uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData,currentRecord.clone());
                            currentRecord = null;
                            //重设当前结果
                            currentResult = new BodyCenterData();
                        }else {
                            // With no positive impedance, the record is still uploaded as final
                            // with its weight, BMI and temperature, but no composition values are
                            // computed for it; the session closes the same way.
                            cancelTimer();
                            dataSent = true;
                            uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData,currentRecord.clone());
                            dataSent = true;
                            //没有脂肪数据 清空当前结果
                            currentRecord = null;
                            //重设当前结果
                            currentResult = new BodyCenterData();
                        }
                    }
                }else if (type == 0xA8) {
                    // A result packet handled on its own: all values come from the packet and are
                    // uploaded as a FeatureConfig, without reading or changing currentRecord,
                    // lastRecord, currentResult or the session flags, so it is handled the same
                    // whether or not a weighing is in progress.
                    int precisionLb = (Integer)item.get("precision_lb");
                    int precisionKg = (Integer)item.get("precision_kg");
                    double weightStLb = (Double)item.get("weight_st_lb");
                    int weightSt = (Integer)item.get("weight_st");
                    double weightLb = (Double)item.get("weight_lb");
                    int weightG = (Integer)item.get("weight_g");
                    double weightKg = (Double)item.get("weight_kg");
                    int kgDivision = (Integer)item.get("kg_scale_division");
                    int lbDivision = (Integer)item.get("lb_scale_division");
                    int time = (Integer)item.get("time");
                    int hr = (Integer)item.get("hr");
                    double adc1 = (Double)item.get("adc");
                    int dianji = (Integer)item.get("dianji");
                    int unit = (Integer)item.get("unit");
                    int bfaType = (Integer)item.get("bfaType");
                    ICConstant.ICWeightUnit icwUnit = ICConstant.ICWeightUnit.fromValue(unit);
                    //单位改变回调
                    if (icwUnit != this.userInfo.weightUnit) {
                        this.userInfo.weightUnit = icwUnit;
                        Map data1 = new HashMap();
                        data1.put("unit",unit);
                        data1.put("type",1);
                        uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData,data1);
                    }
                    FeatureConfig featureConfig = new FeatureConfig();
                    featureConfig.weightG = weightG;
                    featureConfig.weightKg = weightKg;
                    featureConfig.weightLb = weightLb;
                    featureConfig.weightSt = weightSt;
                    featureConfig.weightStLb = weightStLb;
                    featureConfig.heartRate = hr;
                    featureConfig.time = time;
                    featureConfig.adc = adc1;
                    featureConfig.precisionKg = precisionKg;
                    // Both pound precisions come from precision_lb.
                    featureConfig.precisionLb = featureConfig.precisionStLb = precisionLb;
                    featureConfig.kgScaleDivision = kgDivision;
                    featureConfig.lbScaleDivision = lbDivision;
                    featureConfig.electrodeCount = dianji==1?8:4;
                    ICConstant.ICBFAType bfaType2 = this.userInfo.bfaType;
                    if (bfaType!=0) {
                        bfaType2 = BleUtils.toIcbfaType(bfaType);
                    }
                    featureConfig.bfaType = bfaType2; //身体类型
                    //解析重心数据
                    if (item.containsKey("center")) {
                        Map center = (HashMap)item.get("center");
                        double weightKg2 = (Double)center.get("weight_kg_l");
                        double weightLb2 = (Double)center.get("weight_lb_l");
                        int weightSt2 = (Integer)center.get("weight_st_l");
                        double weightStLb2 = (Double)center.get("weight_st_lb_l");
                        double weightKg3 = (Double)center.get("weight_kg_r");
                        double weightLb3 = (Double)center.get("weight_lb_r");
                        int weightSt3 = (Integer)center.get("weight_st_r");
                        double weightStLb3 = (Double)center.get("weight_st_lb_r");
                        int precision2 = (Integer)center.get("precision");
                        int leftPercent = (Integer)center.get("weight_percent_l");
                        int rightPercent = (Integer)center.get("weight_percent_r");
                        int leftWeightG = (Integer)center.get("weight_g_l");
                        int rightWeightG = (Integer)center.get("weight_g_r");
                        int kgDivision2 = (Integer)center.get("kg_scale_division");
                        int lbDivision2 = (Integer)center.get("lb_scale_division");
                        BodyCenterData xd = new BodyCenterData();
                        xd.precisionLb = xd.precisionKg = precision2;
                        xd.kgScaleDivision = kgDivision2;
                        xd.lbScaleDivision = lbDivision2;
                        xd.leftWeightG = leftWeightG;
                        xd.rightWeightG = rightWeightG;
                        xd.leftPercent = leftPercent;
                        xd.rightPercent = rightPercent;
                        xd.leftWeightLb = weightLb2;
                        xd.leftWeightKg = weightKg2;
                        xd.leftWeightSt = weightSt2;
                        xd.leftWeightStLb = weightStLb2;
                        xd.rightWeightLb = weightLb3;
                        xd.rightWeightKg = weightKg3;
                        xd.rightWeightSt = weightSt3;
                        xd.rightWeightStLb = weightStLb3;
                        xd.isStabilized = true;
                        featureConfig.centerData = xd;
                    }
                    uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData,featureConfig);
                }else if (type == 0xA0) {
                    // Unstable left/right split. The left values come from the packet, while the
                    // right side's kg and lb are computed as the session total in lastRecord minus
                    // the left value.
                    double weightKg = (Double)item.get("weight_kg_l");
                    double weightLb = (Double)item.get("weight_lb_l");
                    int weightSt = (Integer)item.get("weight_st_l");
                    double weightStLb = (Double)item.get("weight_st_lb_l");
                    double weightKg2 = (Double)item.get("weight_kg_r");
                    double weightLb2 = (Double)item.get("weight_lb_r");
                    int weightSt2 = (Integer)item.get("weight_st_r");
                    double weightStLb2 = (Double)item.get("weight_st_lb_r");
                    int precision = (Integer)item.get("precision");
                    int leftPercent = (Integer)item.get("weight_percent_l");
                    int rightPercent = (Integer)item.get("weight_percent_r");
                    int leftWeightG = (Integer)item.get("weight_g_l");
                    int rightWeightG = (Integer)item.get("weight_g_r");
                    int kgDivision = (Integer)item.get("kg_scale_division");
                    int lbDivision = (Integer)item.get("lb_scale_division");
                    // A split packet during an unfinished session finalises it first. That uploads
                    // the record and creates currentResult, so the update below can go ahead in
                    // the same call.
                    if (lastRecord!=null&&!dataSent&&measuring) {
                        finishMeasure();
                    }
                    BodyCenterData xd = currentResult;
                    if (xd!=null&&lastRecord!=null) {
                        // A repeated left weight within 0.001 kg ends handlePacket without an
                        // upload, so an unchanged unstable split is reported once.
                        if (Math.abs(weightKg-xd.leftWeightKg)<0.001) {
                            return;
                        }
                        // The right side is the total minus the left: with a 70.0 kg total and
                        // 32.5 kg on the left, the right is 37.5 kg.
                        double weightKg3 = lastRecord.weightKg - weightKg;
                        xd.leftWeightG = leftWeightG;
                        xd.rightWeightG = rightWeightG;
                        // This packet type stores kgScaleDivision 0; 0xC0 and 0xC4 store 3.
                        xd.kgScaleDivision = 0;
                        xd.lbScaleDivision = lastRecord.lbScaleDivision;
                        xd.isStabilized = false;
                        xd.timestamp = System.currentTimeMillis() / 1000;
                        xd.leftPercent = leftPercent;
                        xd.rightPercent = rightPercent;
                        xd.leftWeightKg = weightKg;
                        xd.rightWeightKg = weightKg3;
                        // The left pound value is converted from kg at the total's pound
                        // precision, and the right is the rest of the total in pounds. Left plus
                        // right therefore equals lastRecord.weightLb up to floating-point
                        // rounding.
                        double left = BleUtils.kgToPoundsRounded(weightKg,lastRecord.precisionLb);
                        double right = lastRecord.weightLb-left;
                        // The stone splits follow from those pound values: a 100 lb right side
                        // gives 7 stones and 2 lb.
                        List rightSt = splitWeight(right);
                        Integer rightStone = (Integer) rightSt.get(0);
                        Double rightStLb = (Double) rightSt.get(1);
                        List leftSt = splitWeight(left);
                        Integer leftStone = (Integer) leftSt.get(0);
                        Double leftStLb = (Double) leftSt.get(1);
                        xd.leftWeightLb = left;
                        xd.rightWeightLb = right;
                        xd.leftWeightSt = leftStone;
                        xd.rightWeightSt = rightStone;
                        xd.leftWeightStLb = leftStLb;
                        xd.rightWeightStLb = rightStLb;
                        xd.precisionKg = precision;
                        xd.precisionLb = lastRecord.precisionLb;
                        xd.precisionStLb = lastRecord.precisionStLb;
                        // A clone is uploaded because later split packets keep updating
                        // currentResult.
                        uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData,xd.clone());
                    }
                }else if (type == 0xA4) {
                    double weightKg = (Double)item.get("weight_kg_l");
                    double weightLb = (Double)item.get("weight_lb_l");
                    int weightSt = (Integer)item.get("weight_st_l");
                    double weightStLb = (Double)item.get("weight_st_lb_l");
                    double weightKg2 = (Double)item.get("weight_kg_r");
                    double weightLb2 = (Double)item.get("weight_lb_r");
                    int weightSt2 = (Integer)item.get("weight_st_r");
                    double weightStLb2 = (Double)item.get("weight_st_lb_r");
                    int precision = (Integer)item.get("precision");
                    int leftPercent = (Integer)item.get("weight_percent_l");
                    int rightPercent = (Integer)item.get("weight_percent_r");
                    int leftWeightG = (Integer)item.get("weight_g_l");
                    int rightWeightG = (Integer)item.get("weight_g_r");
                    int kgDivision = (Integer)item.get("kg_scale_division");
                    int lbDivision = (Integer)item.get("lb_scale_division");
                    // Stabilized split. It uses the same derivation as the unstable one but has no
                    // repeat check. currentResult is cleared after the upload, so further split
                    // packets are ignored until a new final record creates it again.
                    if (lastRecord!=null&&!dataSent&&measuring) {
                        finishMeasure();
                    }
                    BodyCenterData xd = currentResult;
                    if (xd!=null&&lastRecord!=null) {
                        double weightKg3 = lastRecord.weightKg - weightKg;
                        xd.leftWeightG = leftWeightG;
                        xd.rightWeightG = rightWeightG;
                        xd.kgScaleDivision = 0;
                        xd.lbScaleDivision = lastRecord.lbScaleDivision;
                        xd.isStabilized = true;
                        xd.timestamp = System.currentTimeMillis() / 1000;
                        xd.leftPercent = leftPercent;
                        xd.rightPercent = rightPercent;
                        xd.leftWeightKg = weightKg;
                        xd.rightWeightKg = weightKg3;
                        double left = BleUtils.kgToPoundsRounded(weightKg,lastRecord.precisionLb);
                        double right = lastRecord.weightLb-left;
                        List rightSt = splitWeight(right);
                        Integer rightStone = (Integer) rightSt.get(0);
                        Double rightStLb = (Double) rightSt.get(1);
                        List leftSt = splitWeight(left);
                        Integer leftStone = (Integer) leftSt.get(0);
                        Double leftStLb = (Double) leftSt.get(1);
                        xd.leftWeightLb = left;
                        xd.rightWeightLb = right;
                        xd.leftWeightSt = leftStone;
                        xd.rightWeightSt = rightStone;
                        xd.leftWeightStLb = leftStLb;
                        xd.rightWeightStLb = rightStLb;
                        xd.precisionKg = precision;
                        xd.precisionLb = lastRecord.precisionLb;
                        xd.precisionStLb = lastRecord.precisionStLb;
                        uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData,xd.clone());
                        currentResult = null;
                    }
                }else if (type == 0xC0) {
                    double weightKg = (Double)item.get("weight_kg_l");
                    double weightLb = (Double)item.get("weight_lb_l");
                    int weightSt = (Integer)item.get("weight_st_l");
                    double weightStLb = (Double)item.get("weight_st_lb_l");
                    double weightKg2 = (Double)item.get("weight_kg_r");
                    double weightLb2 = (Double)item.get("weight_lb_r");
                    int weightSt2 = (Integer)item.get("weight_st_r");
                    double weightStLb2 = (Double)item.get("weight_st_lb_r");
                    int precision = (Integer)item.get("precision");
                    int leftPercent = (Integer)item.get("weight_percent_l");
                    int rightPercent = (Integer)item.get("weight_percent_r");
                    int leftWeightG = (Integer)item.get("weight_g_l");
                    int rightWeightG = (Integer)item.get("weight_g_r");
                    int kgDivision = (Integer)item.get("kg_scale_division");
                    int lbDivision = (Integer)item.get("lb_scale_division");
                    // Handled like 0xA0, apart from the kgScaleDivision value it stores.
                    if (lastRecord!=null&&!dataSent&&measuring) {
                        finishMeasure();
                    }
                    BodyCenterData xd = currentResult;
                    if (xd!=null&&lastRecord!=null) {
                        if (Math.abs(weightKg-xd.leftWeightKg)<0.001) {
                            return;
                        }
                        double weightKg3 = lastRecord.weightKg - weightKg;
                        xd.leftWeightG = leftWeightG;
                        xd.rightWeightG = rightWeightG;
                        xd.kgScaleDivision = 3;
                        xd.lbScaleDivision = lastRecord.lbScaleDivision;
                        xd.isStabilized = false;
                        xd.timestamp = System.currentTimeMillis() / 1000;
                        xd.leftPercent = leftPercent;
                        xd.rightPercent = rightPercent;
                        xd.leftWeightKg = weightKg;
                        xd.rightWeightKg = weightKg3;
                        double left = BleUtils.kgToPoundsRounded(weightKg,lastRecord.precisionLb);
                        double right = lastRecord.weightLb-left;
                        List rightSt = splitWeight(right);
                        Integer rightStone = (Integer) rightSt.get(0);
                        Double rightStLb = (Double) rightSt.get(1);
                        List leftSt = splitWeight(left);
                        Integer leftStone = (Integer) leftSt.get(0);
                        Double leftStLb = (Double) leftSt.get(1);
                        xd.leftWeightLb = left;
                        xd.rightWeightLb = right;
                        xd.leftWeightSt = leftStone;
                        xd.rightWeightSt = rightStone;
                        xd.leftWeightStLb = leftStLb;
                        xd.rightWeightStLb = rightStLb;
                        xd.precisionKg = precision;
                        xd.precisionLb = lastRecord.precisionLb;
                        xd.precisionStLb = lastRecord.precisionStLb;
                        uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData,xd.clone());
                    }
                }else if (type == 0xC4) {
                    double weightKg = (Double)item.get("weight_kg_l");
                    double weightLb = (Double)item.get("weight_lb_l");
                    int weightSt = (Integer)item.get("weight_st_l");
                    double weightStLb = (Double)item.get("weight_st_lb_l");
                    double weightKg2 = (Double)item.get("weight_kg_r");
                    double weightLb2 = (Double)item.get("weight_lb_r");
                    int weightSt2 = (Integer)item.get("weight_st_r");
                    double weightStLb2 = (Double)item.get("weight_st_lb_r");
                    int precision = (Integer)item.get("precision");
                    int leftPercent = (Integer)item.get("weight_percent_l");
                    int rightPercent = (Integer)item.get("weight_percent_r");
                    int leftWeightG = (Integer)item.get("weight_g_l");
                    int rightWeightG = (Integer)item.get("weight_g_r");
                    int kgDivision = (Integer)item.get("kg_scale_division");
                    int lbDivision = (Integer)item.get("lb_scale_division");
                    // Handled like 0xA4, apart from storing kgScaleDivision 3.
                    if (lastRecord!=null&&!dataSent&&measuring) {
                        finishMeasure();
                    }
                    BodyCenterData xd = currentResult;
                    if (xd!=null&&lastRecord!=null) {
                        double weightKg3 = lastRecord.weightKg - weightKg;
                        xd.leftWeightG = leftWeightG;
                        xd.rightWeightG = rightWeightG;
                        xd.kgScaleDivision = 3;
                        xd.lbScaleDivision = lastRecord.lbScaleDivision;
                        xd.isStabilized = true;
                        xd.timestamp = System.currentTimeMillis()/1000;
                        xd.leftPercent = leftPercent;
                        xd.rightPercent = rightPercent;
                        xd.leftWeightKg = weightKg;
                        xd.rightWeightKg = weightKg3;
                        double left = BleUtils.kgToPoundsRounded(weightKg,lastRecord.precisionLb);
                        double right = lastRecord.weightLb-left;
                        List rightSt = splitWeight(right);
                        Integer rightStone = (Integer) rightSt.get(0);
                        Double rightStLb = (Double) rightSt.get(1);
                        List leftSt = splitWeight(left);
                        Integer leftStone = (Integer) leftSt.get(0);
                        Double leftStLb = (Double) leftSt.get(1);
                        xd.leftWeightLb = left;
                        xd.rightWeightLb = right;
                        xd.leftWeightSt = leftStone;
                        xd.rightWeightSt = rightStone;
                        xd.leftWeightStLb = leftStLb;
                        xd.rightWeightStLb = rightStLb;
                        xd.precisionKg = precision;
                        xd.precisionLb = lastRecord.precisionLb;
                        xd.precisionStLb = lastRecord.precisionStLb;
                        uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData,xd.clone());
                        currentResult = null;
                    }
                }
            }
            // Reached only when no branch returned early; a packet that decoded to nothing is
            // logged with its payload in hex.
            if (obj.size()==0) {
                DeviceLogger.error(mac,"decode failed:%s",BleUtils.bytesToHex(data.payload));
            }
        } else if (status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusVerifyError) {
            DeviceLogger.error(mac,"verify data error");
        }
    }
    @Override
    public void onWorkerStart() {
        // Resets the session flags so a restarted worker does not carry a finished or measuring
        // state over.
        ready = false;
        measuring = false;
        dataSent = false;
        temperature =0;
        supportsPh = false;
        // Created before any scan or connect, so every packet path has a codec.
        protocol = ICBleProtocol.create(ICBleProtocol.ICBleProtocolVer.ICBleProtocolVerScaleNew);
        // Broadcast scales have no connection: the worker reports connected at once and reads data
        // from advertisements through onDeviceScanned. Other scales go through connect and the
        // discovery callbacks.
        if (this.scanResult.communicationType == ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeBroadcast) {
            uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeConnected,null);
            beginScan();
        }else {
            connect();
        }
    }
    /**
     * Encodes a unit command for device type 0x20 with the unit's numeric value. The encoder
     * returns a list of frames, and each is written in order to characteristic FFB1 of service
     * FFB0 with response.
     */
    public final void sendWeightUnit(ICConstant.ICWeightUnit unit) {
        DeviceLogger.info(mac,"update weight unit:%s",unit);
        Map data = new HashMap();
        data.put("device_type",0x20);
        data.put("unit",unit.getValue());
        List<byte[]> list = protocol.encode(data,4);
        for (byte[] bytes :
                list) {
            writeData(bytes, "0000FFB0-0000-1000-8000-00805F9B34FB", "0000FFB1-0000-1000-8000-00805F9B34FB", ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithResponse);
        }
    }
    /**
     * Sends the current time as epoch seconds, cast to int, for device type 0x20; only the first
     * encoded frame is written.
     */
    public void syncTime( ) {
        DeviceLogger.info(mac,"update time");
        Map data = new HashMap();
        data.put("device_type",0x20);
        int timeMill = (int)(System.currentTimeMillis()/1000);
        data.put("time",timeMill);
        List<byte[]> list = protocol.encode(data,6);
        writeData(list.get(0), "0000FFB0-0000-1000-8000-00805F9B34FB", "0000FFB1-0000-1000-8000-00805F9B34FB", ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithResponse);
    }
    @Override
    public void unregister() {
        // The pending stable-weight task is cancelled before the base unregister, so it cannot
        // fire on an unregistered worker.
        cancelTimer();
        super.unregister();
    }
    //蓝牙状态改变
    @Override
    public void onBleStateChanged(ICConstant.ICBleState state) {
        // Any adapter state change ends the worker, whatever the new state is.
        finish();
    }
    //BLE连接状态改变
    @Override
    public void onConnectChanged(ICConstant.ICDeviceConnectState connectState, Exception error) {
        // Connected starts service discovery. Every other state is treated as a loss: the timer is
        // cancelled, measuring is cleared, the worker finishes and a disconnected event is
        // uploaded.
        if (connectState == ICConstant.ICDeviceConnectState.ICDeviceConnectStateConnected) {
            discoverServices(); //发现服务
        }else {
            cancelTimer(); //取消定时器
            measuring = false;
            finish();
            uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeDisConnected,null);
        }
    }

    @Override
    public void disconnect() {
        // In broadcast mode there is no link to close, so disconnecting means setting the flag,
        // stopping the scan and finishing the worker.
        if (scanResult.communicationType == ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeBroadcast) {
            disconnecting = true;
            stopScan();
            finish();
        }else {
            super.disconnect();
        }
    }

    //BLE服务发现
    @Override
    public void onServicesDiscovered(List<String> uuids, Exception error) {
        // Discovery continues with the FFB0 service regardless of the reported services or error.
        discoverCharacteristics("0000FFB0-0000-1000-8000-00805F9B34FB");
    }
    //BLE Characteristic发现
    @Override
    public void onCharacteristicsDiscovered(String serviceUUID, List<BleCharacteristic> characteristics, Exception error) {
        // Only the FFB0 service completes setup: report connected, enable notifications on FFB2,
        // pause 100 ms on the calling thread, then write the user's unit and the clock in that
        // order.
        if (serviceUUID.equalsIgnoreCase("0000FFB0-0000-1000-8000-00805F9B34FB")) {
            uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeConnected,null);
            setNotify(true,"0000FFB0-0000-1000-8000-00805F9B34FB","0000FFB2-0000-1000-8000-00805F9B34FB");
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            sendWeightUnit(userInfo.weightUnit);
            syncTime();
        }
    }
    @Override
    public void onDataRead(byte[] data, String serviceUUID, BleCharacteristic characteristic, Exception error) {
        // Data from other services is ignored; FFB0 payloads are parsed and handled the same way
        // as advertisement payloads.
        if (serviceUUID.equalsIgnoreCase("0000FFB0-0000-1000-8000-00805F9B34FB")) {
            ICBleProtocolPacketData data1 = protocol.parsePacket(data);
            handlePacket(data1,characteristic.uuid);
        }
    }
    //用户信息相关
    @Override
    public void onUserInfoUpdated(UserInfo old, UserInfo info) {
        super.onUserInfoUpdated(old, info);
        if (old.weightUnit !=  info.weightUnit) {
            // BleWorker passes the new info first, so `old` holds the new unit and the scale is
            // told the new setting.
            sendWeightUnit(old.weightUnit);
        }
    }
    @Override
    public void onSettingCommand(Integer settingId, ICSettingPublishEvent.ICSettingPublishCode code, Object obj) {
        // Only the set-scale-unit command is handled: the object is cast to ICWeightUnit, stored
        // in userInfo and sent to the scale. Every other code is answered with not-supported.
        if (code == ICSettingPublishEvent.ICSettingPublishCode.ICSettingPublishCodeSetScaleUnit) {
            ICConstant.ICWeightUnit unit = (ICConstant.ICWeightUnit)obj;
            this.userInfo.weightUnit = unit;
            sendWeightUnit(unit);
        }else {
            this.postSettingResult(settingId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFunctionIsNotSupport);
        }
    }

    @Override
    public void onDeviceScanned(AdvertisementData advertisementData) {
        byte[] data = advertisementData.payload;
        // Advertisements without a payload are skipped. Otherwise the payload goes through the
        // same parse and handlePacket path as notification data, with a fixed label in place of a
        // characteristic uuid.
        if (data==null) return;
        ICBleProtocolPacketData data1 = protocol.parsePacket(data);
        handlePacket(data1,"A");
    }
}
