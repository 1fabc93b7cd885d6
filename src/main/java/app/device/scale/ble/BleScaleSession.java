/*
 * Runs a Bluetooth body-scale session that reads measurement packets from scan advertisements,
 * decodes them with the scale protocol and reports each reading as an upload event. onWorkerStart
 * resets the session flags, builds the protocol and starts scanning. onDeviceScanned cuts an
 * 8-byte packet from each advertisement and passes it to handlePacket, which dispatches each
 * decoded entry on its package_type. A measurement moves through live weight, then a stable weight
 * that arms a delayed upload, then impedance or scale-sent composition ending in one final upload,
 * and then left/right balance packets. The uploaded, measuring, currentRecord, lastRecord,
 * bodyFatRecord and timeoutTask fields carry this progress between packets, and a 206 or 174 entry
 * resets them for the next measurement.
 */
package app.device.scale.ble;

import event.report.AdvertisementData;
import app.ble.worker.BleWorker;
import device.config.BodyCenterData;
import device.config.MeasureData;
import app.bodyfat.util.DeviceLogger;
import app.bodyfat.util.BleUtils;
import app.bodyfat.util.BodyCompositionCalc;
import app.bodyfat.util.DelayedTask;
import cn.galvilio.icbleprotocol.ICBleProtocol;
import cn.galvilio.icbleprotocol.ICBleProtocolPacketData;
import cn.galvilio.icdevicemanager.model.other.ICConstant;
import cn.galvilio.icdevicemanager.notify.worker.ICWUploadEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Uses the base class's userInfo, mac and disconnecting fields and its upload, scan and finish
 * methods. userInfo must be set before packets arrive, because the weight, BMI and composition
 * steps read it without a null check.
 */
public class BleScaleSession extends BleWorker {
    /**
     * Built by onWorkerStart and used both to parse the raw advertisement bytes and to decode the
     * parsed payload. onWorkerStart must therefore run before any packet reaches onDeviceScanned
     * or handlePacket.
     */
    public ICBleProtocol protocol;
    public boolean calibrated;
    /**
     * Set by the first 202/170 stable-weight entry of a measurement and cleared by a 206/174
     * entry. While it is set, further 202/170 entries only restart the delayed upload, and the
     * balance branches use it to tell whether the final record is still owed.
     */
    public boolean measuring;
    // true: body composition is computed here from the impedance; false: the scale sends it
    public boolean firstPacket;
    /**
     * Set once the final stabilized record of a measurement has been sent. From then on, further
     * final uploads, 169 live weights and all 203/171 composition entries are blocked until a
     * 206/174 entry clears it.
     */
    public boolean uploaded;
    public ArrayList<BleWorker.Payload> pendingItems;
    // last weight record, used as reference for the balance data
    public MeasureData lastRecord;
    public boolean dataReady;
    public boolean unstable;
    public Integer sequenceNumber;
    /**
     * Latest temperature from a weight packet, copied into the temperature of every final upload.
     */
    public double lastTemperature;
    /**
     * The record being built for the current measurement. It is created on demand by 169, 202/170
     * and 206/174 entries, with bfaType copied from userInfo. Each final-upload path sets it to
     * null. Events are always sent with currentRecord.clone(), never with the field itself.
     */
    public MeasureData currentRecord;
    /**
     * Timer from startTimedUpload, or null when none is pending. Every cancel path in this class
     * also sets the field to null.
     */
    public DelayedTask timeoutTask;
    /**
     * Balance record. Each final-upload path creates a new one. A 164 or 196 stable balance entry
     * sets it to null, and so does a 206/174 reset. The balance branches act only while it is
     * non-null, so balance data is taken only after the measurement's final weight upload.
     */
    public BodyCenterData bodyFatRecord;
    public boolean started;

