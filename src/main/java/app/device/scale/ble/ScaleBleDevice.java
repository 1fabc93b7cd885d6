/*
 * Drives one body-composition scale over Bluetooth LE and turns its packets into measurement
 * events; the scale is either a GATT peripheral on service FFB0 or a broadcast device read from
 * its advertisements. Outgoing user settings are encoded by the protocol codec into chunks and
 * sent one at a time through a queue that moves on with each write callback. Notifications and
 * advertisement payloads both go through handlePacket, which decodes each map by its package_type.
 * It carries one shared session (currentRecord, stableRecord, balanceRecord and the measuring and
 * finished flags) through weight, optional left/right balance, impedance and optional heart rate,
 * sending each stage through notifyStep as a clone. The connected path must run connect, service
 * discovery and characteristic discovery before the user-info write.
 */
package app.device.scale.ble;

import cn.galvilio.icbleprotocol.ICBleProtocol;
import cn.galvilio.icbleprotocol.ICBleProtocolPacketData;
import cn.galvilio.icdevicemanager.model.other.ICConstant;
import cn.galvilio.icdevicemanager.notify.ble.model.publish.ICBlePWriteDataModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUBaseModel;
import cn.galvilio.icdevicemanager.notify.setting.ICSettingPublishEvent;
import cn.galvilio.icdevicemanager.notify.worker.ICWUploadEvent;

import com.holtek.libHTBodyfat.HTBodyBasicInfo;
import com.holtek.libHTBodyfat.HTBodyResult;
import com.holtek.libHTBodyfat.HTBodyResultAllBody;
import com.holtek.libHTBodyfat.HTBodyResultTwoLegs;

