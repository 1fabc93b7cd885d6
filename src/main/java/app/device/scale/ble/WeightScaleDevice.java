/*
 * Drives a Bluetooth weight scale over service FFF0. After connecting, it discovers services and
 * characteristics, enables notifications on FFF1, queues user-profile and time-sync commands for
 * characteristic FFF2, and reports the connection. Writes go through a FIFO queue in which each
 * write completion (onDataWritten) releases the next chunk, so commands go out one at a time.
 * Incoming notifications reach parser, which turns real-time, history and status frames into
 * uploads. Real-time frames share weightRecord, stabilized and stableTimer to drop duplicates and
 * to decide when a reading counts as stable. Disconnection cancels the pending timer and ends the
 * worker.
 */
package app.device.scale.ble;

import cn.galvilio.icdevicemanager.model.other.ICConstant;
import cn.galvilio.icdevicemanager.notify.ble.model.publish.ICBlePWriteDataModel;
import cn.galvilio.icdevicemanager.notify.worker.ICWUploadEvent;

import event.report.BleCharacteristic;
import device.config.FeatureConfig;
import device.config.MeasureData;
import app.bodyfat.util.BinaryBuffer;
import app.bodyfat.util.BleUtils;
import app.bodyfat.util.BodyCompositionCalc;
import app.bodyfat.util.DelayedTask;
import app.bodyfat.util.DeviceLogger;
import app.ble.worker.BleWorker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WeightScaleDevice extends BleWorker {
    /**
     * FIFO of payloads still to be written; the head entry is the one whose chunks are going out,
     * and it is removed only after its last chunk's write completes.
     */
    public ArrayList<BleWorker.Payload> pendingPackets;
    /**
     * Index, within the head payload's chunks, of the chunk last written; enqueue sets it to 0
     * before the first write and sendNextPacket advances it.
     */
    public Integer packetIndex;
    /**
     * True while a write has been issued and its completion has not yet advanced the queue;
     * enqueue starts writing only when this is false and the queue was empty.
     */
    public boolean sending;
    public int counter;
    /**
     * Most recent real-time measurement; each new frame is compared with its weightKg to detect
     * change, and uploads send clones of it.
     */
    public MeasureData weightRecord;
    /**
     * Pending 10 000 ms task scheduled by a status-1 frame; a status-2 frame, any other status, or
     * a disconnect cancels it.
     */
    public DelayedTask stableTimer;
    /**
     * Set once a status-2 reading has been uploaded; cleared when the weight drifts more than 0.05
     * kg or a still-changing frame arrives, and used to drop repeated stable frames.
     */
    public boolean stabilized;

    /**
     * Wraps one complete command as a single-chunk payload with status 0 and hands it to the write
     * queue.
     */
    public final void sendPacket(byte[] packet) {
        ArrayList list = new ArrayList<>();
        list.add(packet);
        BleWorker.Payload payload = new BleWorker.Payload();
        payload.status = 0;
        payload.chunks = list;
        enqueue(payload);
    }

    /**
     * 在数据末尾追加所有字节的异或校验
     */
    public byte[] buildChecksummedPacket(byte[] payload) {
        BinaryBuffer reader = BinaryBuffer.wrap(payload);
        reader.setNativeOrder(false);
        // XORs every payload byte together; e.g. bytes 0x01, 0x02, 0x03 give 0x01^0x02 = 0x03,
        // then 0x03^0x03 = 0x00, so 0x00 is appended.
        int checksum = 0;
        for (int i = 0; i < payload.length; i++) {
            checksum ^= reader.readByte();
        }
        BinaryBuffer writer = BinaryBuffer.allocate(Integer.valueOf(32));
        reader.setNativeOrder(false);
        writer.writeBytes(payload);
        writer.writeByte((byte) checksum);
        return writer.getBytes();
    }

    @Override
    public void onWorkerStart() {
        // Clears the write queue and the stability flag before connecting, so a restarted worker
        // neither resends old commands nor treats its first stable frame as a repeat.
        pendingPackets = new ArrayList<>();
        counter = 0;
        stabilized = false;
        connect();
    }

    @Override
    public void disconnect() {
        // Notifications on FFF1 are switched off before the base disconnect runs.
        setNotify(false, "0000FFF0-0000-1000-8000-00805F9B34FB", "0000FFF1-0000-1000-8000-00805F9B34FB");
        super.disconnect();
    }

    /**
     * Builds the time-sync command: header bytes -67, 5, 1, then the current time as a 4-byte
     * count of Unix seconds, followed by the XOR checksum.
     */
    public void sendTimeSync() {
        BinaryBuffer buffer = BinaryBuffer.allocate(Integer.valueOf(32));
        buffer.setNativeOrder(false);
        buffer.writeByte((byte) -67);
        buffer.writeByte((byte) 5);
        buffer.writeByte((byte) 1);
        buffer.writeInt((int) (System.currentTimeMillis() / 1000L));
        sendPacket(buildChecksummedPacket(buffer.getBytes()));
    }

    /**
     * Builds the user-profile command from userInfo: header -67, 9, 0, then height, age, a sex
     * flag (1 for female, else 0), weight in hundredths of a kilogram as a 2-byte value, and three
     * zero bytes, followed by the checksum.
     */
    public void sendUserProfile() {
        BinaryBuffer buffer = BinaryBuffer.allocate(Integer.valueOf(32));
        buffer.setNativeOrder(false);
        buffer.writeByte((byte) -67);
        buffer.writeByte((byte) 9);
        buffer.writeByte((byte) 0);
        buffer.writeByte(userInfo.height.byteValue());
        buffer.writeByte(userInfo.age.byteValue());
        buffer.writeByte((byte) (userInfo.sex == ICConstant.ICSexType.ICSexTypeFemal ? 1 : 0));
        // e.g. 60.5 kg becomes 6050; the int is narrowed to a short, so weights above 327.67 kg do
        // not fit in the field.
        buffer.writeShort((short) (int) (userInfo.weight * 100.0));
        buffer.writeShort((short) 0);
        buffer.writeByte((byte) 0);
        sendPacket(buildChecksummedPacket(buffer.getBytes()));
    }

    /**
     * 上一包写完后发送队列中的下一包
     */
    public final void sendNextPacket() {
        // Runs after each write completes. An empty queue only resets the index and the sending
        // flag. Otherwise the index moves to the next chunk; when the head payload is used up, it
        // is dropped and writing continues at chunk 0 of the next payload.
        int size = pendingPackets.size();
        if (size == 0) {
            packetIndex = 0;
            sending = false;
            return;
        }
        packetIndex = packetIndex.intValue() + 1;
        sending = false;
        List packets = pendingPackets.get(0).chunks;
        // e.g. queue [A (1 chunk), B (1 chunk)]: after A[0] completes, the index becomes 1, A is
        // removed, the index returns to 0 and B[0] is written; after B[0] the queue is empty and
        // packets becomes null.
        if (packetIndex.intValue() >= packets.size()) {
            packetIndex = 0;
            pendingPackets.remove(0);
            if (pendingPackets.size() != 0) {
                packets = pendingPackets.get(0).chunks;
            } else {
                packets = null;
            }
        }
        // A null packets means the queue just emptied, so sending stays false and nothing more is
        // written until enqueue starts again.
        if (packets != null) {
            sending = true;
            try {
                // Waits 100 ms between consecutive writes, blocking the thread that delivered the
                // write-completion callback.
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            writeData((byte[]) packets.get(packetIndex.intValue()), "0000FFF0-0000-1000-8000-00805F9B34FB",
                    "0000FFF2-0000-1000-8000-00805F9B34FB",
                    ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithResponse);
        }
    }

    public final void enqueue(BleWorker.Payload payload) {
        // Null payloads and payloads without chunks are ignored. Writing starts here only when
        // nothing is in flight and the queue was empty before this add; otherwise the payload
        // waits for sendNextPacket to reach it.
        if (payload != null && payload.chunks.size() != 0) {
            Integer queued = pendingPackets.size();
            pendingPackets.add(payload);
            if (!sending && queued.intValue() == 0) {
                packetIndex = 0;
                List packets = pendingPackets.get(0).chunks;
                sending = true;
                writeData((byte[]) packets.get(packetIndex.intValue()), "0000FFF0-0000-1000-8000-00805F9B34FB",
                        "0000FFF2-0000-1000-8000-00805F9B34FB",
                        ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithResponse);
            }
        }
    }

    @Override
    public void onDataWritten(String uuid, BleCharacteristic characteristic, Exception error) {
        // The queue advances on every write completion, because error is not checked here.
        super.onDataWritten(uuid, characteristic, error);
        sendNextPacket();
    }

    /**
     * Reads a header byte, skips one byte, then reads a command byte followed by command-specific
     * fields. Command 1 is a real-time weight, 2 a history record and 3 a status reply; any other
     * command is ignored.
     */
    public final void parser(byte[] packet, String uuid) {
        BinaryBuffer buffer = BinaryBuffer.wrap(packet);
        // state stays 0 unless command 3 carries result 3.
        int state = 0;
        buffer.setNativeOrder(false);
        // 帧头 0xDB
        if (buffer.readByte() != 219) {
            return;
        }
        buffer.readByte();
        int cmd = buffer.readByte();
        if (cmd == 1) {
            // 实时重量
            int weight = buffer.readUnsignedShort();
            int adc = buffer.readUnsignedShort();
            int time = buffer.readInt();
            // Status 1 and 2 get their own branches below; every other value is treated as a
            // still-changing reading.
            int status = buffer.readByte();
            // Weight arrives in hundredths of a kilogram: raw 6543 gives weightKg 65.43 and
            // weightG 65430.
            float weightKg = weight / 100.0F;
            DeviceLogger.debug(mac, "weight=" + weight + ",adc=" + adc + ",isStable=" + status);
            // Status 1 is an unconfirmed reading. A copy marked unstable with adc 0 is uploaded at
            // once. A copy marked stabilized is scheduled for 10 s later, unless a status-2 frame,
            // another status, or a disconnect cancels it first.
            if (status == 1) {
                if (weightRecord == null) {
                    weightRecord = new MeasureData();
                }
                // A reading that was already stable is unlocked once the weight moves more than
                // 0.05 kg; e.g. stable at 65.43, a frame at 65.50 (difference 0.07) clears the
                // flag.
                if (stabilized && Math.abs(weightRecord.weightKg - weightKg) > 0.05) {
                    stabilized = false;
                    weightRecord.isStabilized = false;
                }
                if (!stabilized) {
                    double kg = weightKg;
                    // Only a change of at least 0.005 kg, or the absence of a pending timer,
                    // triggers an upload and a new timer; an unchanged weight leaves the running
                    // 10 s countdown alone so it can complete.
                    if (!(Math.abs(kg - weightRecord.weightKg) < 0.005) || this.stableTimer == null) {
                        weightRecord.temperatureSupported = false;
                        weightRecord.bfaType = ICConstant.ICBFAType.ICBFATypeWLA07;
                        weightRecord.kgScaleDivision = 0;
                        weightRecord.lbScaleDivision = 4;
                        weightRecord.electrodeCount = 4;
                        weightRecord.precisionKg = 2;
                        weightRecord.precisionStLb = 1;
                        weightRecord.precisionLb = 1;
                        weightRecord.weightG = weight * 10;
                        weightRecord.weightKg = kg;
                        weightRecord.weightLb = BleUtils.kgToPoundsRounded(kg, 1);
                        double lb = weightRecord.weightLb;
                        // Stones and remaining pounds come from the rounded pound value; e.g.
                        // 144.2 lb gives 10 st and 144.2 - 140 = 4.2 lb, subject to floating-point
                        // rounding.
                        weightRecord.weightSt = (int) (lb / 14.0);
                        weightRecord.weightStLb = lb - weightRecord.weightSt * 14;
                        weightRecord.isStabilized = false;
                        weightRecord.adc = 0;
                        weightRecord.timestamp = time;
                        // A clone is uploaded rather than weightRecord itself, since later frames
                        // keep editing weightRecord.
                        uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, weightRecord.clone());
                        // 延时后再以稳定状态上传一次
                        MeasureData delayed = weightRecord.clone();
                        delayed.isStabilized = true;
                        // Any earlier timer is cancelled before a new one replaces the field.
                        if (this.stableTimer != null) {
                            this.stableTimer.cancel();
                        }
                        // Each new status-1 weight restarts the 10 s window from the latest
                        // reading.
                        this.stableTimer = DelayedTask.create(Integer.valueOf(10000), new SecondaryUploadTimeout(this, delayed));
                        this.stableTimer.start();
                        return;
                    }
                }
                return;
            }
            // Status 2 is a stable reading that may carry impedance. It is uploaded once, with
            // body composition when adc is nonzero, and repeats at the same weight are dropped.
            if (status == 2) {
                if (weightRecord == null) {
                    weightRecord = new MeasureData();
                }
                if (stabilized && Math.abs(weightRecord.weightKg - weightKg) > 0.05) {
                    stabilized = false;
                    weightRecord.isStabilized = false;
                }
                // This second drift check clears stability even when stabilized is already false,
                // so a record still marked stable from an earlier frame loses that mark.
                double lastKg = weightRecord.weightKg;
                double kg = weightKg;
                if (Math.abs(lastKg - kg) > 0.05) {
                    stabilized = false;
                    weightRecord.isStabilized = false;
                }
                // Repeated stable frames are dropped when stabilized is still set, or when the
                // weight is within 0.005 kg of a record already marked stable; e.g. stable at
                // 65.43, a frame at 65.46 (difference 0.03) is skipped.
                if (stabilized || Math.abs(kg - weightRecord.weightKg) < 0.005 && weightRecord.isStabilized) {
                    return;
                }
                // A pending status-1 countdown is cancelled here, so its delayed stabilized copy
                // is never delivered once a real stable frame has been handled.
                if (this.stableTimer != null) {
                    this.stableTimer.cancel();
                    this.stableTimer = null;
                }
                weightRecord.temperatureSupported = false;
                weightRecord.bfaType = ICConstant.ICBFAType.ICBFATypeWLA07;
                weightRecord.kgScaleDivision = 0;
                weightRecord.lbScaleDivision = 4;
                weightRecord.electrodeCount = 4;
                weightRecord.precisionKg = 2;
                weightRecord.precisionStLb = 1;
                weightRecord.precisionLb = 1;
                weightRecord.weightG = weight * 10;
                weightRecord.weightKg = kg;
                weightRecord.weightLb = BleUtils.kgToPoundsRounded(kg, 1);
                double lb = weightRecord.weightLb;
                weightRecord.weightSt = (int) (lb / 14.0);
                weightRecord.weightStLb = lb - weightRecord.weightSt * 14;
                weightRecord.adc = adc;
                weightRecord.timestamp = time;
                weightRecord.isStabilized = true;
                stabilized = true;
                // Body composition is computed only when the scale reported an impedance; with adc
                // 0 the record is uploaded with weight fields only.
                if (adc != 0) {
                    double impedance = weightRecord.adc;
                    // 阻抗修正
                    if (impedance >= 1500.0) {
                        // e.g. adc 5000 at 60 kg: (5000 - 1000 - 60*10*0.4) / 0.6 / 10 = 3760 / 6
                        // ≈ 626.67; raw values below 1500 are used unchanged.
                        weightRecord.adc = (impedance - 1000.0 + weightRecord.weightKg * 10.0 * -0.4) / 0.6 / 10.0;
                    }
                    ICConstant.ICBFAType type = ICConstant.ICBFAType.ICBFATypeWLA07;
                    // The calculators take the user's sex and people type as enum ordinals, height
                    // and age from userInfo, and the corrected adc; the second numeric argument is
                    // always 0.0 here.
                    Integer sex = this.userInfo.sex.ordinal();
                    Integer height = this.userInfo.height;
                    Integer age = this.userInfo.age;
                    weightRecord.bfaType = type;
                    // BMI depends only on weight and height, not on impedance.
                    weightRecord.bmi = BodyCompositionCalc.computeBmi(kg, height, type.ordinal(), this.userInfo.peopleType.ordinal());
                    weightRecord.bodyFatPercent = BodyCompositionCalc.computeBodyFatPercent(weightRecord.adc, 0.0, sex, age, kg, height, type.ordinal(), this.userInfo.peopleType.ordinal());
                    weightRecord.subcutaneousFatPercent = BodyCompositionCalc.computeSubcutaneousFatPercent(weightRecord.adc, 0.0, sex, age, kg, height, type.ordinal(), this.userInfo.peopleType.ordinal());
                    weightRecord.visceralFat = BodyCompositionCalc.computeVisceralFat(weightRecord.adc, 0.0, sex, age, kg, height, type.ordinal(), this.userInfo.peopleType.ordinal());
                    weightRecord.musclePercent = BodyCompositionCalc.computeMusclePercent(weightRecord.adc, 0.0, sex, age, kg, height, type.ordinal(), this.userInfo.peopleType.ordinal());
                    weightRecord.bmr = BodyCompositionCalc.computeBmr(weightRecord.adc, 0.0, sex, age, kg, height, type.ordinal(), this.userInfo.peopleType.ordinal());
                    weightRecord.boneMass = BodyCompositionCalc.computeBoneMass(weightRecord.adc, 0.0, sex, age, kg, height, type.ordinal(), this.userInfo.peopleType.ordinal());
                    weightRecord.moisturePercent = BodyCompositionCalc.computeMoisturePercent(weightRecord.adc, 0.0, sex, age, kg, height, type.ordinal(), this.userInfo.peopleType.ordinal());
                    // Physical age is converted to int with intValue before it is stored.
                    weightRecord.physicalAge = BodyCompositionCalc.computePhysicalAge(weightRecord.adc, 0.0, sex, age, kg, height, type.ordinal(), this.userInfo.peopleType.ordinal())
                            .intValue();
                    weightRecord.proteinPercent = BodyCompositionCalc.computeProteinPercent(weightRecord.adc, 0.0, sex, age, kg, height, type.ordinal(), this.userInfo.peopleType.ordinal());
                    weightRecord.skeletalMusclePercent = BodyCompositionCalc.computeSkeletalMusclePercent(weightRecord.adc, 0.0, sex, age, kg, height, type.ordinal(), this.userInfo.peopleType.ordinal());
                }
                uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, weightRecord.clone());
            } else {
                // Any other status means the weight is still changing. weightRecord is replaced by
                // a fresh record on every such frame and the timer is cancelled; an upload happens
                // only when the weight differs from the previous record by at least 0.005 kg.
                double lastKg = 0.0;
                if (weightRecord != null) {
                    lastKg = weightRecord.weightKg;
                    weightRecord = null;
                }
                weightRecord = new MeasureData();
                if (this.stableTimer != null) {
                    this.stableTimer.cancel();
                    this.stableTimer = null;
                }
                double kg = weightKg;
                if (Math.abs(kg - lastKg) < 0.005) {
                    // Returning here still leaves weightRecord as the new, unfilled record.
                    return;
                }
                // Clearing stabilized lets the next status-2 frame be uploaded even at the
                // previous stable weight.
                stabilized = false;
                weightRecord.temperatureSupported = false;
                weightRecord.bfaType = ICConstant.ICBFAType.ICBFATypeWLA07;
                weightRecord.kgScaleDivision = 0;
                weightRecord.lbScaleDivision = 4;
                weightRecord.electrodeCount = 4;
                weightRecord.precisionKg = 2;
                weightRecord.precisionStLb = 1;
                weightRecord.precisionLb = 1;
                weightRecord.weightG = weight * 10;
                weightRecord.weightKg = kg;
                weightRecord.weightLb = BleUtils.kgToPoundsRounded(kg, 1);
                double lb = weightRecord.weightLb;
                weightRecord.weightSt = (int) (lb / 14.0);
                weightRecord.weightStLb = lb - weightRecord.weightSt * 14;
                weightRecord.weightKg = kg;
                weightRecord.adc = adc;
                weightRecord.timestamp = time;
                weightRecord.isStabilized = false;
                uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, weightRecord.clone());
            }
        } else if (cmd == 3) {
            // Status reply: result 3 reports state 1, result 4 reports state 0, and any other
            // result is dropped without an upload.
            int result = buffer.readByte();
            if (result == 3) {
                state = 1;
            } else if (result != 4) {
                return;
            }
            // Uploaded as a map with type 1 and the state, not as a MeasureData.
            HashMap<String, Object> map = new HashMap<>();
            map.put("type", 1);
            map.put("state", state);
            uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, map);
        } else if (cmd == 2) {
            // 历史数据
            int weight = buffer.readUnsignedShort();
            int adc = buffer.readUnsignedShort();
            int time = buffer.readInt();
            buffer.readByte();
            // History records are built in a FeatureConfig and uploaded directly, with no
            // stability checks, timers or body-composition values; only the adc gets the same
            // correction as live stable readings.
            FeatureConfig history = new FeatureConfig();
            history.bfaType = ICConstant.ICBFAType.ICBFATypeWLA07;
            history.kgScaleDivision = 0;
            history.lbScaleDivision = 4;
            history.electrodeCount = 4;
            history.precisionKg = 2;
            history.precisionStLb = 1;
            history.precisionLb = 1;
            history.weightG = weight * 10;
            double kg = weight / 100.0F;
            history.weightKg = kg;
            history.weightLb = BleUtils.kgToPoundsRounded(kg, 1);
            double lb = history.weightLb;
            history.weightSt = (int) (lb / 14.0);
            history.weightStLb = lb - history.weightSt * 14;
            history.weightKg = kg;
            history.adc = adc;
            history.time = time;
            double impedance = history.adc;
            // 阻抗修正
            if (impedance >= 1500.0) {
                history.adc = (impedance - 1000.0 + history.weightKg * 10.0 * -0.4) / 0.6 / 10.0;
            }
            history.bfaType = ICConstant.ICBFAType.ICBFATypeWLA07;
            uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, history);
        }
    }

    @Override
    public void onBleStateChanged(ICConstant.ICBleState state) {
        // Any Bluetooth state change ends the worker, whatever the new state is.
        finish();
    }

    @Override
    public void onConnectChanged(ICConstant.ICDeviceConnectState state, Exception error) {
        // Connected starts service discovery. Every other state first cancels the pending
        // stable-weight timer so it cannot fire after the worker ends, then finishes and reports
        // the disconnection.
        if (state == ICConstant.ICDeviceConnectState.ICDeviceConnectStateConnected) {
            discoverServices();
        } else {
            if (this.stableTimer != null) {
                this.stableTimer.cancel();
                this.stableTimer = null;
            }
            finish();
            uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeDisConnected, null);
        }
    }

    @Override
    public void onServicesDiscovered(List<String> services, Exception error) {
        // Only service FFF0 is explored, whatever services were found; error is not checked.
        discoverCharacteristics("0000FFF0-0000-1000-8000-00805F9B34FB");
    }

    @Override
    public void onCharacteristicsDiscovered(String service, List<BleCharacteristic> characteristics, Exception error) {
        // Notifications on FFF1 are requested, then after a 100 ms pause two profile and two
        // time-sync commands are queued. enqueue writes the first at once and the rest follow one
        // per onDataWritten. Connected is reported right after queuing, before those writes
        // complete.
        if (service.equalsIgnoreCase("0000FFF0-0000-1000-8000-00805F9B34FB")) {
            setNotify(true, "0000FFF0-0000-1000-8000-00805F9B34FB", "0000FFF1-0000-1000-8000-00805F9B34FB");
            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            sendUserProfile();
            sendUserProfile();
            sendTimeSync();
            sendTimeSync();
            uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeConnected, null);
        }
    }

    @Override
    public void onDataRead(byte[] data, String service, BleCharacteristic characteristic, Exception error) {
        // Only data from service FFF0 is parsed; the characteristic UUID is passed on, but parser
        // does not use it.
        if (service.equalsIgnoreCase("0000FFF0-0000-1000-8000-00805F9B34FB")) {
            parser(data, characteristic.uuid);
        }
    }

    @Override
    public void onNotifySet(String uuid, BleCharacteristic characteristic, Exception error) {
        super.onNotifySet(uuid, characteristic, error);
    }
}
