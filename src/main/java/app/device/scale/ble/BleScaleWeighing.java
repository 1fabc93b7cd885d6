/*
 * Turns broadcast advertisements from a BM15-protocol scale into measurement uploads, without
 * connecting to the device. onWorkerStart creates the protocol and starts scanning. Each scanned
 * payload goes through parsePacket into handlePacket, which decodes it and acts on the package
 * state: 0 for a changing weight, 1 for a stable weight, and 2 for an impedance reading or for its
 * absence. Interim weights are uploaded at once. A stabilized copy is held back for five seconds
 * by requestUpload and sent by PendingUploadTimeout, unless an impedance packet completes the
 * record first. The awaitingStable and finished flags, the shared currentRecord and the single
 * timeoutTask carry the weighing from one packet to the next.
 */
package app.device.scale.ble;

import cn.galvilio.icbleprotocol.ICBleProtocol;
import cn.galvilio.icbleprotocol.ICBleProtocolPacketData;
import cn.galvilio.icdevicemanager.model.other.ICConstant;
import cn.galvilio.icdevicemanager.notify.worker.ICWUploadEvent;
import app.ble.worker.BleWorker;
import event.report.AdvertisementData;
import device.config.MeasureData;
import app.bodyfat.util.BleUtils;
import app.bodyfat.util.BodyCompositionCalc;
import app.bodyfat.util.DelayedTask;
import app.bodyfat.util.DeviceLogger;

import java.util.List;
import java.util.Map;

/**
 * 广播秤(BM15协议)称重设备对象, 解析广播数据中的测量数据并上传
 * */
public class BleScaleWeighing extends BleWorker {
    /**
     * Both parsePacket and decode depend on this being set, which onWorkerStart does before
     * scanning begins.
     */
    public ICBleProtocol protocol;

    /**
     * The record for the weighing in progress. The first weight packet creates it, later packets
     * update it in place, and it is only ever uploaded through clone(). It is set to null once an
     * impedance packet completes it, and onWorkerStart does not reset it.
     */
    public MeasureData currentRecord;

    /**
     * The one pending delayed upload. requestUpload replaces it, cancelTimeout and unregister
     * cancel it, and PendingUploadTimeout clears it when it fires.
     */
    public DelayedTask timeoutTask;

    /**
     * Overwritten by every decoded packet's temp field and copied into records when they are
     * uploaded.
     */
    public double temperature; // 秤上报的温度

    /**
     * Set when a stable or impedance-free weight starts a delayed upload. A later unstable packet
     * that finds it set flushes the record at once and clears it.
     */
    public boolean awaitingStable; // 是否已收到稳定体重, 等待上传

    /**
     * Set by an impedance result or by the delayed upload firing. While it is set, requestUpload
     * refuses to schedule and an unstable packet does not flush the record again. It is cleared by
     * onWorkerStart and by each state-0 packet.
     */
    public boolean finished; // 本次测量的最终数据是否已上传

    /**
     * Accessor that lets PendingUploadTimeout reach the pending task from its callback.
     */
    public static DelayedTask getTimeoutTask(BleScaleWeighing weighing) {
        return weighing.timeoutTask;
    }

    /**
     * 取消上传超时任务后注销
     * */
    @Override
    public void unregister() {
        // The queued five-second upload is cancelled before super.unregister so that it is not
        // left pending after the worker is unregistered.
        if (this.timeoutTask != null) {
            this.timeoutTask.cancel();
            this.timeoutTask = null;
        }
        super.unregister();
    }