import app.bodyfat.util.BleUtils;
import app.bodyfat.util.BodyCompositionCalc;
import app.bodyfat.util.DelayedTask;
import app.bodyfat.util.DeviceLogger;
import device.config.BodyCenterData;
import device.config.MeasureDetail;
import device.config.FeatureConfig;
import device.config.MeasureData;
import device.info.UserInfo;
import event.report.BleCharacteristic;
import event.report.AdvertisementData;
import icdevice.manager.task.event.worker.model.session.MeasureStepEvent;
import app.ble.worker.BleWorker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class ScaleBleDevice extends BleWorker {
    /**
     * Service that holds the write characteristic FFB1 and the notify characteristic FFB2 enabled
     * during setup; several methods repeat this UUID as a literal rather than using the constant,
     * so a change must be made in each place.
     */
    private static final String SERVICE_UUIDFFB0 = "0000FFB0-0000-1000-8000-00805F9B34FB";
    /**
     * Write characteristic whose properties, read during characteristic discovery, choose between
     * acknowledged and unacknowledged writes.
     */
    private static final String CHARACTER_UUIDFFB1 = "0000FFB1-0000-1000-8000-00805F9B34FB";
    public boolean resetFlag;
    /**
     * Packet codec for the A4 scale protocol, created anew in onWorkerStart; encode splits
     * outgoing maps into chunks, and parsePacket and decode check and unpack incoming bytes.
     */
    public ICBleProtocol protocol;
    /**
     * Pending outgoing payloads; the head payload is the one being written, and in acknowledged
     * mode it is removed only after the callback for its last chunk.
     */
    public ArrayList<BleWorker.Payload> writeQueue;
    /**
     * Index into the head payload's chunks of the chunk now in flight; it goes back to 0 whenever
     * a payload is removed or the queue empties.
     */
    public Integer writeIndex;
    /**
     * True while an acknowledged write is outstanding; addPayload starts a write only when this is
     * false and the queue was empty before the add.
     */
    public boolean writing;
    /**
     * Pending timeout; each live packet branch, a disconnect and unregister all cancel it and set
     * it to null.
     */
    public DelayedTask timeoutTask;
    /**
     * Live measurement of the current session; created by the first weight packet, filled with
     * weight, impedance, body composition and heart rate, and set to null once MeasureOver has
     * been sent.
     */
    public MeasureData currentRecord;
    /**
     * Left/right weight split; it is non-null only from a stable weight on a scale that reports
     * balance support until the stable center packet, and center packets are ignored while it is
     * null.
     */
    public BodyCenterData balanceRecord;
    /**
     * Snapshot taken when the weight first stabilises; it is the same object as currentRecord, and
     * the balance branches take the total weights and precisions from it.
     */
    public MeasureData stableRecord;
    /**
     * True from the first stable weight packet until an unstable one or a disconnect; while it is
     * set, further stable weight packets are dropped.
     */
    public boolean measuring;
    /**
     * Set once MeasureOver has been sent after impedance or heart rate; heart-rate packets are
     * ignored while it is true, and an unstable weight packet clears it.
     */
    public boolean finished;
    /**
     * Copied into the record's offset when impedance arrives; onWorkerStart sets it to 0.
     */
    public double pendingWeight;
    /**
     * Taken from the supportPh flag of the first stable weight packet; it decides whether a
     * balance stage follows the weight or the impedance stage is announced at once.
     */
    public boolean supportsPhase;
    /**
     * Refreshed from every weight packet; it decides whether the impedance result is followed by
     * HrStart or by MeasureOver.
     */
    public boolean supportsHr;
    /**
     * Starts true and is cleared by characteristic discovery; while it is false, addPayload writes
     * without acknowledgement and leaves writing and writeIndex alone.
     */
    public boolean useWriteWithResponse;

    /**
     * Resets all session and queue state so that a restarted worker keeps nothing from an earlier
     * run, then creates the codec. A broadcast scale has nothing to connect to, so it is reported
     * as connected at once and its data arrives through onDeviceScanned. Any other scale starts
     * the GATT chain of connect, onConnectChanged, onServicesDiscovered and
     * onCharacteristicsDiscovered.
     */
    @Override
    public void onWorkerStart() {
        resetFlag = false;
        measuring = false;
        finished = false;
        pendingWeight = 0.0D;
        supportsPhase = false;
        supportsHr = false;
        useWriteWithResponse = true;
        writing = false;
        writeQueue = new ArrayList<>();
        writeIndex = 0;
        // The protocol version is fixed, and each start gets a new codec instance.
        protocol = ICBleProtocol.create(ICBleProtocol.ICBleProtocolVer.ICBleProtocolVerScaleA4);
        AdvertisementData device = this.scanResult;
        if (device.communicationType == ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeBroadcast) {
            uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeConnected, null);
            beginScan();
        } else {
            connect();
        }
    }

    /**
     * Cancels the pending timeout first so it cannot fire on a worker that has been unregistered,
     * then lets the base class release the rest.
     */
    @Override
    public void unregister() {
        if (timeoutTask != null) {
            timeoutTask.cancel();
            timeoutTask = null;
        }
        super.unregister();
    }

    @Override
    public void disconnect() {
        AdvertisementData device = scanResult;
        // A broadcast scale has no GATT connection, so disconnecting means stopping the scan and
        // finishing the this.
        if (device.communicationType == ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeBroadcast) {
            disconnecting = true;
            stopScan();
            finish();
        } else {
            // Connected scales use the base-class disconnect.
            super.disconnect();
        }
    }

    /**
     * Combines the advertised protocol version with a bit that marks the connection type: OR 32
     * for connect-mode scales and OR 160 for all others. For protocol version 6 this gives 6 | 32
     * = 38 or 6 | 160 = 166. Because the bits are ORed rather than added, a version that already
     * has those bits set keeps them unchanged.
     */
    public final int getDeviceType() {
        AdvertisementData scanData = this.scanResult;
        if (scanData.communicationType == ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeConnect) {
            return scanData.protocolVersion | 32;
        } else {
            return scanData.protocolVersion | 160;
        }
    }

    /**
     * Builds the user-settings map and queues its encoded chunks; it runs at the end of
     * characteristic discovery and again when the unit setting changes. time is whole seconds
     * since the epoch cast to int. utc_offset is the zone's raw offset in milliseconds, which
     * under the TimeZone contract leaves out daylight saving. User slot 1 is always sent.
     */
    public final void sendUserInfo() {
        int nowSec = (int) (System.currentTimeMillis() / 1000L);
        int utcOffset = TimeZone.getDefault().getRawOffset();
        HashMap<String, Object> map = new HashMap<>();
        map.put("device_type", getDeviceType());
        map.put("time", nowSec);
        map.put("utc_offset", utcOffset);
        // The unit is sent as its numeric value, and handlePacket later compares the scale's
        // reported unit with the same enum.
        map.put("unit", this.userInfo.weightUnit.getValue());
        map.put("user_index", 1);
        map.put("height", this.userInfo.height);
        map.put("weight", this.userInfo.weight);
        // Sex is sent as 1 when the enum ordinal is 1 and as 2 for every other ordinal.
        int sex = 2;
        if (this.userInfo.sex.ordinal() == 1) {
            sex = 1;
        }

        map.put("sex", sex);
        map.put("age", this.userInfo.age);
        // Message type 1 carries these settings; a null or empty chunk list means nothing was
        // encoded, and nothing is queued.
        List chunks = protocol.encode(map, 1);
        if (chunks != null && chunks.size() > 0) {
            queuePackets(chunks);
        }
    }

    /**
     * Wraps a chunk list in a payload with status 0 and hands it to addPayload, which may start
     * sending it at once.
     */
    public final void queuePackets(List<byte[]> chunks) {
        Payload p = new Payload();
        p.status = 0;
        p.chunks = chunks;
        addPayload(p);
    }

    /**
     * Appends a payload and starts sending when that is allowed. In acknowledged mode the first
     * chunk goes out only if no write is in flight and the queue was empty before the add;
     * otherwise the payload waits for writeNextPacket. In unacknowledged mode the first chunk of
     * the head payload is written on every add. A null payload or one with no chunks is logged and
     * not queued.
     */
    public final void addPayload(Payload p) {
        if (p != null && p.chunks.size() != 0) {
            // Size before the add, so 0 means the new payload is now the head.
            Integer wasEmpty = writeQueue.size();
            writeQueue.add(p);
            if (useWriteWithResponse && !writing && wasEmpty == 0) {
                // A new head payload always starts at its first chunk.
                writeIndex = 0;
                List chunks = writeQueue.get(0).chunks;
                writing = true;
                writeData((byte[]) chunks.get(writeIndex), "0000FFB0-0000-1000-8000-00805F9B34FB", "0000FFB1-0000-1000-8000-00805F9B34FB", ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithResponse);
            } else if (!useWriteWithResponse) {
                writeData(writeQueue.get(0).chunks.get(0), "0000FFB0-0000-1000-8000-00805F9B34FB", "0000FFB1-0000-1000-8000-00805F9B34FB", ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithoutResponse);
            }

        } else {
            DeviceLogger.error(mac, "write data is empty");
        }
    }

    /**
     * Moves the queue on after a write callback. It steps to the next chunk of the head payload,
     * or, once past the last chunk, removes that payload and starts the next one at chunk 0. With
     * payload A of 2 chunks and B of 1 chunk, the callbacks send A1, then B0, then empty the queue
     * and leave writing false. Each write issued here is acknowledged, whatever
     * useWriteWithResponse holds.
     */
    public final void writeNextPacket() {
        if (writeQueue.size() == 0) {
            writeIndex = 0;
            writing = false;
        } else {
            writeIndex = writeIndex + 1;
            // Cleared here and set again only if another chunk is sent, so an empty queue leaves
            // writing false and the next addPayload can start a write.
            writing = false;
            List chunks = writeQueue.get(0).chunks;
            if (writeIndex >= chunks.size()) {
                writeIndex = 0;
                writeQueue.remove(0);
                // If the finished payload had a successor, that payload's first chunk is sent
                // next; otherwise chunks becomes null and nothing more is written.
                if (writeQueue.size() != 0) {
                    chunks = writeQueue.get(0).chunks;
                } else {
                    chunks = null;
                }
            }

            if (chunks != null) {
                writing = true;
                writeData((byte[]) chunks.get(writeIndex), "0000FFB0-0000-1000-8000-00805F9B34FB", "0000FFB1-0000-1000-8000-00805F9B34FB", ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithResponse);
            }

        }
    }

    /**
     * Every write callback moves the queue on; the error argument is not read, so a failed write
     * also goes on to the next chunk.
     */
    @Override
    public void onDataWritten(String serviceUuid, BleCharacteristic ch, Exception error) {
        writeNextPacket();
    }

    @Override
    public void onBleStateChanged(ICConstant.ICBleState icBleState) {
        // Any change in the Bluetooth adapter state ends the this.
        finish();
    }

    /**
     * On connect, the setup chain continues with service discovery. Any other state cancels the
     * timeout, clears measuring, finishes the worker and reports the disconnect; currentRecord,
     * stableRecord and balanceRecord are left as they are.
     */
    @Override
    public void onConnectChanged(ICConstant.ICDeviceConnectState icDeviceConnectState, Exception error) {
        if (icDeviceConnectState == ICConstant.ICDeviceConnectState.ICDeviceConnectStateConnected) {
            // Service discovery calls back into onServicesDiscovered, which continues the chain.
            this.discoverServices();
        } else {
            if (timeoutTask != null) {
                timeoutTask.cancel();
                timeoutTask = null;
            }

            measuring = false;
            finish();
            uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeDisConnected, null);
        }

    }

    /**
     * Asks only for the characteristics of service FFB0, whatever services were found; the error
     * argument is not read.
     */
    @Override
    public void onServicesDiscovered(List<String> services, Exception error) {
        this.discoverCharacteristics("0000FFB0-0000-1000-8000-00805F9B34FB");
    }

    /**
     * Last setup step for connected scales. It chooses the write type, enables notifications on
     * FFB2, waits 100 ms, sends the user info and only then reports the worker as connected.
     * Callbacks for other services do nothing, so the worker never reports connected if FFB0 is
     * not discovered.
     */
    @Override
    public void onCharacteristicsDiscovered(String serviceUuid, List<BleCharacteristic> characteristics, Exception error) {
        if (serviceUuid.equalsIgnoreCase(SERVICE_UUIDFFB0)) {
            // A write characteristic flagged as write-without-response switches to unacknowledged writes
            for (BleCharacteristic ch : characteristics) {
                if (ch.uuid.equalsIgnoreCase(CHARACTER_UUIDFFB1) && (ch.properties.intValue() & ICBleUBaseModel.ICBleCharacteristicProperty.ICBleCharacteristicPropertyWriteWithoutResponse.getValue()) == 1) {
                    useWriteWithResponse = false;
                    break;
                }
            }

            // Notifications on FFB2 of the same service are requested before the user-info write
            // below.
            setNotify(true, "0000FFB0-0000-1000-8000-00805F9B34FB", "0000FFB2-0000-1000-8000-00805F9B34FB");

            try {
                // The pause blocks the calling thread for 100 ms between the notification request
                // and the first write; an interrupt only prints the stack trace, and setup
                // continues.
                Thread.sleep(100L);
            } catch (InterruptedException interrupted) {
                interrupted.printStackTrace();
            }

            this.sendUserInfo();
            this.uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeConnected, null);
        }
    }

    /**
     * Packets from service FFB0 are parsed and passed on with the characteristic's UUID; the
     * incoming service UUID is upper-cased because the literal it is compared with is upper case.
     * Data from any other service is ignored.
     */
    @Override
    public void onDataRead(byte[] data, String serviceUuid, BleCharacteristic ch, Exception error) {
        String upperUuid = serviceUuid.toUpperCase();
        String serviceUuid1 = "0000FFB0-0000-1000-8000-00805F9B34FB";
        if (upperUuid.equals(serviceUuid1)) {
            ICBleProtocolPacketData packetData = protocol.parsePacket(data);
            this.handlePacket(packetData, ch.uuid);
        }

    }

    /**
     * For broadcast scales each advertisement payload takes the same parse and handlePacket path
     * as a notification, with "A" passed in place of a characteristic UUID; scans without a
     * payload are skipped.
     */
    @Override
    public void onDeviceScanned(AdvertisementData data) {
        byte[] advertData = data.payload;
        if (advertData != null) {
            ICBleProtocolPacketData packetData = protocol.parsePacket(advertData);
            this.handlePacket(packetData, "A");
        }

    }

    /**
     * Central dispatcher for parsed packets. Error and verify-error statuses are only logged, and
     * any status other than those and Perfect is ignored without a log. A perfect packet is
     * decoded into a list of maps, each handled by its package_type. A return inside a branch
     * leaves this method entirely, so any maps after it in the same list are not handled.
     */
    public final void handlePacket(ICBleProtocolPacketData packetData, String serviceUuid) {
        ICBleProtocolPacketData.ICBlePacketStatus type = packetData.status;
        if (type == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusError) {
            DeviceLogger.error(mac, "packet data error");
        } else if (type == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusPerfect) {
            List<Map<String, Object>> decodeData = protocol.decode(packetData.payload, 0);
            for (Map<String, Object> resultMap : decodeData) {
                // Every key read in a branch must be present, because unboxing a missing value
                // throws NullPointerException, and this includes package_type itself in the
                // comparisons below.
                Integer pt = (Integer) resultMap.get("package_type");
                DeviceLogger.info(mac, "decode data:%s", BleUtils.listToJson(decodeData));
                // State 0 marks a changing weight and any other state a stable one; both branches
                // update the record and keep the user's unit in step with the scale's unit.
                if (pt == 165) {
                    // weight data
                    int state = (Integer) resultMap.get("state");
                    int dcj = (Integer) resultMap.get("dianji");
                    ((Integer) resultMap.get("supportZx")).intValue();
                    int supportPh = (Integer) resultMap.get("supportPh");
                    int supportHr = (Integer) resultMap.get("supportHr");
                    int unit = (Integer) resultMap.get("unit");
                    int precision_lb = (Integer) resultMap.get("precision_lb");
                    int precision_kg = (Integer) resultMap.get("precision_kg");
                    double weight_st_lb = (Double) resultMap.get("weight_st_lb");
                    int weight_st = (Integer) resultMap.get("weight_st");
                    double weight_lb = (Double) resultMap.get("weight_lb");
                    int weight_g = (Integer) resultMap.get("weight_g");
                    double weight = (Double) resultMap.get("weight_kg");
                    int kg_scale_division = (Integer) resultMap.get("kg_scale_division");
                    int lb_scale_division = (Integer) resultMap.get("lb_scale_division");
                    ((Integer) resultMap.get("has_temperature")).intValue();
                    // Heart-rate support is refreshed from every weight packet, before the branch
                    // on state.
                    supportsHr = supportHr == 1;
                    if (state == 0) {
                        // An unstable weight that arrives while a session is still measuring means
                        // a new weighing has begun, so the old record is closed as stabilized and
                        // sent as MeasureOver before the state is reset.
                        if (measuring) {
                            if (timeoutTask != null) {
                                timeoutTask.cancel();
                                timeoutTask = null;
                            }

                            if (currentRecord != null) {
                                currentRecord.isStabilized = true;
                                notifyStep(ICConstant.ICMeasureStep.ICMeasureStepMeasureOver, currentRecord.clone());
                                currentRecord = null;
                            }
                        }

                        // All session flags and the balance snapshot are reset for the new
                        // weighing; if the record was closed above, currentRecord is null here and
                        // a new one is made with the user's body-fat type.
                        finished = false;
                        measuring = false;
                        balanceRecord = null;
                        stableRecord = null;
                        if (currentRecord == null) {
                            currentRecord = new MeasureData();
                            currentRecord.bfaType = userInfo.bfaType;
                        }

                        // When the scale reports a unit different from the user's, the user info
                        // is updated and the new unit is sent as an upload-data event with type 1.
                        ICConstant.ICWeightUnit newUnit = ICConstant.ICWeightUnit.fromValue(unit);
                        UserInfo info = this.userInfo;
                        if (newUnit != info.weightUnit) {
                            info.weightUnit = newUnit;
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("unit", unit);
                            map.put("type", 1);
                            uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, map);
                        }

                        // Readings within about 0.0001 kg of the stored weight count as unchanged,
                        // so repeated identical packets send no event; for example, 65.30 after
                        // 65.30 is skipped, while 65.40 after 65.30 is sent. Heart-rate support is
                        // copied either way.
                        boolean changed = Math.abs(weight - currentRecord.weightKg) > 9.999999747378752E-5D;
                        currentRecord.supportsHeartRate = supportHr == 1;
                        if (changed) {
                            currentRecord.kgScaleDivision = kg_scale_division;
                            currentRecord.lbScaleDivision = lb_scale_division;
                            // A dianji value of 1 maps to 8 electrodes and any other value to 4.
                            currentRecord.electrodeCount = dcj == 1 ? 8 : 4;
                            currentRecord.precisionKg = precision_kg;
                            // The lb precision is also used as the st:lb precision.
                            currentRecord.precisionStLb = precision_lb;
                            currentRecord.precisionLb = precision_lb;
                            currentRecord.weightG = weight_g;
                            currentRecord.weightKg = weight;
                            currentRecord.weightLb = weight_lb;
                            currentRecord.weightSt = weight_st;
                            currentRecord.weightStLb = weight_st_lb;
                            // The timestamp is in whole seconds and is refreshed only when the
                            // weight has changed.
                            currentRecord.timestamp = System.currentTimeMillis() / 1000L;
                            currentRecord.isStabilized = false;
                            notifyStep(ICConstant.ICMeasureStep.ICMeasureStepMeasureWeightData, currentRecord.clone());
                        }
                    } else {
                        // Stable weight: the unit is synced before the measuring check, so a
                        // repeat packet that is dropped below can still report a unit change.
                        ICConstant.ICWeightUnit newUnit = ICConstant.ICWeightUnit.fromValue(unit);
                        UserInfo info = this.userInfo;
                        if (newUnit != info.weightUnit) {
                            info.weightUnit = newUnit;
                            HashMap<String, Object> param = new HashMap<>();
                            param.put("unit", unit);
                            param.put("type", 1);
                            uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, param);
                        }

                        // Only the first stable packet of a session is used; later ones return
                        // here until an unstable packet clears measuring.
                        if (measuring) {
                            return;
                        }

                        // A stable packet with no unstable one before it still gets a record.
                        if (currentRecord == null) {
                            currentRecord = new MeasureData();
                            currentRecord.bfaType = userInfo.bfaType;
                        }

                        // The return above leaves measuring false at this point, so changed starts
                        // true and the first stable packet is always reported, even when its
                        // weight equals the stored one.
                        boolean changed = !measuring;
                        measuring = true;
                        if (Math.abs(weight - currentRecord.weightKg) > 9.999999747378752E-5D) {
                            changed = true;
                        }
                        currentRecord.supportsHeartRate = supportHr == 1;
                        supportsPhase = supportPh == 1;
                        if (changed) {
                            // The fields are filled as in the unstable branch, but the timestamp
                            // is not touched and isStabilized is true.
                            currentRecord.isStabilized = true;
                            currentRecord.kgScaleDivision = kg_scale_division;
                            currentRecord.lbScaleDivision = lb_scale_division;
                            currentRecord.electrodeCount = dcj == 1 ? 8 : 4;
                            currentRecord.precisionKg = precision_kg;
                            currentRecord.precisionStLb = precision_lb;
                            currentRecord.precisionLb = precision_lb;
                            currentRecord.weightG = weight_g;
                            currentRecord.weightKg = weight;
                            currentRecord.weightLb = weight_lb;
                            currentRecord.weightSt = weight_st;
                            currentRecord.weightStLb = weight_st_lb;
                            notifyStep(ICConstant.ICMeasureStep.ICMeasureStepMeasureWeightData, currentRecord.clone());
                            // stableRecord now refers to the same object as currentRecord, so
                            // later changes to currentRecord are visible through it.
                            stableRecord = currentRecord;
                            // With balance support, an empty balance record opens the balance
                            // stage and AdcStart waits for the stable center packet; without it,
                            // AdcStart is sent right away.
                            if (supportsPhase) {
                                balanceRecord = new BodyCenterData();
                            } else {
                                notifyStep(ICConstant.ICMeasureStep.ICMeasureStepAdcStart, stableRecord.clone());
                            }
                        }
                    }
                } else if (pt == 160) {
                    // center of gravity data, still changing
                    double weightLeft = (Double) resultMap.get("weight_kg_l");
                    ((Double) resultMap.get("weight_lb_l")).doubleValue();
                    ((Integer) resultMap.get("weight_st_l")).intValue();
                    ((Double) resultMap.get("weight_st_lb_l")).doubleValue();
                    ((Double) resultMap.get("weight_kg_r")).doubleValue();
                    ((Double) resultMap.get("weight_lb_r")).doubleValue();
                    ((Integer) resultMap.get("weight_st_r")).intValue();
                    ((Double) resultMap.get("weight_st_lb_r")).doubleValue();
                    int precision = (Integer) resultMap.get("precision");
                    int percentLeft = (Integer) resultMap.get("weight_percent_l");
                    int percentRight = (Integer) resultMap.get("weight_percent_r");
                    int weight_g_l = (Integer) resultMap.get("weight_g_l");
                    int weight_g_r = (Integer) resultMap.get("weight_g_r");
                    ((Integer) resultMap.get("kg_scale_division")).intValue();
                    ((Integer) resultMap.get("lb_scale_division")).intValue();
                    // Every center packet cancels the timeout, even one that is ignored below.
                    if (timeoutTask != null) {
                        timeoutTask.cancel();
                        timeoutTask = null;
                    }

                    // Center packets count only during the balance stage, which needs both an open
                    // balance record and the stable weight snapshot.
                    if (balanceRecord != null && stableRecord != null) {
                        // A left weight within 0.001 kg of the last one reported is ignored, and
                        // because this is a return it also ends handlePacket.
                        if (Math.abs(weightLeft - balanceRecord.leftWeightKg) < 0.001D) {
                            return;
                        }

                        // Only the left side's kg value is taken from the packet; the right side
                        // is the stable total minus the left, so the two always add up to the
                        // stable weight. With 70.0 kg in total and 33.5 kg on the left, the right
                        // side is 36.5 kg.
                        double weightRight = stableRecord.weightKg - weightLeft;
                        balanceRecord.leftWeightG = weight_g_l;
                        balanceRecord.rightWeightG = weight_g_r;
                        // This packet type reports a kg scale division of 0, while the lb division
                        // is copied from the stable record.
                        balanceRecord.kgScaleDivision = 0;
                        balanceRecord.lbScaleDivision = stableRecord.lbScaleDivision;
                        balanceRecord.isStabilized = false;
                        balanceRecord.timestamp = System.currentTimeMillis() / 1000L;
                        balanceRecord.leftPercent = percentLeft;
                        balanceRecord.rightPercent = percentRight;
                        balanceRecord.leftWeightKg = weightLeft;
                        balanceRecord.rightWeightKg = weightRight;
                        // Left pounds are converted from kg at the stable record's lb precision,
                        // and right pounds are the stable pound total minus that, so the lb values
                        // also add up to the total.
                        double leftLb = BleUtils.kgToPoundsRounded(weightLeft, stableRecord.precisionLb);
                        double rightLb = stableRecord.weightLb - leftLb;
                        // splitWeight returns whole stones first and the remaining pounds second,
                        // for each side.
                        List rightSt = splitWeight(rightLb);
                        int wss_r = (Integer) rightSt.get(0);
                        double rightStLb = (Double) rightSt.get(1);
                        List leftSt = splitWeight(leftLb);
                        int wss_l = (Integer) leftSt.get(0);
                        double leftStLb = (Double) leftSt.get(1);
                        balanceRecord.leftWeightLb = leftLb;
                        balanceRecord.rightWeightLb = rightLb;
                        balanceRecord.leftWeightSt = wss_l;
                        balanceRecord.rightWeightSt = wss_r;
                        balanceRecord.leftWeightStLb = leftStLb;
                        balanceRecord.rightWeightStLb = rightStLb;
                        // The center precision comes from the packet, while the lb and st:lb
                        // precisions come from the stable record.
                        balanceRecord.precision = precision;
                        balanceRecord.precisionLb = stableRecord.precisionLb;
                        balanceRecord.precisionStLb = stableRecord.precisionStLb;
                        // Each changing update sends a clone and keeps the balance record open for
                        // the next packet.
                        notifyStep(ICConstant.ICMeasureStep.ICMeasureStepMeasureCenterData, balanceRecord.clone());
                    }
                } else if (pt == 164) {
                    // center of gravity data, stable
                    double weightLeft = (Double) resultMap.get("weight_kg_l");
                    ((Double) resultMap.get("weight_lb_l")).doubleValue();
                    ((Integer) resultMap.get("weight_st_l")).intValue();
                    ((Double) resultMap.get("weight_st_lb_l")).doubleValue();
                    ((Double) resultMap.get("weight_kg_r")).doubleValue();
                    ((Double) resultMap.get("weight_lb_r")).doubleValue();
                    ((Integer) resultMap.get("weight_st_r")).intValue();
                    ((Double) resultMap.get("weight_st_lb_r")).doubleValue();
                    int precision = (Integer) resultMap.get("precision");
                    int percentLeft = (Integer) resultMap.get("weight_percent_l");
                    int percentRight = (Integer) resultMap.get("weight_percent_r");
                    int weight_g_l = (Integer) resultMap.get("weight_g_l");
                    int weight_g_r = (Integer) resultMap.get("weight_g_r");
                    ((Integer) resultMap.get("kg_scale_division")).intValue();
                    ((Integer) resultMap.get("lb_scale_division")).intValue();
                    if (timeoutTask != null) {
                        timeoutTask.cancel();
                        timeoutTask = null;
                    }

                    // Unlike the changing packet, this one has no small-change filter, so a stable
                    // center packet is always reported while the balance stage is open.
                    if (balanceRecord != null && stableRecord != null) {
                        double weightRight = stableRecord.weightKg - weightLeft;
                        balanceRecord.leftWeightG = weight_g_l;
                        balanceRecord.rightWeightG = weight_g_r;
                        balanceRecord.kgScaleDivision = 0;
                        balanceRecord.lbScaleDivision = stableRecord.lbScaleDivision;
                        balanceRecord.isStabilized = true;
                        balanceRecord.timestamp = System.currentTimeMillis() / 1000L;
                        balanceRecord.leftPercent = percentLeft;
                        balanceRecord.rightPercent = percentRight;
                        balanceRecord.leftWeightKg = weightLeft;
                        balanceRecord.rightWeightKg = weightRight;
                        double leftLb = BleUtils.kgToPoundsRounded(weightLeft, stableRecord.precisionLb);
                        double rightLb = stableRecord.weightLb - leftLb;
                        List rightSt = splitWeight(rightLb);
                        int success_step = (Integer) rightSt.get(0);
                        double rightStLb = (Double) rightSt.get(1);
                        List leftSt = splitWeight(leftLb);
                        int successLeft = (Integer) leftSt.get(0);
                        double leftStLb = (Double) leftSt.get(1);
                        balanceRecord.leftWeightLb = leftLb;
                        balanceRecord.rightWeightLb = rightLb;
                        balanceRecord.leftWeightSt = successLeft;
                        balanceRecord.rightWeightSt = success_step;
                        balanceRecord.leftWeightStLb = leftStLb;
                        balanceRecord.rightWeightStLb = rightStLb;
                        balanceRecord.precision = precision;
                        balanceRecord.precisionLb = stableRecord.precisionLb;
                        balanceRecord.precisionStLb = stableRecord.precisionStLb;
                        notifyStep(ICConstant.ICMeasureStep.ICMeasureStepMeasureCenterData, balanceRecord.clone());
                        // Clearing the balance record closes the balance stage, so later center
                        // packets are ignored, and the impedance stage is then announced with the
                        // current record.
                        balanceRecord = null;
                        notifyStep(ICConstant.ICMeasureStep.ICMeasureStepAdcStart, currentRecord.clone());
                    }
                } else if (pt == 192) {
                    // Handled the same way as the changing center packet, except that the reported
                    // kg scale division is 3.
                    double weightLeft = (Double) resultMap.get("weight_kg_l");
                    ((Double) resultMap.get("weight_lb_l")).doubleValue();
                    ((Integer) resultMap.get("weight_st_l")).intValue();
                    ((Double) resultMap.get("weight_st_lb_l")).doubleValue();
                    ((Double) resultMap.get("weight_kg_r")).doubleValue();
                    ((Double) resultMap.get("weight_lb_r")).doubleValue();
                    ((Integer) resultMap.get("weight_st_r")).intValue();
                    ((Double) resultMap.get("weight_st_lb_r")).doubleValue();
                    int precision = (Integer) resultMap.get("precision");
                    int percentLeft = (Integer) resultMap.get("weight_percent_l");
                    int percentRight = (Integer) resultMap.get("weight_percent_r");
                    int weight_g_l = (Integer) resultMap.get("weight_g_l");
                    int weight_g_r = (Integer) resultMap.get("weight_g_r");
                    ((Integer) resultMap.get("kg_scale_division")).intValue();
                    ((Integer) resultMap.get("lb_scale_division")).intValue();
                    if (timeoutTask != null) {
                        timeoutTask.cancel();
                        timeoutTask = null;
                    }

                    if (balanceRecord != null && stableRecord != null) {
                        if (Math.abs(weightLeft - balanceRecord.leftWeightKg) < 0.001D) {
                            return;
                        }

                        double weightRight = stableRecord.weightKg - weightLeft;
                        balanceRecord.leftWeightG = weight_g_l;
                        balanceRecord.rightWeightG = weight_g_r;
                        balanceRecord.kgScaleDivision = 3;
                        balanceRecord.lbScaleDivision = stableRecord.lbScaleDivision;
                        balanceRecord.isStabilized = false;
                        balanceRecord.timestamp = System.currentTimeMillis() / 1000L;
                        balanceRecord.leftPercent = percentLeft;
                        balanceRecord.rightPercent = percentRight;
                        balanceRecord.leftWeightKg = weightLeft;
                        balanceRecord.rightWeightKg = weightRight;
                        double leftLb = BleUtils.kgToPoundsRounded(weightLeft, stableRecord.precisionLb);
                        double rightLb = stableRecord.weightLb - leftLb;
                        List rightSt = splitWeight(rightLb);
                        int wss_r = (Integer) rightSt.get(0);
                        double rightStLb = (Double) rightSt.get(1);
                        List leftSt = splitWeight(leftLb);
                        int wss_l = (Integer) leftSt.get(0);
                        double leftStLb = (Double) leftSt.get(1);
                        balanceRecord.leftWeightLb = leftLb;
                        balanceRecord.rightWeightLb = rightLb;
                        balanceRecord.leftWeightSt = wss_l;
                        balanceRecord.rightWeightSt = wss_r;
                        balanceRecord.leftWeightStLb = leftStLb;
                        balanceRecord.rightWeightStLb = rightStLb;
                        balanceRecord.precision = precision;
                        balanceRecord.precisionLb = stableRecord.precisionLb;
                        balanceRecord.precisionStLb = stableRecord.precisionStLb;
                        notifyStep(ICConstant.ICMeasureStep.ICMeasureStepMeasureCenterData, balanceRecord.clone());
                    }
                } else if (pt == 196) {
                    // Handled the same way as the stable center packet, except that the reported
                    // kg scale division is 3.
                    double weightLeft = (Double) resultMap.get("weight_kg_l");
                    ((Double) resultMap.get("weight_lb_l")).doubleValue();
                    ((Integer) resultMap.get("weight_st_l")).intValue();
                    ((Double) resultMap.get("weight_st_lb_l")).doubleValue();
                    ((Double) resultMap.get("weight_kg_r")).doubleValue();
                    ((Double) resultMap.get("weight_lb_r")).doubleValue();
                    ((Integer) resultMap.get("weight_st_r")).intValue();
                    ((Double) resultMap.get("weight_st_lb_r")).doubleValue();
                    int precision = (Integer) resultMap.get("precision");
                    int percentLeft = (Integer) resultMap.get("weight_percent_l");
                    int percentRight = (Integer) resultMap.get("weight_percent_r");
                    int weight_g_l = (Integer) resultMap.get("weight_g_l");
                    int weight_g_r = (Integer) resultMap.get("weight_g_r");
                    ((Integer) resultMap.get("kg_scale_division")).intValue();
                    ((Integer) resultMap.get("lb_scale_division")).intValue();
                    if (timeoutTask != null) {
                        timeoutTask.cancel();
                        timeoutTask = null;
                    }

                    if (balanceRecord != null && stableRecord != null) {
                        double weightRight = stableRecord.weightKg - weightLeft;
                        balanceRecord.leftWeightG = weight_g_l;
                        balanceRecord.rightWeightG = weight_g_r;
                        balanceRecord.kgScaleDivision = 3;
                        balanceRecord.lbScaleDivision = stableRecord.lbScaleDivision;
                        balanceRecord.isStabilized = true;
                        balanceRecord.timestamp = System.currentTimeMillis() / 1000L;
                        balanceRecord.leftPercent = percentLeft;
                        balanceRecord.rightPercent = percentRight;
                        balanceRecord.leftWeightKg = weightLeft;
                        balanceRecord.rightWeightKg = weightRight;
                        double leftLb = BleUtils.kgToPoundsRounded(weightLeft, stableRecord.precisionLb);
                        double rightLb = stableRecord.weightLb - leftLb;
                        List rightSt = splitWeight(rightLb);
                        int success_step = (Integer) rightSt.get(0);
                        double rightStLb = (Double) rightSt.get(1);
                        List leftSt = splitWeight(leftLb);
                        int successLeft = (Integer) leftSt.get(0);
                        double leftStLb = (Double) leftSt.get(1);
                        balanceRecord.leftWeightLb = leftLb;
                        balanceRecord.rightWeightLb = rightLb;
                        balanceRecord.leftWeightSt = successLeft;
                        balanceRecord.rightWeightSt = success_step;
                        balanceRecord.leftWeightStLb = leftStLb;
                        balanceRecord.rightWeightStLb = rightStLb;
                        balanceRecord.precision = precision;
                        balanceRecord.precisionLb = stableRecord.precisionLb;
                        balanceRecord.precisionStLb = stableRecord.precisionStLb;
                        notifyStep(ICConstant.ICMeasureStep.ICMeasureStepMeasureCenterData, balanceRecord.clone());
                        balanceRecord = null;
                        notifyStep(ICConstant.ICMeasureStep.ICMeasureStepAdcStart, currentRecord.clone());
                    }
                } else if (pt == 166) {
                    // impedance data, body composition is calculated from it
                    List list = (List) resultMap.get("adcs");
                    int unit = (Integer) resultMap.get("unit");
                    int deviceType = (Integer) resultMap.get("device_type");
                    // The impedance packet carries its own unit and device type, and this device
                    // type, not getDeviceType, picks the calculation path below.
                    if (timeoutTask != null) {
                        timeoutTask.cancel();
                        timeoutTask = null;
                    }

                    // The unit is synced as in the weight branch, and this happens even when there
                    // is no weight record.
                    ICConstant.ICWeightUnit newUnit = ICConstant.ICWeightUnit.fromValue(unit);
                    UserInfo info = this.userInfo;
                    if (newUnit != info.weightUnit) {
                        info.weightUnit = newUnit;
                        HashMap<String, Object> unitParam = new HashMap<>();
                        unitParam.put("unit", unit);
                        unitParam.put("type", 1);
                        uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, unitParam);
                    }

                    // Impedance without a weight record cannot be used and is only logged.
                    if (currentRecord != null) {
                        // Five values are a whole-body reading, with the total at index 4 and four
                        // parts at indexes 0 to 3; a single value is the total alone; any other
                        // count leaves the stored impedances unchanged.
                        if (list.size() == 5) {
                            currentRecord.adc = (Double) list.get(4);
                            currentRecord.adcPart0 = (Double) list.get(0);
                            currentRecord.adcPart1 = (Double) list.get(1);
                            currentRecord.adcPart2 = (Double) list.get(2);
                            currentRecord.adcPart3 = (Double) list.get(3);
                        } else if (list.size() == 1) {
                            currentRecord.adc = (Double) list.get(0);
                        }

                        currentRecord.isStabilized = true;
                        currentRecord.offset = pendingWeight;
                        currentRecord.timestamp = System.currentTimeMillis() / 1000L;
                        int sex = this.userInfo.sex.ordinal();
                        int height = this.userInfo.height;
                        int age = this.userInfo.age;
                        double weight = currentRecord.weightKg;
                        // BMI is always computed with the WLA02 type ordinal, whatever type the
                        // record carries.
                        currentRecord.bmi = BodyCompositionCalc.computeBmi(weight, Integer.valueOf(height), ICConstant.ICBFAType.ICBFATypeWLA02.ordinal(), userInfo.peopleType.ordinal());
                        // Device types 38 and 166 compute body composition here; 36 and 164 only
                        // set calcMode 2 and a body-fat type; any other type keeps the record's
                        // existing calcMode and bfaType.
                        if (deviceType != 38 && deviceType != 166) {
                            if (deviceType == 36 || deviceType == 164) {
                                currentRecord.calcMode = 2;
                                // The second assignment wins, so the record ends with type WLA08.
                                currentRecord.bfaType = BleUtils.defaultIcbfaType();
                                currentRecord.bfaType = ICConstant.ICBFAType.ICBFATypeWLA08;
                            }
                        } else {
                            currentRecord.calcMode = 0;
                            // The library input uses 1 for male and 0 otherwise, while the
                            // calculator below receives the raw sex ordinal.
                            int isMale = this.userInfo.sex == ICConstant.ICSexType.ICSexTypeMale ? 1 : 0;
                            HTBodyBasicInfo bfInput = new HTBodyBasicInfo(isMale, height, weight, age);
                            HTBodyResult bfResult;
                            // A five-value reading uses the whole-body model with all four limb
                            // impedances; any other reading uses the two-leg model with the total.
                            if (list.size() == 5) {
                                currentRecord.bfaType = ICConstant.ICBFAType.ICBFATypeWLA11;
                                // Each impedance is truncated to int and passed through
                                // encodeValue before it goes to the library.
                                bfInput.allBodyImpedance = encodeValue((int) currentRecord.adc);
                                bfInput.leftLegImpedance = encodeValue((int) currentRecord.adcPart0);
                                bfInput.rightLegImpedance = encodeValue((int) currentRecord.adcPart1);
                                bfInput.leftArmImpedance = encodeValue((int) currentRecord.adcPart2);
                                bfInput.rightArmImpedance = encodeValue((int) currentRecord.adcPart3);
                                bfResult = new HTBodyResultAllBody();
                                currentRecord.bfaType = ICConstant.ICBFAType.ICBFATypeWLA11;
                            } else {
                                currentRecord.bfaType = ICConstant.ICBFAType.ICBFATypeWLA09;
                                bfInput.twoLegsImpedance = encodeValue((int) currentRecord.adc);
                                bfResult = new HTBodyResultTwoLegs();
                            }

                            try {
                                int resultCode = bfResult.compute(bfInput);
                                // A result code of 0 means success; any other code is logged and
                                // the composition fields keep their earlier values.
                                if (resultCode == 0) {
                                    double adc = currentRecord.adc;
                                    // For the whole-body type, the impedance given to the
                                    // calculator is the sum of parts 1 and 2 times 0.926, so 300
                                    // and 250 give 509.3; for other types it is the total.
                                    if (currentRecord.bfaType == ICConstant.ICBFAType.ICBFATypeWLA11) {
                                        adc = (currentRecord.adcPart1 + currentRecord.adcPart2) * 0.926D;
                                    }

                                    // Every composition value is computed with the WLA09 type
                                    // ordinal and 0.0 as the second impedance, whatever bfaType
                                    // the record holds.
                                    ICConstant.ICBFAType bfaType = ICConstant.ICBFAType.ICBFATypeWLA09;
                                    currentRecord.bodyFatPercent = BodyCompositionCalc.computeBodyFatPercent(adc, 0.0D, Integer.valueOf(sex), Integer.valueOf(age), weight, Integer.valueOf(height), bfaType.ordinal(), userInfo.peopleType.ordinal());
                                    currentRecord.subcutaneousFatPercent = BodyCompositionCalc.computeSubcutaneousFatPercent(adc, 0.0D, sex, age, weight, height, bfaType.ordinal(), userInfo.peopleType.ordinal());
                                    currentRecord.visceralFat = BodyCompositionCalc.computeVisceralFat(adc, 0.0D, sex, age, weight, height, bfaType.ordinal(), userInfo.peopleType.ordinal());
                                    currentRecord.musclePercent = BodyCompositionCalc.computeMusclePercent(adc, 0.0D, sex, age, weight, height, bfaType.ordinal(), userInfo.peopleType.ordinal());
                                    currentRecord.bmr = BodyCompositionCalc.computeBmr(adc, 0.0D, Integer.valueOf(sex), Integer.valueOf(age), weight, Integer.valueOf(height), bfaType.ordinal(), userInfo.peopleType.ordinal());
                                    currentRecord.boneMass = BodyCompositionCalc.computeBoneMass(adc, 0.0D, sex, age, weight, height, bfaType.ordinal(), userInfo.peopleType.ordinal());
                                    currentRecord.moisturePercent = BodyCompositionCalc.computeMoisturePercent(adc, 0.0D, sex, age, weight, height, bfaType.ordinal(), userInfo.peopleType.ordinal());
                                    currentRecord.physicalAge = BodyCompositionCalc.computePhysicalAge(adc, 0.0D, sex, age, weight, height, bfaType.ordinal(), userInfo.peopleType.ordinal()).intValue();
                                    currentRecord.proteinPercent = BodyCompositionCalc.computeProteinPercent(adc, 0.0D, sex, age, weight, height, bfaType.ordinal(), userInfo.peopleType.ordinal());
                                    currentRecord.skeletalMusclePercent = BodyCompositionCalc.computeSkeletalMusclePercent(adc, 0.0D, sex, age, weight, height, bfaType.ordinal(), userInfo.peopleType.ordinal());
                                    // Fat and muscle for each limb and the trunk are copied only
                                    // from the whole-body result.
                                    if (currentRecord.bfaType == ICConstant.ICBFAType.ICBFATypeWLA11) {
                                        HTBodyResultAllBody allBody = (HTBodyResultAllBody) bfResult;
                                        MeasureDetail bodyPartInfo = new MeasureDetail();
                                        bodyPartInfo.leftArmFat = allBody.leftArmFat;
                                        bodyPartInfo.rightArmFat = allBody.rightArmFat;
                                        bodyPartInfo.leftLegFat = allBody.leftLegFat;
                                        bodyPartInfo.rightLegFat = allBody.rightLegFat;
                                        bodyPartInfo.trunkFat = allBody.trunkFat;
                                        bodyPartInfo.leftArmMuscle = allBody.leftArmMuscle;
                                        bodyPartInfo.rightArmMuscle = allBody.rightArmMuscle;
                                        bodyPartInfo.leftLegMuscle = allBody.leftLegMuscle;
                                        bodyPartInfo.rightLegMuscle = allBody.rightLegMuscle;
                                        bodyPartInfo.trunkMuscle = allBody.trunkMuscle;
                                        currentRecord.details = bodyPartInfo;
                                    }
                                } else {
                                    DeviceLogger.error(mac, "calc bf data error ,code=" + resultCode);
                                }
                            } catch (Exception ex) {
                                DeviceLogger.error(mac, "exception, " + ex);
                            }
                        }

                        // AdcResult is sent whenever there is a record. With heart-rate support
                        // the session then waits for a heart-rate packet; otherwise it is marked
                        // finished, closed with MeasureOver and the record is released.
                        notifyStep(ICConstant.ICMeasureStep.ICMeasureStepAdcResult, currentRecord.clone());
                        if (supportsHr) {
                            notifyStep(ICConstant.ICMeasureStep.ICMeasureStepHrStart, currentRecord.clone());
                        } else {
                            finished = true;
                            notifyStep(ICConstant.ICMeasureStep.ICMeasureStepMeasureOver, currentRecord.clone());
                            currentRecord = null;
                        }
                    } else {
                        DeviceLogger.error(mac, "no weight data");
                    }
                } else if (pt == 167) {
                    // heart rate data
                    if (timeoutTask != null) {
                        timeoutTask.cancel();
                        timeoutTask = null;
                    }

                    // Once a session is finished, late heart-rate packets are ignored.
                    if (finished) {
                        return;
                    }

                    // Only data_type 0 carries the final rate, and other types are ignored. The
                    // final rate closes the session with HrResult and then MeasureOver, which
                    // relies on currentRecord still being set after the impedance stage.
                    if ((Integer) resultMap.get("data_type") == 0) {
                        finished = true;
                        int hr = (Integer) resultMap.get("hr");
                        currentRecord.heartRate = hr;
                        notifyStep(ICConstant.ICMeasureStep.ICMeasureStepHrResult, currentRecord.clone());
                        notifyStep(ICConstant.ICMeasureStep.ICMeasureStepMeasureOver, currentRecord.clone());
                        currentRecord = null;
                    }
                } else if (pt == 205) {
                    // stored record with weight, center of gravity and impedance
                    Map weightMap = (Map) resultMap.get("weight");
                    Map coordMap = (Map) resultMap.get("coord");
                    List adcs = (List) resultMap.get("adcs");
                    int hr = (Integer) resultMap.get("hr");
                    int time = (Integer) resultMap.get("time");
                    ((Integer) resultMap.get("uint")).intValue();
                    ((Integer) resultMap.get("alg_type")).intValue();
                    int device_type = (Integer) resultMap.get("device_type");
                    // Stored records are reported as a FeatureConfig through an upload-data event
                    // rather than as a measurement step, and this branch changes none of the live
                    // session fields.
                    FeatureConfig history = new FeatureConfig();
                    history.bfaType = this.userInfo.bfaType;
                    // Impedance values use the same five-or-one layout as the live impedance
                    // packet.
                    if (adcs.size() == 5) {
                        history.adc = (Double) adcs.get(4);
                        history.adc1 = (Double) adcs.get(0);
                        history.adc2 = (Double) adcs.get(1);
                        history.adc3 = (Double) adcs.get(2);
                        history.adc4 = (Double) adcs.get(3);
                    } else if (adcs.size() == 1) {
                        history.adc = (Double) adcs.get(0);
                    }

                    history.heartRate = hr;
                    int dcj = (Integer) weightMap.get("dianji");
                    ((Integer) weightMap.get("supportZx")).intValue();
                    ((Integer) weightMap.get("supportPh")).intValue();
                    ((Integer) weightMap.get("supportHr")).intValue();
                    int precision_lb = (Integer) weightMap.get("precision_lb");
                    int precision_kg = (Integer) weightMap.get("precision_kg");
                    // In stored records the weights are read as Float, unlike the Double values of
                    // live packets, so the decoded map must hold them as that type or the cast
                    // fails.
                    float weight_st_lb = (Float) weightMap.get("weight_st_lb");
                    int weight_st = (Integer) weightMap.get("weight_st");
                    float weight_lb = (Float) weightMap.get("weight_lb");
                    int weight_g = (Integer) weightMap.get("weight_g");
                    float weight_kg = (Float) weightMap.get("weight_kg");
                    int kg_scale_division = (Integer) weightMap.get("kg_scale_division");
                    int lb_scale_division = (Integer) weightMap.get("lb_scale_division");
                    ((Integer) weightMap.get("has_temperature")).intValue();
                    history.kgScaleDivision = kg_scale_division;
                    history.lbScaleDivision = lb_scale_division;
                    // dianji maps to 8 or 4 electrodes, as in the live weight branch.
                    history.electrodeCount = dcj == 1 ? 8 : 4;
                    history.precisionKg = precision_kg;
                    history.precisionStLb = precision_lb;
                    history.precisionLb = precision_lb;
                    history.weightG = weight_g;
                    history.weightKg = weight_kg;
                    history.weightLb = weight_lb;
                    history.weightSt = weight_st;
                    history.weightStLb = weight_st_lb;
                    // The record's own time is used, not the current clock, both for the record
                    // and for its center data.
                    history.time = time;
                    // Unlike the live balance stage, both sides come straight from the stored
                    // record, and nothing is derived from a total.
                    float weight_kg_l = (Float) coordMap.get("weight_kg_l");
                    float weight_lb_l = (Float) coordMap.get("weight_lb_l");
                    int weight_st_l = (Integer) coordMap.get("weight_st_l");
                    float weight_st_lb_l = (Float) coordMap.get("weight_st_lb_l");
                    float weight_kg_r = (Float) coordMap.get("weight_kg_r");
                    float weight_lb_r = (Float) coordMap.get("weight_lb_r");
                    int weight_st_r = (Integer) coordMap.get("weight_st_r");
                    float weight_st_lb_r = (Float) coordMap.get("weight_st_lb_r");
                    int precision = (Integer) coordMap.get("precision");
                    int percent_l = (Integer) coordMap.get("weight_percent_l");
                    int percent_r = (Integer) coordMap.get("weight_percent_r");
                    int weight_g_l = (Integer) coordMap.get("weight_g_l");
                    int weight_g_r = (Integer) coordMap.get("weight_g_r");
                    int coord_kg_scale_division = (Integer) coordMap.get("kg_scale_division");
                    int coord_lb_scale_division = (Integer) coordMap.get("lb_scale_division");
                    history.centerData = new BodyCenterData();
                    BodyCenterData bodyCenterData = history.centerData;
                    bodyCenterData.leftWeightG = weight_g_l;
                    bodyCenterData.rightWeightG = weight_g_r;
                    bodyCenterData.kgScaleDivision = coord_kg_scale_division;
                    bodyCenterData.lbScaleDivision = coord_lb_scale_division;
                    bodyCenterData.isStabilized = true;
                    bodyCenterData.timestamp = time;
                    bodyCenterData.leftPercent = percent_l;
                    bodyCenterData.rightPercent = percent_r;
                    bodyCenterData.leftWeightKg = weight_kg_l;
                    bodyCenterData.rightWeightKg = weight_kg_r;
                    bodyCenterData.leftWeightLb = weight_lb_l;
                    bodyCenterData.rightWeightLb = weight_lb_r;
                    bodyCenterData.leftWeightSt = weight_st_l;
                    bodyCenterData.rightWeightSt = weight_st_r;
                    bodyCenterData.leftWeightStLb = weight_st_lb_l;
                    bodyCenterData.rightWeightStLb = weight_st_lb_r;
                    bodyCenterData.precision = precision;
                    // The lb and st-lb precisions of the center data come from the live session's
                    // stable snapshot, or from the stored record when there is no snapshot.
                    MeasureData stable = stableRecord;
                    bodyCenterData.precisionLb = stable != null ? stable.precisionLb : precision_lb;
                    bodyCenterData.precisionStLb = stable != null ? stable.precisionStLb : precision_lb;
                    // Device types pick calcMode and bfaType as in the impedance branch, but no
                    // composition is computed here; for types 38 and 166 the type depends only on
                    // how many impedance values there are.
                    if (device_type != 38 && device_type != 166) {
                        if (device_type == 36 || device_type == 164) {
                            history.calcMode = 2;
                            history.bfaType = BleUtils.defaultIcbfaType();
                            history.bfaType = ICConstant.ICBFAType.ICBFATypeWLA08;
                        }
                    } else {
                        history.calcMode = 0;
                        history.bfaType = BleUtils.defaultIcbfaType();
                        if (adcs.size() == 5) {
                            history.bfaType = ICConstant.ICBFAType.ICBFATypeWLA11;
                        } else {
                            history.bfaType = ICConstant.ICBFAType.ICBFATypeWLA09;
                        }
                    }

                    // The whole stored record goes out as the data of an upload-data event.
                    uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, history);
                }
            }

            // A packet that decoded to no maps is logged with its payload in hex.
            if (decodeData.size() == 0) {
                DeviceLogger.error(mac, "decode failed:%s", BleUtils.bytesToHex(packetData.payload));
            }
        } else if (type == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusVerifyError) {
            DeviceLogger.error(mac, "verify data error");
        }

    }

    /**
     * Only forwards to the base class; new user info is not sent to the scale here.
     */
    @Override
    public void onUserInfoUpdated(UserInfo oldInfo, UserInfo newInfo) {
        super.onUserInfoUpdated(oldInfo, newInfo);
    }

    /**
     * Broadcast scales accept no settings and get a not-supported result. For connected scales
     * only the unit command acts: it stores the unit in the user info and resends the full
     * user-info message. Neither that command nor any other code posts a result here.
     */
    @Override
    public void onSettingCommand(Integer id, ICSettingPublishEvent.ICSettingPublishCode code, Object data) {
        BleWorker owner = this;
        if (owner.scanResult.communicationType == ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeBroadcast) {
            owner.postSettingResult(id, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFunctionIsNotSupport);
        } else if (code == ICSettingPublishEvent.ICSettingPublishCode.ICSettingPublishCodeSetScaleUnit) {
            ICConstant.ICWeightUnit unit = (ICConstant.ICWeightUnit) data;
            owner.userInfo.weightUnit = unit;
            sendUserInfo();
        }

    }

    // Doubles the value and moves its low byte above its high byte
    public final int encodeValue(int value) {
        // Worked example: 300 doubles to 0x258, its low byte 0x58 moves to bits 16 to 23 and 0x200
        // stays, giving 0x580200, which is 5767680; bits of the doubled value above 0xFFFF are
        // dropped.
        int v = value * 2;
        int low = (int) (((long) v & 0xFFL) << 16);
        int v2 = (int) ((long) v & 0xFF00L);
        return v2 | low;
    }

    // Splits pounds into whole stones and the remaining pounds
    public final List splitWeight(double pounds) {
        // The cast truncates toward zero, so 150 lb gives 10 stones and 10.0 lb, and a negative
        // input such as -20 gives -1 stone and -6.0 lb.
        int stones = (int) (pounds / 14.0D);
        double remainder = pounds - (stones * 14);
        ArrayList list = new ArrayList();
        list.add(stones);
        list.add(remainder);
        return list;
    }

    /**
     * Wraps a step and its data in a MeasureStepEvent and sends it as an extended upload event;
     * the callers in handlePacket pass clones of the live records.
     */
    public final void notifyStep(ICConstant.ICMeasureStep step, Object data) {
        MeasureStepEvent event = new MeasureStepEvent();
        event.step = step;
        event.data = data;
        uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadDataEx, event);
    }
}
