/*
 * Drives a ruler that sends its readings as text records ending in carriage returns, over a
 * connection with notifications turned on. onWorkerStart builds the buffer and protocol and
 * connects. Connecting leads to service discovery, then characteristic discovery, then notify
 * setup and a Connected event. Each notification goes through onDataRead, which joins it with any
 * leftover bytes and passes only complete records to decodeData. decodeData keeps the user's ruler
 * unit in step with the device and uploads a reading only when its length or on/off state changes,
 * comparing against lastMeasure, which persists across calls.
 */
package app.ruler.device;

import cn.galvilio.icbleprotocol.ICBleProtocol;
import cn.galvilio.icdevicemanager.model.other.ICConstant;
import cn.galvilio.icdevicemanager.notify.setting.ICSettingPublishEvent;
import cn.galvilio.icdevicemanager.notify.worker.ICWUploadEvent;
import event.report.BleCharacteristic;
import device.config.RulerConfig;
import app.bodyfat.util.BinaryBuffer;
import app.bodyfat.util.BleUtils;
import app.bodyfat.util.DelayedTask;
import app.bodyfat.util.DeviceLogger;
import app.ble.worker.BleWorker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RulerGemDevice extends BleWorker {
    public boolean active; // 是否活跃
    public ICBleProtocol protocol; // 设备协议
    /**
     * Holds bytes of a record that has no closing carriage return yet, between onDataRead calls;
     * onDataRead needs onWorkerStart to have created it.
     */
    public BinaryBuffer buffer;

    public DelayedTask timer;

    public boolean measuring;
    /**
     * Last reading uploaded; it is created on the first type 0 record, compared with each new
     * record to suppress repeats, and kept for the worker's lifetime.
     */
    public RulerConfig lastMeasure;

    // 收到数据，解析数据
    public final void decodeData(byte[] data, String charName) {
        // 解析数据
        List<Map<String, Object>> datas = protocol.decode(data, 0);
        // decode can return several maps for one chunk; each is handled in turn, and maps of any
        // type other than 0 are only logged.
        for (Map<String, Object> ret : datas) {
            // 数据解析成功
            DeviceLogger.info(mac, "decode data:%s", BleUtils.mapToJson(ret));

            int type = (int) ret.get("type");
            if (type == 0) {
                // 读取数据
                int state = (int) ret.get("state");
                Double min = (Double) ret.get("inch");
                Double len = (Double) ret.get("length");
                Integer sampleCount = (Integer) ret.get("mm");
                Integer u = (Integer) ret.get("unit"); // 设置单位
                Integer m = (Integer) ret.get("mode"); // 测量模式

                // 测量数据
                if (lastMeasure == null) {
                    lastMeasure = new RulerConfig();
                }
                boolean enabled = state == 1;
                ICConstant.ICRulerUnit unit = ICConstant.ICRulerUnit.ICRulerUnitInch;
                // Device unit code 0 means centimetres; every other code is treated as inches.
                if (u == 0) {
                    unit = ICConstant.ICRulerUnit.ICRulerUnitCM;
                } else {
                    unit = ICConstant.ICRulerUnit.ICRulerUnitInch;
                }
                // Runs before the repeat check, so a unit change is pushed to user info and
                // uploaded as a type 2 map even when the length is unchanged.
                if (self.userInfo.rulerUnit != unit) {
                    self.userInfo.rulerUnit = unit;
                    // 用户廓信息更新 -> 【更新单位】
                    Map<String, Object> unitData = new HashMap<>();
                    unitData.put("type", 2); // 更新单位
                    unitData.put("unit", unit);
                    // 通知外部设置参数
                    self.uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, unitData);
                }
                // 上报数据 【 长度有变化 】
                if (lastMeasure.enabled && Math.abs(len - lastMeasure.length) < 0.0010000000474974513) {
                    return;
                }
                boolean chg = false;
                if (lastMeasure.enabled != enabled) {
                    chg = true;
                }
                // Example: last length 12.30 and new 12.35 marks a change; a disabled previous
                // reading with the same length and the same state leaves chg false and nothing is
                // uploaded.
                if (Math.abs(len - lastMeasure.length) > 0.0010000000474974513) {
                    chg = true;
                }
                if (chg) {
                    lastMeasure.enabled = enabled;
                    lastMeasure.minLength = min;
                    lastMeasure.length = len; // 测量长度
                    // Length scaled by 100 and truncated toward zero, e.g. 12.5 gives 1250.
                    lastMeasure.sampleCount = (int) ((len * 100));
                    lastMeasure.unit = self.userInfo.rulerUnit;
                    lastMeasure.measureMode = ICConstant.ICRulerMeasureMode.ICRulerMeasureModeLength; // 测量模式：长度
                    // 数据精度：
                    lastMeasure.precision = 2;
                    lastMeasure.resolution = 1;
                    lastMeasure.bodyPart = ICConstant.ICRulerBodyPartsType.ICRulerPartsTypeShoulder;
                    // 时间
                    long updateTime = System.currentTimeMillis() / 1000;
                    lastMeasure.timestamp = updateTime;
                    // 存在变化 -> 【上传数据】
                    if (chg) {
                        self.uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData,
                                lastMeasure.clone());
                    }
                }

            }
        }
        // Empty decode result: the raw chunk is logged as hex for inspection.
        if (datas.size() == 0) {
            // 解析失败：检测数据
            DeviceLogger.error(mac, "decode failed:%s", BleUtils.bytesToHex(data));

        }


    }

    @Override
    public void onBleStateChanged(ICConstant.ICBleState state) {
        // Any adapter state change ends this worker.
        finish();
    }

    @Override
    public void onConnectChanged(ICConstant.ICDeviceConnectState connectState, Exception error) {
        // Any state other than connected is handled as a disconnect: timer stopped, measuring
        // cleared, worker finished, then Disconnected uploaded.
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
            // Connected is uploaded only after notifications are requested, so listeners hear of
            // the connection once readings can arrive.
            uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeConnected, null);
        }
    }

    @Override
    public void onDataRead(byte[] data, String serviceUuid, BleCharacteristic characteristic, Exception error) {
        if (serviceUuid.equalsIgnoreCase("")) {

            // 按 \r 拆分缓存数据，未以 \r 结尾的部分留在缓存中
            buffer.writeBytes(data);
            // Whole buffer content, old leftover plus the new chunk, is rebuilt as one string
            // before splitting.
            String newStr = new String(buffer.getBytes());
            List<String> dataArray = new ArrayList<String>();
            // String.split drops trailing empty pieces, so input made only of carriage returns
            // yields length 0 and returns with the buffer unchanged; empty pieces in the middle
            // are removed by the loop below.
            String[] pathAry = newStr.split("\r");
            if (pathAry.length == 0) {
                return;
            }
            for (String f : pathAry) {
                if (f.length() > 0) {
                    dataArray.add(f);
                }
            }
            BinaryBuffer writeBuffer = BinaryBuffer.allocate(64);
            // All pieces but the last are complete records; each is copied with its carriage
            // return restored. Example: "12.3\r45\r6" splits into three, and "12.3" and "45" go
            // out.
            for (int i = 0; i < dataArray.size() - 1; i++) {
                String obj = dataArray.get(i);
                writeBuffer.writeBytes(obj.getBytes());
                writeBuffer.writeByte((byte) 13);
            }
            // Buffer is rewound so that only the unfinished tail, if any, is written back below.
            buffer.rewind();
            String leftStr = dataArray.get(dataArray.size() - 1);
            char lastChar = newStr.charAt(newStr.length() - 1);

            // 13 is the carriage return: when the text did not end with one, the last piece is
            // kept for the next chunk ("6" above); otherwise it is complete and sent too.
            if (lastChar != 13) {
                buffer.writeBytes(leftStr.getBytes());
            } else {
                writeBuffer.writeBytes(leftStr.getBytes());
                writeBuffer.writeByte((byte) 13);
            }
            // decodeData receives only complete records, each ending in a carriage return.
            decodeData(writeBuffer.getBytes(), characteristic.uuid);
        }
    }

    @Override
    public void unregister() {
        // Cancels the timer before base unregistering so no delayed task fires on an unregistered
        // worker.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.unregister();
    }

    //开启工作
    @Override
    public void onWorkerStart() {
        // Each start resets flags and creates a fresh buffer and protocol, so leftovers from an
        // earlier session are dropped.
        active = true;
        measuring = false;
        // 数据缓存区
        buffer = BinaryBuffer.allocate(64);
        protocol = ICBleProtocol.create(ICBleProtocol.ICBleProtocolVer.ICBleProtocolVerRulerGem);
        connect();
    }

    @Override
    public void onSettingCommand(Integer settingIndex, ICSettingPublishEvent.ICSettingPublishCode settingCode, Object settingData) {
        // 不支持Ruler代码
        self.postSettingResult(settingIndex, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFunctionIsNotSupport);
    }

}