    /**
     * 启动称重
     * 1. 初始化属性
     * 2. 向上游发送连接成功消息(ICWUploadEventType.ICWUploadEventTypeConnected)
     * 3. 启动蓝牙扫描
     * */
    @Override
    public void onWorkerStart() {
        // With both flags false, the first stable packet counts as new and can schedule an upload.
        this.finished = false;
        this.awaitingStable = false;
        this.temperature = 0;

        this.protocol = ICBleProtocol.create(ICBleProtocol.ICBleProtocolVer.ICBleProtocolVerBroadcastScaleBM15);

        // The connected event is sent before scanning starts; nothing in this class waits for a
        // link to the scale.
        this.uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeConnected, null);
        this.beginScan();
    }

    /**
     * 停止秤的工作流程
     * */
    @Override
    public void disconnect() {
        this.disconnecting = true;
        this.stopScan();
        this.finish();
    }

    /**
     * 延时5秒后上传稳定的称重数据, 本次测量已完成时返回false
     * */
    public boolean requestUpload() {
        // Once an impedance result or an earlier delayed upload has finished the record, no
        // further stabilized copy is scheduled. The callers in this class ignore the boolean
        // result.
        if (this.finished) {
            return false;
        }
        // Cancelling first means each call restarts the five-second wait, so a run of stable
        // packets keeps postponing the upload until the packets stop.
        this.cancelTimeout();

        // Dereferences currentRecord, so every caller creates it before calling.
        MeasureData data = this.currentRecord.clone();
        data.isStabilized = true; //稳定了,修改状态位
        data.temperature = this.temperature;
        data.bmi = BodyCompositionCalc.computeBmi(this.currentRecord.weightKg, this.userInfo.height,
                this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
        // Timestamps are whole seconds, for example 1700000123456 ms becomes 1700000123.
        data.timestamp = System.currentTimeMillis() / 1000L;
        // If nothing cancels the task within 5000 ms, the callback marks the weighing finished and
        // uploads this stabilized copy.
        this.timeoutTask = DelayedTask.create(5000, new PendingUploadTimeout(this, data));
        this.timeoutTask.start();

        return true;
    }

    /**
     * Cancels and forgets the pending upload; it does nothing when none is pending.
     */
    public void cancelTimeout() {
        if (this.timeoutTask != null) {
            this.timeoutTask.cancel();
            this.timeoutTask = null;
        }
    }

    /**
     * Static setter used by PendingUploadTimeout. It returns the task it stored, which may be
     * null.
     */
    public static DelayedTask setTimeoutTask(BleScaleWeighing weighing, DelayedTask task) {
        weighing.timeoutTask = task;
        return task;
    }

    /**
     * Static setter used by PendingUploadTimeout. It returns the value it stored.
     */
    public static boolean setFinished(BleScaleWeighing weighing, boolean finished) {
        weighing.finished = finished;
        return finished;
    }

    /**
     * 处理蓝牙协议数据包
     * */
    public final void handlePacket(ICBleProtocolPacketData packet, String mac) {
        // Error, imperfect and verify-error packets are only logged or dropped and never touch
        // state. Only a perfect packet is decoded.
        if (packet.status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusError) {
            DeviceLogger.error(mac, "packet data error");
        } else if (packet.status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusPerfect) {
            // Only the first decoded map drives the logic; the whole list is logged below.
            List<Map<String,Object>> maps = this.protocol.decode(packet.payload, 0);
            if (maps.size() > 0) {
                Map<String, Object>info = maps.get(0);
                Integer packageType = (Integer)info.get("package_type");
                DeviceLogger.info(mac, "decode data:%s", BleUtils.listToJson(maps));
                Integer state = (Integer) info.get("state");
                // Each key must be present with the boxed type cast here, or the unboxing throws.
                double weight_kg = (double)info.get("weight_kg");
                double weight_lb = (double)info.get("weight_lb");
                Integer weight_st = (Integer) info.get("weight_st");
                double weight_st_lb = (double)info.get("weight_st_lb");
                // temp is cast to int and then widened into the double field.
                this.temperature = (int)info.get("temp");
                double imp = (double)info.get("adc");
                Integer precision = (Integer) info.get("precision");
                Integer weight_g = (Integer)info.get("weight_g");
                Integer kg_scale_division = (Integer) info.get("kg_scale_division");
                Integer lb_scale_division = (Integer) info.get("lb_scale_division");
                // A package type other than 1, or a state outside 0 to 2, changes nothing except
                // the temperature.
                if (packageType == 1 && state == 0) {
                    // 体重未稳定
                    if (this.awaitingStable) {
                        // An unstable packet that arrives while a stable upload is pending ends
                        // that wait. The timer is dropped and, unless the record was already
                        // completed, the record is sent at once as stabilized.
                        this.cancelTimeout();
                        if (!this.finished) {
                            this.currentRecord.isStabilized = true; //稳定了,修改状态位
                            this.currentRecord.temperature = this.temperature;
                            this.currentRecord.timestamp = System.currentTimeMillis() / 1000L;
                            this.uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, this.currentRecord.clone());
                        }
                    }
                    // Clearing both flags opens a new weighing, so the next stable packet
                    // schedules a fresh upload.
                    this.finished = false;
                    this.awaitingStable = false;
                    if (this.currentRecord == null) {
                        this.currentRecord = new MeasureData();
                        this.currentRecord.bfaType = this.userInfo.bfaType;
                    }
                    // Only weight changes above 0.0001 kg are sent. For example, 60.00 followed by
                    // 60.00 uploads nothing, while 60.00 followed by 60.05 uploads the new value.
                    boolean unstable_weight_changed = Math.abs(weight_kg - this.currentRecord.weightKg) > 0.0001f;
                    if (unstable_weight_changed) {
                        this.currentRecord.lbScaleDivision = lb_scale_division;
                        this.currentRecord.kgScaleDivision = kg_scale_division;
                        this.currentRecord.weightG = weight_g;
                        this.currentRecord.weightKg = weight_kg;
                        this.currentRecord.weightLb = weight_lb;
                        this.currentRecord.precisionKg = precision;
                        this.currentRecord.precisionStLb = precision;
                        this.currentRecord.precisionLb = precision;
                        this.currentRecord.weightKg = weight_kg;
                        this.currentRecord.weightLb = weight_lb;
                        this.currentRecord.weightSt = weight_st;
                        this.currentRecord.weightStLb = weight_st_lb;
                        this.currentRecord.temperature = this.temperature;
                        this.currentRecord.timestamp = System.currentTimeMillis() / 1000L;
                        this.currentRecord.isStabilized = false; //不稳定
                        this.uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, this.currentRecord.clone());
                    }
                } else if (packageType == 1 && state == 1) {
                    // 已稳定
                    if (this.awaitingStable) {
                        // A repeated stable packet only restarts the five-second wait; the record
                        // is not updated even if the weight differs.
                        this.requestUpload();
                        return;
                    }
                    if (this.currentRecord == null) {
                        this.currentRecord = new MeasureData();
                        this.currentRecord.bfaType = this.userInfo.bfaType;
                    }
                    // The early return above leaves awaitingStable false at this point, so this
                    // starts true and the first stable packet of a weighing is always uploaded and
                    // scheduled.
                    boolean stable_weight_changed = !awaitingStable;
                    awaitingStable = true;
                    stable_weight_changed = stable_weight_changed || Math.abs(weight_kg - this.currentRecord.weightKg) > 0.0001f;
                    if (stable_weight_changed) {
                        // Unlike the unstable path, this does not set temperature, timestamp or
                        // the stability flag on currentRecord; requestUpload sets them on its copy
                        // instead.
                        this.currentRecord.kgScaleDivision = kg_scale_division;
                        this.currentRecord.lbScaleDivision = lb_scale_division;
                        this.currentRecord.weightG = weight_g;
                        this.currentRecord.weightKg = weight_kg;
                        this.currentRecord.weightLb = weight_lb;
                        this.currentRecord.precisionKg = precision;
                        this.currentRecord.precisionStLb = precision;
                        this.currentRecord.precisionLb = precision;
                        this.currentRecord.weightSt = weight_st;
                        this.currentRecord.weightStLb = weight_st_lb;
                        // The stable weight is sent once straight away, then requestUpload
                        // schedules the stabilized copy five seconds later.
                        this.uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, this.currentRecord.clone());
                        this.requestUpload();
                    }
                } else if (packageType == 1 && state == 2) {
                    // 已读秤阻抗
                    if (imp > 0) {
                        // With a record in progress, the impedance result completes it and
                        // replaces the pending delayed copy, so the timer is dropped. With no
                        // record, the packet is only logged.
                        if (this.currentRecord != null) {
                            // 取消超时任务
                            this.cancelTimeout();
                            Integer sex_num = this.userInfo.sex.ordinal();
                            Integer age = this.userInfo.age;
                            Integer height = this.userInfo.height;
                            // Uses the weight stored from earlier packets, not this packet's
                            // weight fields.
                            double recordWeightKg = this.currentRecord.weightKg;

                            this.currentRecord.bmi = BodyCompositionCalc.computeBmi(recordWeightKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                            // 稳定了,修改状态位
                            this.currentRecord.isStabilized = true;
                            this.currentRecord.temperature = this.temperature;
                            this.currentRecord.timestamp = System.currentTimeMillis() / 1000L;
                            // Blocks requestUpload until a state-0 packet starts a new weighing.
                            this.finished = true;

                            this.currentRecord.adc = imp;
                            this.currentRecord.bmi = BodyCompositionCalc.computeBmi(recordWeightKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                            // Each index takes the same inputs: impedance, a constant 0.0 in the
                            // second slot, the sex ordinal, age, stored weight, height, and the
                            // bfaType and peopleType ordinals.
                            this.currentRecord.bodyFatPercent = BodyCompositionCalc.computeBodyFatPercent(imp, 0.0, sex_num, age, recordWeightKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                            this.currentRecord.subcutaneousFatPercent = BodyCompositionCalc.computeSubcutaneousFatPercent(imp, 0.0, sex_num, age, recordWeightKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                            this.currentRecord.visceralFat = BodyCompositionCalc.computeVisceralFat(imp, 0.0, sex_num, age, recordWeightKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                            this.currentRecord.musclePercent = BodyCompositionCalc.computeMusclePercent(imp, 0.0, sex_num, age, recordWeightKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                            this.currentRecord.bmr = BodyCompositionCalc.computeBmr(imp, 0.0, sex_num, age, recordWeightKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                            this.currentRecord.boneMass = BodyCompositionCalc.computeBoneMass(imp, 0.0, sex_num, age, recordWeightKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                            this.currentRecord.moisturePercent = BodyCompositionCalc.computeMoisturePercent(imp, 0.0, sex_num, age, recordWeightKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                            this.currentRecord.physicalAge = BodyCompositionCalc.computePhysicalAge(imp, 0.0, sex_num, age, recordWeightKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                            this.currentRecord.proteinPercent = BodyCompositionCalc.computeProteinPercent(imp, 0.0, sex_num, age, recordWeightKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                            this.currentRecord.skeletalMusclePercent = BodyCompositionCalc.computeSkeletalMusclePercent(imp, 0.0, sex_num, age, recordWeightKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());

                            this.uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, this.currentRecord.clone());
                            // The next weight packet starts a new record; until then, further
                            // impedance packets are only logged.
                            this.currentRecord = null;
                        }else{
                            DeviceLogger.info(mac, "imp...");
                        }
                    } else {
                        // 无阻抗
                        if (!this.awaitingStable) {
                            if (this.currentRecord == null) {
                                this.currentRecord = new MeasureData();
                                this.currentRecord.bfaType = this.userInfo.bfaType;
                            }
                            this.awaitingStable = true;

                            this.currentRecord.kgScaleDivision = kg_scale_division;
                            this.currentRecord.lbScaleDivision = lb_scale_division;
                            this.currentRecord.weightG = weight_g;
                            this.currentRecord.weightKg = weight_kg;
                            this.currentRecord.weightLb = weight_lb;
                            this.currentRecord.precisionKg = precision;
                            this.currentRecord.precisionStLb = precision;
                            this.currentRecord.precisionLb = precision;
                            this.currentRecord.weightSt = weight_st;
                            this.currentRecord.weightStLb = weight_st_lb;
                            this.uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, this.currentRecord.clone());
                            this.requestUpload();
                        }
                    }
                }
            } else {
                // When decoding yields no map, the raw payload is logged as hex.
                DeviceLogger.error(mac, "decode failed:%s", BleUtils.bytesToHex(packet.payload));
            }
        } else if (packet.status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusImperfect) {
            // 数据包不完整, 不处理
        } else if (packet.status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusVerifyError) {
            // 校验失败
            DeviceLogger.error(mac, "verify data error");
        }
    }

    /**
     * 状态变更回调
     * */
    @Override
    public void onBleStateChanged(ICConstant.ICBleState state) {
        // Any Bluetooth state change finishes the worker, whatever the new state is.
        this.finish();
    }

    /**
     * 搜索到广播包
     * */
    @Override
    public void onDeviceScanned(AdvertisementData data) {
        byte[] advertData;
        // Advertisements with a null payload are skipped. Every other one is parsed and logged
        // under the fixed tag "A".
        if ((advertData = data.payload) != null) {
            // 解析数据包A
            this.handlePacket(this.protocol.parsePacket(advertData), "A");
        }
    }
}