    /**
     * Cancels and drops any timer from startTimedUpload before the base class unregisters.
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
     * Resets every per-session flag and counter and builds a fresh scale-version protocol. Only
     * then does it report the connected event and start scanning, so the protocol exists before
     * the first scanned advertisement is parsed.
     */
    @Override
    public void onWorkerStart() {
        this.started = false;
        this.uploaded = false;
        this.unstable = false;
        this.dataReady = false;
        this.lastTemperature = 0.0d;
        this.pendingItems = new ArrayList<>();
        this.sequenceNumber = 0;
        this.calibrated = false;
        this.measuring = false;
        this.firstPacket = true;
        this.protocol = ICBleProtocol.create(ICBleProtocol.ICBleProtocolVer.ICBleProtocolVerScale);
        uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeConnected, null);
        beginScan();
    }

    /**
     * Sets the base class's disconnecting flag, stops scanning and finishes the worker.
     */
    @Override
    public void disconnect() {
        this.disconnecting = true;
        stopScan();
        finish();
    }


    /**
     * Handles one parsed packet. Error and verify-error statuses are logged, and an imperfect
     * status does nothing. A perfect packet is decoded into a list of entries, each dispatched on
     * package_type: 206/174 start a new measurement with live weight, 169 updates live weight, and
     * 202/170 record stable weight. 203/171 carry impedance or composition, 160/164/192/196 carry
     * balance data, and 16 sets firstPacket. 204 entries and unlisted types are skipped. Several
     * branches return, which also drops any later entries of the same packet.
     */
    public final void handlePacket(ICBleProtocolPacketData packetData, String advDeviceMac) {
        ICBleProtocolPacketData.ICBlePacketStatus status = packetData.status;
        if (status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusError) {
            DeviceLogger.error(mac, "packet data error");
        } else if (status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusPerfect) {
            // Decodes the whole payload from offset 0 into a list of maps. An empty list is logged
            // after the loop as a decode failure with the payload in hex.
            List<Map<String, Object>> protocolData = this.protocol.decode(packetData.payload, 0);
            for (Map<String, Object> next : protocolData) {
                // package_type is unboxed without a null check, so every decoded entry must carry
                // it. The log line below prints the whole decoded list once for each entry.
                Integer packageType = (Integer) next.get("package_type");
                DeviceLogger.info(mac, "decode data:%s", BleUtils.listToJson(protocolData));
                // A 204 entry fails this test and falls through with no action.
                if (packageType.intValue() != 204) {
                    // 206 and 174 skip to the reset branch at the end of this chain.
                    if (packageType.intValue() != 206 && packageType.intValue() != 174) {
                        if (packageType.intValue() == 169) {
                            // This entry is handled only until the measurement is uploaded. The
                            // return leaves handlePacket, dropping the rest of the decoded list.
                            // A missing record is created here, as in the 202/170 branch.
                            if (this.uploaded) {
                                return;
                            }
                            if (this.currentRecord == null) {
                                this.currentRecord = new MeasureData();
                                this.currentRecord.bfaType = this.userInfo.bfaType;
                            }
                            // 169 reads temperature unconditionally, unlike 202 and 206, which
                            // check has_temperature first. Each key must be present with the boxed
                            // type it is cast to, or the cast or unboxing throws.
                            double temperature = ((Double) next.get("temperature")).doubleValue();
                            double weightKg = ((Double) next.get("weight_kg")).doubleValue();
                            double weightLb = ((Double) next.get("weight_lb")).doubleValue();
                            Integer weightSt = (Integer) next.get("weight_st");
                            double weightStLb = ((Double) next.get("weight_st_lb")).doubleValue();
                            Integer weightG = (Integer) next.get("weight_g");
                            Integer kgDivision = (Integer) next.get("kg_scale_division");
                            Integer lbDivision = (Integer) next.get("lb_scale_division");
                            Integer precision = (Integer) next.get("precision");
                            // Temperature is stored on every 169 entry, but an event goes out
                            // below only when the weight moved.
                            this.lastTemperature = temperature;
                            this.currentRecord.temperature = this.lastTemperature;
                            // The threshold is about 0.0001 kg. For example, a stored 70.00 and an
                            // incoming 70.05 differ by 0.05, so the record is updated and a live
                            // event is sent; a second 70.05 sends nothing.
                            if (Math.abs(weightKg - this.currentRecord.weightKg) > 9.999999747378752E-5d) {
                                this.currentRecord.weightG = weightG;
                                this.currentRecord.kgScaleDivision = kgDivision;
                                this.currentRecord.lbScaleDivision = lbDivision;
                                this.currentRecord.precisionKg = precision;
                                // One packet precision feeds the kg, st-lb and lb precision
                                // fields. The balance branches later read the lb and st-lb values
                                // from lastRecord.
                                this.currentRecord.precisionStLb = precision;
                                this.currentRecord.precisionLb = precision;
                                this.currentRecord.weightKg = weightKg;
                                this.currentRecord.weightLb = weightLb;
                                this.currentRecord.weightSt = weightSt;
                                this.currentRecord.weightStLb = weightStLb;
                                // Live readings are marked unstable, and timestamps are whole
                                // seconds since the epoch.
                                this.currentRecord.isStabilized = false;
                                this.currentRecord.timestamp = System.currentTimeMillis() / 1000;
                                uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, this.currentRecord.clone());
                            }
                        } else if (packageType.intValue() != 202 && packageType.intValue() != 170) {
                            // 160 is the unstable left/right balance reading with kgScaleDivision
                            // 0.
                            if (packageType.intValue() == 160) {
                                // If a stable weight was recorded but the final record has not
                                // gone out, it is sent now. That call also creates bodyFatRecord,
                                // so the same entry's balance data is processed right after.
                                if (this.lastRecord != null && !this.uploaded && this.measuring) {
                                    uploadFinalRecord();
                                }
                                // Both must exist: bodyFatRecord appears only after a final
                                // upload, and lastRecord supplies the total weight that the right
                                // side is derived from.
                                if (this.bodyFatRecord != null && this.lastRecord != null) {
                                    // Every balance key is cast, and primitives are unboxed, so a
                                    // missing key or one of another type throws before any field
                                    // changes.
                                    double weightKgLeft = ((Double) next.get("weight_kg_l")).doubleValue();
                                    double weightLbLeft = ((Double) next.get("weight_lb_l")).doubleValue();
                                    int weightStLeft = ((Integer) next.get("weight_st_l")).intValue();
                                    double weightStLbLeft = ((Double) next.get("weight_st_lb_l")).doubleValue();
                                    double weightKgRight = ((Double) next.get("weight_kg_r")).doubleValue();
                                    double weightLbRight = ((Double) next.get("weight_lb_r")).doubleValue();
                                    int weightStRight = ((Integer) next.get("weight_st_r")).intValue();
                                    double weightStLbRight = ((Double) next.get("weight_st_lb_r")).doubleValue();
                                    int precision = ((Integer) next.get("precision")).intValue();
                                    int percentLeft = ((Integer) next.get("weight_percent_l")).intValue();
                                    int percentRight = ((Integer) next.get("weight_percent_r")).intValue();
                                    Integer weightGLeft = (Integer) next.get("weight_g_l");
                                    Integer weightGRight = (Integer) next.get("weight_g_r");
                                    Integer kgDivision = (Integer) next.get("kg_scale_division");
                                    Integer lbDivision = (Integer) next.get("lb_scale_division");
                                    // If the left weight is within 0.001 kg of the last one
                                    // stored, the entry is dropped. For example, 32.5004 against
                                    // 32.5000 differs by 0.0004. This return leaves handlePacket,
                                    // so later entries in the packet are skipped.
                                    if (Math.abs(weightKgLeft - this.bodyFatRecord.leftWeightKg) < 0.001d) {
                                        return;
                                    }
                                    // The right side is derived as total minus left, not taken
                                    // from the packet. For example, 70.0 - 32.5 = 37.5 kg.
                                    double weightDiff = this.lastRecord.weightKg - weightKgLeft;
                                    this.bodyFatRecord.isStabilized = false;
                                    this.bodyFatRecord.leftWeightG = weightGLeft;
                                    this.bodyFatRecord.rightWeightG = weightGRight;
                                    // kgScaleDivision is a fixed 0 in the 160/164 branches and 3
                                    // in the 192/196 branches. lbScaleDivision comes from the
                                    // weight record.
                                    this.bodyFatRecord.kgScaleDivision = 0;
                                    this.bodyFatRecord.lbScaleDivision = this.lastRecord.lbScaleDivision;
                                    this.bodyFatRecord.timestamp = System.currentTimeMillis() / 1000;
                                    this.bodyFatRecord.leftPercent = percentLeft;
                                    this.bodyFatRecord.rightPercent = percentRight;
                                    this.bodyFatRecord.leftWeightKg = weightKgLeft;
                                    this.bodyFatRecord.rightWeightKg = weightDiff;
                                    // lastRecord.precisionLb holds the packet precision copied in
                                    // the weight branch, and that value is what the conversion
                                    // receives.
                                    double convertedWeight = BleUtils.kgToPoundsRounded(weightKgLeft, this.lastRecord.precisionLb);
                                    // lastRecord.weightLb holds the total weight_lb of the measurement,
                                    // so remainder is total pounds minus the converted left
                                    // pounds, e.g. 154.4 - 71.6 = 82.8.
                                    double remainder = this.lastRecord.weightLb - convertedWeight;
                                    // splitWeight returns [whole stones, leftover pounds]. For
                                    // example, 82.8 gives [5, 12.8].
                                    List remainderParts = splitWeight(remainder);
                                    double remainderFrac = ((Double) remainderParts.get(1)).doubleValue();
                                    int remainderInt = ((Integer) remainderParts.get(0)).intValue();
                                    // For the left side, 71.6 gives [5, 1.6]: 71.6 / 14 truncates
                                    // to 5, and 71.6 - 70 = 1.6.
                                    List convertedParts = splitWeight(convertedWeight);
                                    double convertedFrac = ((Double) convertedParts.get(1)).doubleValue();
                                    int convertedInt = ((Integer) convertedParts.get(0)).intValue();
                                    // Right pounds are the remainder, so left plus right pounds
                                    // equal the measurement's total weightLb.
                                    this.bodyFatRecord.leftWeightLb = convertedWeight;
                                    this.bodyFatRecord.rightWeightLb = remainder;
                                    this.bodyFatRecord.leftWeightSt = convertedInt;
                                    this.bodyFatRecord.rightWeightSt = remainderInt;
                                    this.bodyFatRecord.leftWeightStLb = convertedFrac;
                                    this.bodyFatRecord.rightWeightStLb = remainderFrac;
                                    // The overall precision comes from this packet, while the lb
                                    // and st-lb precisions come from the weight record.
                                    this.bodyFatRecord.precision = precision;
                                    this.bodyFatRecord.precisionLb = this.lastRecord.precisionLb;
                                    this.bodyFatRecord.precisionStLb = this.lastRecord.precisionStLb;
                                    // bodyFatRecord stays set after this event, so further 160
                                    // entries keep updating it until a stable 164 or 196 arrives.
                                    uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, this.bodyFatRecord.clone());
                                }
                            } else if (packageType.intValue() == 164) {
                                // Same rule as in the 160 branch: a still-owed final record is
                                // sent first, which also opens bodyFatRecord.
                                if (this.lastRecord != null && !this.uploaded && this.measuring) {
                                    uploadFinalRecord();
                                }
                                if (this.bodyFatRecord != null && this.lastRecord != null) {
                                    double weightKgLeft = ((Double) next.get("weight_kg_l")).doubleValue();
                                    double weightLbLeft = ((Double) next.get("weight_lb_l")).doubleValue();
                                    int weightStLeft = ((Integer) next.get("weight_st_l")).intValue();
                                    double weightStLbLeft = ((Double) next.get("weight_st_lb_l")).doubleValue();
                                    double weightKgRight = ((Double) next.get("weight_kg_r")).doubleValue();
                                    double weightLbRight = ((Double) next.get("weight_lb_r")).doubleValue();
                                    int weightStRight = ((Integer) next.get("weight_st_r")).intValue();
                                    double weightStLbRight = ((Double) next.get("weight_st_lb_r")).doubleValue();
                                    int precision = ((Integer) next.get("precision")).intValue();
                                    int percentLeft = ((Integer) next.get("weight_percent_l")).intValue();
                                    int percentRight = ((Integer) next.get("weight_percent_r")).intValue();
                                    Integer weightGLeft = (Integer) next.get("weight_g_l");
                                    Integer weightGRight = (Integer) next.get("weight_g_r");
                                    Integer kgDivision = (Integer) next.get("kg_scale_division");
                                    Integer lbDivision = (Integer) next.get("lb_scale_division");
                                    // There is no 0.001 kg skip here, so a stable entry is always
                                    // reported, even when the left weight is unchanged.
                                    double weightDiff = this.lastRecord.weightKg - weightKgLeft;
                                    // The record is marked stable, unlike in 160 and 192.
                                    this.bodyFatRecord.isStabilized = true;
                                    this.bodyFatRecord.leftWeightG = weightGLeft;
                                    this.bodyFatRecord.rightWeightG = weightGRight;
                                    this.bodyFatRecord.kgScaleDivision = 0;
                                    this.bodyFatRecord.lbScaleDivision = this.lastRecord.lbScaleDivision;
                                    this.bodyFatRecord.timestamp = System.currentTimeMillis() / 1000;
                                    this.bodyFatRecord.leftPercent = percentLeft;
                                    this.bodyFatRecord.rightPercent = percentRight;
                                    this.bodyFatRecord.leftWeightKg = weightKgLeft;
                                    this.bodyFatRecord.rightWeightKg = weightDiff;
                                    double convertedWeight = BleUtils.kgToPoundsRounded(weightKgLeft, this.lastRecord.precisionLb);
                                    double remainder = this.lastRecord.weightLb - convertedWeight;
                                    List remainderParts = splitWeight(remainder);
                                    double remainderFrac = ((Double) remainderParts.get(1)).doubleValue();
                                    int remainderInt = ((Integer) remainderParts.get(0)).intValue();
                                    List convertedParts = splitWeight(convertedWeight);
                                    double convertedFrac = ((Double) convertedParts.get(1)).doubleValue();
                                    int convertedInt = ((Integer) convertedParts.get(0)).intValue();
                                    this.bodyFatRecord.leftWeightLb = convertedWeight;
                                    this.bodyFatRecord.rightWeightLb = remainder;
                                    this.bodyFatRecord.leftWeightSt = convertedInt;
                                    this.bodyFatRecord.rightWeightSt = remainderInt;
                                    this.bodyFatRecord.leftWeightStLb = convertedFrac;
                                    this.bodyFatRecord.rightWeightStLb = remainderFrac;
                                    this.bodyFatRecord.precision = precision;
                                    this.bodyFatRecord.precisionLb = this.lastRecord.precisionLb;
                                    this.bodyFatRecord.precisionStLb = this.lastRecord.precisionStLb;
                                    uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, this.bodyFatRecord.clone());
                                    // Clearing it ends balance reporting for this measurement.
                                    // Later 160/164/192/196 entries do nothing until another final
                                    // upload creates a new record.
                                    this.bodyFatRecord = null;
                                }
                            } else if (packageType.intValue() == 192) {
                                // Same rule: a still-owed final record is sent first.
                                if (this.lastRecord != null && !this.uploaded && this.measuring) {
                                    uploadFinalRecord();
                                }
                                if (this.bodyFatRecord != null && this.lastRecord != null) {
                                    double weightKgLeft = ((Double) next.get("weight_kg_l")).doubleValue();
                                    double weightLbLeft = ((Double) next.get("weight_lb_l")).doubleValue();
                                    int weightStLeft = ((Integer) next.get("weight_st_l")).intValue();
                                    double weightStLbLeft = ((Double) next.get("weight_st_lb_l")).doubleValue();
                                    double weightKgRight = ((Double) next.get("weight_kg_r")).doubleValue();
                                    double weightLbRight = ((Double) next.get("weight_lb_r")).doubleValue();
                                    int weightStRight = ((Integer) next.get("weight_st_r")).intValue();
                                    double weightStLbRight = ((Double) next.get("weight_st_lb_r")).doubleValue();
                                    int precision = ((Integer) next.get("precision")).intValue();
                                    int percentLeft = ((Integer) next.get("weight_percent_l")).intValue();
                                    int percentRight = ((Integer) next.get("weight_percent_r")).intValue();
                                    Integer weightGLeft = (Integer) next.get("weight_g_l");
                                    Integer weightGRight = (Integer) next.get("weight_g_r");
                                    Integer kgDivision = (Integer) next.get("kg_scale_division");
                                    Integer lbDivision = (Integer) next.get("lb_scale_division");
                                    // An unchanged left weight (within 0.001 kg) is skipped by
                                    // this condition rather than by a return, so later entries in
                                    // the packet are still processed.
                                    if (!(Math.abs(weightKgLeft - this.bodyFatRecord.leftWeightKg) < 0.001d)) {
                                        this.bodyFatRecord.isStabilized = false;
                                        double weightDiff = this.lastRecord.weightKg - weightKgLeft;
                                        this.bodyFatRecord.leftWeightG = weightGLeft;
                                        this.bodyFatRecord.rightWeightG = weightGRight;
                                        // Fixed division value used by the 192/196 branches.
                                        this.bodyFatRecord.kgScaleDivision = 3;
                                        this.bodyFatRecord.lbScaleDivision = this.lastRecord.lbScaleDivision;
                                        this.bodyFatRecord.timestamp = System.currentTimeMillis() / 1000;
                                        this.bodyFatRecord.leftPercent = percentLeft;
                                        this.bodyFatRecord.rightPercent = percentRight;
                                        this.bodyFatRecord.leftWeightKg = weightKgLeft;
                                        this.bodyFatRecord.rightWeightKg = weightDiff;
                                        // Conversion and stone split work as in the 160 branch:
                                        // total pounds minus the rounded left pounds gives the
                                        // right side.
                                        double convertedWeight = BleUtils.kgToPoundsRounded(weightKgLeft, this.lastRecord.precisionLb);
                                        double remainder = this.lastRecord.weightLb - convertedWeight;
                                        List remainderParts = splitWeight(remainder);
                                        double remainderFrac = ((Double) remainderParts.get(1)).doubleValue();
                                        int remainderInt = ((Integer) remainderParts.get(0)).intValue();
                                        List convertedParts = splitWeight(convertedWeight);
                                        double convertedFrac = ((Double) convertedParts.get(1)).doubleValue();
                                        int convertedInt = ((Integer) convertedParts.get(0)).intValue();
                                        this.bodyFatRecord.leftWeightLb = convertedWeight;
                                        this.bodyFatRecord.rightWeightLb = remainder;
                                        this.bodyFatRecord.leftWeightSt = convertedInt;
                                        this.bodyFatRecord.rightWeightSt = remainderInt;
                                        this.bodyFatRecord.leftWeightStLb = convertedFrac;
                                        this.bodyFatRecord.rightWeightStLb = remainderFrac;
                                        this.bodyFatRecord.precision = precision;
                                        this.bodyFatRecord.precisionLb = this.lastRecord.precisionLb;
                                        this.bodyFatRecord.precisionStLb = this.lastRecord.precisionStLb;
                                        uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, this.bodyFatRecord.clone());
                                    }
                                }
                            } else if (packageType.intValue() == 196) {
                                // Same rule: a still-owed final record is sent first.
                                if (this.lastRecord != null && !this.uploaded && this.measuring) {
                                    uploadFinalRecord();
                                }
                                if (this.bodyFatRecord != null && this.lastRecord != null) {
                                    double weightKgLeft = ((Double) next.get("weight_kg_l")).doubleValue();
                                    double weightLbLeft = ((Double) next.get("weight_lb_l")).doubleValue();
                                    int weightStLeft = ((Integer) next.get("weight_st_l")).intValue();
                                    double weightStLbLeft = ((Double) next.get("weight_st_lb_l")).doubleValue();
                                    double weightKgRight = ((Double) next.get("weight_kg_r")).doubleValue();
                                    double weightLbRight = ((Double) next.get("weight_lb_r")).doubleValue();
                                    int weightStRight = ((Integer) next.get("weight_st_r")).intValue();
                                    double weightStLbRight = ((Double) next.get("weight_st_lb_r")).doubleValue();
                                    int precision = ((Integer) next.get("precision")).intValue();
                                    int percentLeft = ((Integer) next.get("weight_percent_l")).intValue();
                                    int percentRight = ((Integer) next.get("weight_percent_r")).intValue();
                                    Integer weightGLeft = (Integer) next.get("weight_g_l");
                                    Integer weightGRight = (Integer) next.get("weight_g_r");
                                    Integer kgDivision = (Integer) next.get("kg_scale_division");
                                    Integer lbDivision = (Integer) next.get("lb_scale_division");
                                    double weightDiff = this.lastRecord.weightKg - weightKgLeft;
                                    // The record is marked stable.
                                    this.bodyFatRecord.isStabilized = true;
                                    this.bodyFatRecord.leftWeightG = weightGLeft;
                                    this.bodyFatRecord.rightWeightG = weightGRight;
                                    this.bodyFatRecord.kgScaleDivision = 3;
                                    this.bodyFatRecord.lbScaleDivision = this.lastRecord.lbScaleDivision;
                                    this.bodyFatRecord.timestamp = System.currentTimeMillis() / 1000;
                                    this.bodyFatRecord.leftPercent = percentLeft;
                                    this.bodyFatRecord.rightPercent = percentRight;
                                    this.bodyFatRecord.leftWeightKg = weightKgLeft;
                                    this.bodyFatRecord.rightWeightKg = weightDiff;
                                    double convertedWeight = BleUtils.kgToPoundsRounded(weightKgLeft, this.lastRecord.precisionLb);
                                    double remainder = this.lastRecord.weightLb - convertedWeight;
                                    List remainderParts = splitWeight(remainder);
                                    double remainderFrac = ((Double) remainderParts.get(1)).doubleValue();
                                    int remainderInt = ((Integer) remainderParts.get(0)).intValue();
                                    List convertedParts = splitWeight(convertedWeight);
                                    double convertedFrac = ((Double) convertedParts.get(1)).doubleValue();
                                    int convertedInt = ((Integer) convertedParts.get(0)).intValue();
                                    this.bodyFatRecord.leftWeightLb = convertedWeight;
                                    this.bodyFatRecord.rightWeightLb = remainder;
                                    this.bodyFatRecord.leftWeightSt = convertedInt;
                                    this.bodyFatRecord.rightWeightSt = remainderInt;
                                    this.bodyFatRecord.leftWeightStLb = convertedFrac;
                                    this.bodyFatRecord.rightWeightStLb = remainderFrac;
                                    this.bodyFatRecord.precision = precision;
                                    this.bodyFatRecord.precisionLb = this.lastRecord.precisionLb;
                                    this.bodyFatRecord.precisionStLb = this.lastRecord.precisionStLb;
                                    uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, this.bodyFatRecord.clone());
                                    // Ends balance handling for this measurement until the next
                                    // final upload.
                                    this.bodyFatRecord = null;
                                }
                            } else if (packageType.intValue() != 203 && packageType.intValue() != 171) {
                                if (packageType.intValue() == 16) {
                                    this.firstPacket = true;
                                }
                            } else if (!this.uploaded) {
                                // The inner type chooses the path: 253 or 40961 carry impedance,
                                // 254 carries one composition item, and 251 finishes without
                                // composition.
                                Integer dataType = (Integer) next.get("type");
                                Map<String, Object> data = (Map<String, Object>) next.get("data");
                                if (dataType.intValue() != 253 && dataType.intValue() != 40961) {
                                    if (dataType.intValue() == 254) {
                                        // Items are taken only when firstPacket is false and a
                                        // record exists.
                                        if (!this.firstPacket && this.currentRecord != null) {
                                            Integer itemType = (Integer) data.get("type");
                                            Integer state = (Integer) data.get("state");
                                            // Every item entry marks the record stable and
                                            // refreshes its temperature, even before the finishing
                                            // state arrives.
                                            this.currentRecord.isStabilized = true;
                                            this.currentRecord.temperature = this.lastTemperature;
                                            // Item type 0, or any type above 10, sets no field but
                                            // still reaches the state check below.
                                            if (itemType.intValue() != 0) {
                                                if (itemType.intValue() == 1) {
                                                    this.currentRecord.bmi = ((Double) data.get("bmi")).doubleValue();
                                                } else if (itemType.intValue() == 2) {
                                                    this.currentRecord.bodyFatPercent = ((Double) data.get("fatRate")).doubleValue();
                                                } else if (itemType.intValue() == 3) {
                                                    this.currentRecord.subcutaneousFatPercent = ((Double) data.get("subcutaneousFat")).doubleValue();
                                                } else if (itemType.intValue() == 4) {
                                                    this.currentRecord.visceralFat = ((Integer) data.get("visceralFat")).intValue();
                                                } else if (itemType.intValue() == 5) {
                                                    this.currentRecord.musclePercent = ((Double) data.get("muscle")).doubleValue();
                                                } else if (itemType.intValue() == 6) {
                                                    // bmr is stored as the boxed Integer, without
                                                    // unboxing.
                                                    this.currentRecord.bmr = (Integer) data.get("bmr");
                                                } else if (itemType.intValue() == 7) {
                                                    this.currentRecord.boneMass = ((Double) data.get("boneMass")).doubleValue();
                                                } else if (itemType.intValue() == 8) {
                                                    this.currentRecord.moisturePercent = ((Double) data.get("moisture")).doubleValue();
                                                } else if (itemType.intValue() == 9) {
                                                    this.currentRecord.physicalAge = ((Integer) data.get("physicalAge")).intValue();
                                                } else if (itemType.intValue() == 10) {
                                                    this.currentRecord.proteinPercent = ((Double) data.get("proteinRate")).doubleValue();
                                                }
                                            }
                                            // State 1 finishes the measurement. It cancels the
                                            // timer, marks it uploaded, stamps the time, sends a
                                            // clone, drops the record and opens a new
                                            // bodyFatRecord for balance data.
                                            if (state.intValue() == 1) {
                                                DelayedTask delayedTask = this.timeoutTask;
                                                if (delayedTask != null) {
                                                    delayedTask.cancel();
                                                    this.timeoutTask = null;
                                                }
                                                this.uploaded = true;
                                                this.currentRecord.timestamp = System.currentTimeMillis() / 1000;
                                                uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, this.currentRecord.clone());
                                                this.currentRecord = null;
                                                this.bodyFatRecord = new BodyCenterData();
                                            }
                                        }
                                    } else if (dataType.intValue() == 251 && !this.uploaded && !this.firstPacket && this.currentRecord != null) {
                                        DelayedTask delayedTask = this.timeoutTask;
                                        if (delayedTask != null) {
                                            delayedTask.cancel();
                                            this.timeoutTask = null;
                                        }
                                        Integer height = this.userInfo.height;
                                        double weight = this.currentRecord.weightKg;
                                        this.currentRecord.isStabilized = true;
                                        this.currentRecord.temperature = this.lastTemperature;
                                        this.currentRecord.timestamp = System.currentTimeMillis() / 1000;
                                        uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, this.currentRecord.clone());
                                        this.uploaded = true;
                                        this.currentRecord = null;
                                        // Opens balance handling, as every final-upload path does.
                                        this.bodyFatRecord = new BodyCenterData();
                                    }
                                } else if (this.currentRecord != null) {
                                    Integer state = (Integer) data.get("state");
                                    // State 1 carries an adc value, which must be present as a
                                    // Double.
                                    if (state.intValue() == 1) {
                                        double adc = ((Double) data.get("adc")).doubleValue();
                                        // The user's sex is passed as its enum ordinal. bfaType
                                        // and peopleType are likewise passed as ordinals to every
                                        // calculator.
                                        Integer sex = Integer.valueOf(this.userInfo.sex.ordinal());
                                        Integer height = this.userInfo.height;
                                        Integer age = this.userInfo.age;
                                        double weight = this.currentRecord.weightKg;
                                        // When firstPacket is true, composition is computed here
                                        // from the adc value and the user's profile.
                                        if (this.firstPacket) {
                                            // BMI is set even when adc is not positive, so it
                                            // stays on the record for a later upload.
                                            this.currentRecord.bmi = BodyCompositionCalc.computeBmi(weight, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                                            // Only a positive adc completes the measurement. With
                                            // 0 or less, only a log line is written; the record
                                            // stays open and any pending timer keeps running.
                                            if (adc > 0.0d) {
                                                cancelTimeout();
                                                this.currentRecord.isStabilized = true;
                                                this.currentRecord.temperature = this.lastTemperature;
                                                this.currentRecord.timestamp = System.currentTimeMillis() / 1000;
                                                this.currentRecord.adc = adc;
                                                this.currentRecord.bmi = BodyCompositionCalc.computeBmi(weight, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                                                // Every calculator receives the same inputs: adc, a
                                                // fixed 0.0 second value, then sex, age, weight,
                                                // height and the two ordinals.
                                                this.currentRecord.bodyFatPercent = BodyCompositionCalc.computeBodyFatPercent(adc, 0.0d, sex, age, weight, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                                                this.currentRecord.subcutaneousFatPercent = BodyCompositionCalc.computeSubcutaneousFatPercent(adc, 0.0d, sex, age, weight, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                                                this.currentRecord.visceralFat = BodyCompositionCalc.computeVisceralFat(adc, 0.0d, sex, age, weight, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                                                this.currentRecord.musclePercent = BodyCompositionCalc.computeMusclePercent(adc, 0.0d, sex, age, weight, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                                                this.currentRecord.bmr = BodyCompositionCalc.computeBmr(adc, 0.0d, sex, age, weight, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                                                this.currentRecord.boneMass = BodyCompositionCalc.computeBoneMass(adc, 0.0d, sex, age, weight, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                                                this.currentRecord.moisturePercent = BodyCompositionCalc.computeMoisturePercent(adc, 0.0d, sex, age, weight, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                                                this.currentRecord.physicalAge = BodyCompositionCalc.computePhysicalAge(adc, 0.0d, sex, age, weight, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal()).intValue();
                                                this.currentRecord.proteinPercent = BodyCompositionCalc.computeProteinPercent(adc, 0.0d, sex, age, weight, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                                                this.currentRecord.skeletalMusclePercent = BodyCompositionCalc.computeSkeletalMusclePercent(adc, 0.0d, sex, age, weight, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                                                // uploaded is set before the event goes out, and the
                                                // record is then dropped and bodyFatRecord opened,
                                                // as in the other final paths.
                                                this.uploaded = true;
                                                uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, this.currentRecord.clone());
                                                this.currentRecord = null;
                                                this.bodyFatRecord = new BodyCenterData();
                                            } else {
                                                DeviceLogger.info(mac, "imp...");
                                            }
                                        } else {
                                            // When firstPacket is false, adc is only kept on the
                                            // record, and composition is expected from 254
                                            // entries.
                                            this.currentRecord.adc = adc;
                                        }
                                    } else if (state.intValue() == 2 && !this.uploaded) {
                                        cancelTimeout();
                                        Integer height = this.userInfo.height;
                                        double weight = this.currentRecord.weightKg;
                                        this.currentRecord.isStabilized = true;
                                        this.currentRecord.temperature = this.lastTemperature;
                                        this.currentRecord.timestamp = System.currentTimeMillis() / 1000;
                                        this.currentRecord.bmi = BodyCompositionCalc.computeBmi(weight, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
                                        uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, this.currentRecord.clone());
                                        this.uploaded = true;
                                        this.currentRecord = null;
                                        this.bodyFatRecord = new BodyCenterData();
                                    }
                                }
                            }
                        } else {
                            // Once measuring, a repeated stable entry only re-arms the timer with
                            // a fresh snapshot. Its weights are not read, and the return drops the
                            // packet's remaining entries.
                            if (this.measuring) {
                                startTimedUpload();
                                return;
                            }
                            if (this.currentRecord == null) {
                                this.currentRecord = new MeasureData();
                                this.currentRecord.bfaType = this.userInfo.bfaType;
                            }
                            double weightKg = ((Double) next.get("weight_kg")).doubleValue();
                            double weightLb = ((Double) next.get("weight_lb")).doubleValue();
                            Integer weightSt = (Integer) next.get("weight_st");
                            double weightStLb = ((Double) next.get("weight_st_lb")).doubleValue();
                            Integer weightG = (Integer) next.get("weight_g");
                            Integer kgDivision = (Integer) next.get("kg_scale_division");
                            Integer lbDivision = (Integer) next.get("lb_scale_division");
                            Integer precision = (Integer) next.get("precision");
                            Integer hasTemperature = (Integer) next.get("has_temperature");
                            // measuring is always false at this point, so changed starts true. The
                            // first stable entry therefore always updates and uploads; the weight
                            // and temperature checks below can only add to that.
                            boolean changed = !this.measuring;
                            this.measuring = true;
                            if (packageType.intValue() == 202) {
                                if (Math.abs(weightKg - this.currentRecord.weightKg) > 9.999999747378752E-5d) {
                                    changed = true;
                                }
                                // Only 202 carries a temperature flag, and a 170 entry compares
                                // weight alone.
                                if (hasTemperature.intValue() == 1) {
                                    double temperature = ((Double) next.get("temperature")).doubleValue();
                                    // Temperature must move by more than 0.001. For example, 36.50
                                    // to 36.52 counts as a change, while 36.5000 to 36.5005 does
                                    // not.
                                    if (Math.abs(temperature - this.currentRecord.temperature) > 0.0010000000474974513d) {
                                        this.lastTemperature = temperature;
                                        this.currentRecord.temperature = temperature;
                                        changed = true;
                                    }
                                }
                            } else if (Math.abs(weightKg - this.currentRecord.weightKg) > 9.999999747378752E-5d) {
                                changed = true;
                            }
                            if (changed) {
                                this.currentRecord.weightG = weightG;
                                this.currentRecord.kgScaleDivision = kgDivision;
                                this.currentRecord.lbScaleDivision = lbDivision;
                                this.currentRecord.precisionKg = precision;
                                this.currentRecord.precisionStLb = precision;
                                this.currentRecord.precisionLb = precision;
                                this.currentRecord.weightKg = weightKg;
                                this.currentRecord.weightLb = weightLb;
                                this.currentRecord.weightSt = weightSt;
                                this.currentRecord.weightStLb = weightStLb;
                                // Aliases the record rather than copying it, so lastRecord keeps
                                // these totals after currentRecord is set to null.
                                this.lastRecord = this.currentRecord;
                                // isStabilized is not changed here, so this event carries whatever
                                // flag the record last had.
                                uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, this.currentRecord.clone());
                                // Arms the delayed final upload with a snapshot of this weight.
                                // Composition entries or a balance entry may complete the
                                // measurement first and cancel the timer.
                                startTimedUpload();
                            }
                        }
                    } else {
                        // If a measurement was running, its timer is cancelled. A record not yet
                        // finally uploaded is sent as stable before the reset.
                        if (this.measuring) {
                            cancelTimeout();
                            if (!this.uploaded) {
                                MeasureData record = this.currentRecord;
                                if (record != null) {
                                    record.isStabilized = true;
                                    record.temperature = this.lastTemperature;
                                    record.timestamp = System.currentTimeMillis() / 1000;
                                    uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, this.currentRecord.clone());
                                }
                            }
                            // The record is dropped even if it was already uploaded, so a fresh
                            // one is created below.
                            this.currentRecord = null;
                        }
                        // After this reset, the next 202/170 entry starts a new measurement, and
                        // balance entries are ignored until a new final upload.
                        this.uploaded = false;
                        this.measuring = false;
                        this.bodyFatRecord = null;
                        this.lastRecord = null;
                        // When no measurement was running, the existing record is kept.
                        // Consecutive 206/174 entries therefore keep comparing against the same
                        // record.
                        if (this.currentRecord == null) {
                            this.currentRecord = new MeasureData();
                            this.currentRecord.bfaType = this.userInfo.bfaType;
                        }
                        double weightKg = ((Double) next.get("weight_kg")).doubleValue();
                        double weightLb = ((Double) next.get("weight_lb")).doubleValue();
                        Integer weightSt = (Integer) next.get("weight_st");
                        double weightStLb = ((Double) next.get("weight_st_lb")).doubleValue();
                        Integer precision = (Integer) next.get("precision");
                        Integer weightG = (Integer) next.get("weight_g");
                        Integer kgDivision = (Integer) next.get("kg_scale_division");
                        Integer lbDivision = (Integer) next.get("lb_scale_division");
                        Integer hasTemperature = (Integer) next.get("has_temperature");
                        boolean changed;
                        // 206 also counts a temperature change. For example, an unchanged weight
                        // with 36.5 becoming 36.8 still sends an event.
                        if (packageType.intValue() == 206) {
                            changed = Math.abs(weightKg - this.currentRecord.weightKg) > 9.999999747378752E-5d;
                            if (hasTemperature.intValue() == 1) {
                                double temperature = ((Double) next.get("temperature")).doubleValue();
                                if (Math.abs(temperature - this.currentRecord.temperature) > 0.0010000000474974513d) {
                                    this.lastTemperature = temperature;
                                    this.currentRecord.temperature = this.lastTemperature;
                                    changed = true;
                                }
                            }
                        } else {
                            // 174 compares weight alone.
                            changed = Math.abs(weightKg - this.currentRecord.weightKg) > 9.999999747378752E-5d;
                        }
                        // Unchanged readings send nothing. Changed ones go out marked unstable.
                        if (changed) {
                            this.currentRecord.weightG = weightG;
                            this.currentRecord.kgScaleDivision = kgDivision;
                            this.currentRecord.lbScaleDivision = lbDivision;
                            this.currentRecord.precisionKg = precision;
                            this.currentRecord.precisionStLb = precision;
                            this.currentRecord.precisionLb = precision;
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
            }
            // An empty decode result is logged with the raw payload in hex.
            if (protocolData.size() == 0) {
                DeviceLogger.error(mac, "decode failed:%s", BleUtils.bytesToHex(packetData.payload));
            }
        } else if (status != ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusImperfect
                && status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusVerifyError) {
            DeviceLogger.error(mac, "verify data error");
        }
    }

    /**
     * Any Bluetooth state change finishes the worker, whatever the new state is.
     */
    @Override
    public void onBleStateChanged(ICConstant.ICBleState state) {
        finish();
    }

    /**
     * The only entry point for packets in this class, called for each scanned advertisement.
     */
    @Override
    public void onDeviceScanned(AdvertisementData info2Model) {
        byte[] payload = info2Model.payload;
        // At least 20 bytes are needed so the 8-byte window at offset 12 fits. A null or shorter
        // payload is ignored without a log line.
        if (payload != null && payload.length >= 12 + 8) {
            byte[] bArr = new byte[8];
            // copy payload bytes from index 12 to buffer at index 0, length 8
            System.arraycopy(payload, 12, bArr, 0, 8);
            // The parsed packet goes straight to handlePacket with a fixed second argument.
            handlePacket(protocol.parsePacket(bArr), "BM02");
        }
    }


    // Splits a value into whole multiples of 14 and the remainder
    public final List splitWeight(double d) {
        // The int cast truncates toward zero. For example, 82.8 gives 5 and 82.8 - 70 = 12.8,
        // while -3.0 gives 0 and -3.0. The list holds an Integer at index 0 and a Double at index
        // 1, which the balance branches cast back.
        int i = (int) (d / 14);
        ArrayList arrayList = new ArrayList();
        arrayList.add(Integer.valueOf(i));
        arrayList.add(Double.valueOf(d - (i * 14)));
        return arrayList;
    }


    /**
     * Does nothing and returns false once the measurement is uploaded. Each call cancels the
     * previous timer, so every repeated stable entry restarts the delay. The snapshot is built now
     * from a clone of currentRecord, marked stable, with the last temperature, BMI and the current
     * time. Values that change later are not in it, and currentRecord must be non-null.
     */
    public boolean startTimedUpload() {
        if (this.uploaded) {
            return false;
        }
        cancelTimeout();
        MeasureData measureData = this.currentRecord.clone();
        measureData.isStabilized = true;
        measureData.temperature = this.lastTemperature;
        Integer height = this.userInfo.height;
        measureData.bmi = BodyCompositionCalc.computeBmi(this.currentRecord.weightKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
        measureData.timestamp = System.currentTimeMillis() / 1000;
        // The snapshot and this session go to StableUploadTimeout, which runs when the 5000 delay
        // of the DelayedTask ends, unless the timer is cancelled first.
        this.timeoutTask = DelayedTask.create(5000, new StableUploadTimeout(this, measureData));
        this.timeoutTask.start();
        return true;
    }

    // 最终上传测量数据
    public void uploadFinalRecord() {
        // Builds the same snapshot as startTimedUpload but sends it at once, and does nothing once
        // uploaded. Marking the measurement uploaded, opening bodyFatRecord and dropping
        // currentRecord is the end-of-measurement step that enables balance handling.
        if (this.uploaded) {
            return;
        }
        cancelTimeout();
        // currentRecord must be non-null here; the balance branches call this only when lastRecord
        // exists and the measurement is running.
        MeasureData measureData = this.currentRecord.clone();
        measureData.isStabilized = true;
        measureData.temperature = this.lastTemperature;
        Integer height = this.userInfo.height;
        measureData.bmi = BodyCompositionCalc.computeBmi(this.currentRecord.weightKg, height, this.userInfo.bfaType.ordinal(), this.userInfo.peopleType.ordinal());
        measureData.timestamp = System.currentTimeMillis() / 1000;
        // uploaded is set before the event is sent.
        this.uploaded = true;
        uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, measureData);
        this.bodyFatRecord = new BodyCenterData();
        this.currentRecord = null;
    }

    /**
     * Each of these static accessors takes the session explicitly, writes the field and returns
     * the value written.
     */
    public static DelayedTask setTimeoutTask(BleScaleSession bleScaleSession, DelayedTask delayedTask) {
        bleScaleSession.timeoutTask = delayedTask;
        return delayedTask;
    }

    /**
     * Writes uploaded on the given session and returns the value written.
     */
    public static boolean setUploaded(BleScaleSession bleScaleSession, boolean uploaded) {
        bleScaleSession.uploaded = uploaded;
        return uploaded;
    }

    /**
     * Writes bodyFatRecord on the given session and returns the record written.
     */
    public static BodyCenterData setBodyFatRecord(BleScaleSession bleScaleSession, BodyCenterData bodyCenterData) {
        bleScaleSession.bodyFatRecord = bodyCenterData;
        return bodyCenterData;
    }

    /**
     * Returns the given session's pending timer, or null when none is set.
     */
    public static DelayedTask getTimeoutTask(BleScaleSession bleScaleSession) {
        return bleScaleSession.timeoutTask;
    }

    /**
     * Cancels and drops the pending timer. With no timer set, it does nothing, so callers need no
     * check of their own.
     */
    public void cancelTimeout() {
        DelayedTask delayedTask = this.timeoutTask;
        if (delayedTask != null) {
            delayedTask.cancel();
            this.timeoutTask = null;
        }
    }
}
