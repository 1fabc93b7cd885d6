/*
 * Classifies one BLE scan result on the task pool and publishes it if the device is supported. It
 * first resolves a display name and an upper-cased MAC, and decides support either by matching
 * service UUIDs against AppContext items or by inspecting manufacturer data. It then fills an
 * AdvertisementData with device type, communication type and subTypeCode, and registers the device
 * through owner.getOrCreateSession. A MAC found in owner.searchList is removed from it, scanning
 * is stopped and a search event is posted. Every classified result also yields a scan-device
 * event.
 */
package app.ble;

import android.bluetooth.BluetoothDevice;

import cn.galvilio.icbleprotocol.ICBleProtocolPacketData;
import cn.galvilio.icdevicemanager.model.other.ICConstant;
import cn.galvilio.icdevicemanager.notify.ble.model.ICBleUploadEvent;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.bodyfat.util.AppContext;
import app.bodyfat.util.BleUtils;
import app.bodyfat.util.BinaryBuffer;
import app.bodyfat.util.DeviceLogger;
import app.bodyfat.util.ScanRecord;
import app.bodyfat.util.TaskPool;
import event.bus.EventBus;
import event.report.AdvertisementData;

public class ScanResultTask implements TaskPool.BleTask{
    public final BluetoothDevice device;
    public final String deviceName;
    public final List services;
    public final byte[] manufacturerData;
    public final Integer rssi;
    public final BleHandler owner;

    public ScanResultTask(BleHandler owner, String deviceName, List services, BluetoothDevice device, byte[] manufacturerData, Integer rssi) {
        this.owner = owner;
        this.deviceName = deviceName;
        this.services = services;
        this.device = device;
        this.manufacturerData = manufacturerData;
        this.rssi = rssi;
    }

    @Override
    public void run() {
        String name = deviceName;
        List services =this.services;
        if (name == null) {
            name = device.getName();
        }
        // A null or empty name, both from the caller and from the device, falls back to
        // "novadevice".
        if (name == null || name.length() == 0) {
            name = "novadevice";
        }
        String originMac = device.getAddress();
        // The upper-cased form is used for search-list matching and data.mac. The original form
        // goes to getOrCreateSession and the logs.
        String mac = originMac.toUpperCase();
        ScanRecord record = ScanRecord.parse(manufacturerData);
        // When the caller passed no service list, the UUIDs parsed from the raw record are used
        // instead.
        if (services == null) {
            services = record.serviceUuids;
        }
        boolean isICServices = false;
        boolean isBM15Device = false;
        boolean isBroadcast = false;
        boolean hasTemperature = false;
        boolean isSupport = false;

        if (services != null &&  services.size() > 0) {
            // The first case-insensitive match ends both loops. If services exist but none match,
            // the result is unsupported, and the manufacturer-data branch below is not tried.
            for (String icService : AppContext.getInstance().getItems()) {
                for (String foundService : (List<String>) services) {
                    if (icService.equalsIgnoreCase(foundService)) {
                        isICServices = true;
                        break;
                    }
                }
                if (isICServices) {
                    break;
                }
            }
            isSupport = isICServices;
        }else if (record.manufacturerData != null && record.manufacturerData.length > 5 ) {
            // This test uses the deviceName passed to the constructor, not the resolved fallback
            // name, and needs more than five manufacturer bytes.
            if (record.manufacturerData[0] == -68 && record.manufacturerData[1] == 1 && "MGV2060".equalsIgnoreCase(this.deviceName) ) {
                isBM15Device = true;
                isSupport = true;
            }else if (record.manufacturerData[0] == -68 && (services == null || services.size() == 0) ) {
                // Without service UUIDs, the manufacturer bytes are parsed as a protocol packet.
                // Only a Perfect status is decoded, from offset 0, and the first decoded entry
                // decides support. A nonzero "temp" value marks the temperature variant.
                ICBleProtocolPacketData packetData =  owner.protocol.parsePacket(record.manufacturerData);
                if (packetData.status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusPerfect) {
                    List<Map<String, Object>> detailDataList = owner.protocol.decode(packetData.payload, 0);
                    if (detailDataList != null && detailDataList.size() > 0) {
                        isSupport = true;
                        int temp =((Integer)detailDataList.get(0).get("temp")).intValue();
                        isBroadcast = true;
                        if (temp != 0) {
                            hasTemperature = true;
                        }
                    }
                }
            }
        }


        // Unsupported results end here without any log.
        if (isSupport != true) {
            return;
        }

        AdvertisementData data = new AdvertisementData();
        data.serialNumber = name;
        // The RSSI is carried in firmwareVersion; the log line below prints that field as rssi.
        data.firmwareVersion = rssi;
        data.supportedTypes = services;
        data.payload = record.manufacturerData;
        // The branches take precedence in order: first the BM15 case (subTypeCode 3, connect, fat
        // scale), then a decoded broadcast packet (subTypeCode 1). Only otherwise is the type
        // decoded from the payload header.
        if (isBM15Device) {
            data.subTypeCode = 3;
            data.communicationType = ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeConnect;
            data.type = ICConstant.ICDeviceType.ICDeviceTypeFatScale;
        }else if (isBroadcast) {
            data.subTypeCode = 1;
            data.communicationType = ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeBroadcast;
            if (hasTemperature) {
                data.type = ICConstant.ICDeviceType.ICDeviceTypeFatScaleWithTemperature;
            }else {
                data.type = ICConstant.ICDeviceType.ICDeviceTypeFatScale;
            }
        }else {
            if (data.payload == null || data.payload.length == 0) {
                return;
            }
            BinaryBuffer buffer = BinaryBuffer.wrap(data.payload);
            if (buffer.readByte() != 0xAC) {
                return;
            }

            // bit 7: broadcast flag, bits 4-6: device type, bits 0-3: sub type
            Integer source = buffer.readByte() & 0xFF;
            Integer isBroadcast_warp = BleUtils.bitAt(source, 7);
            // For example, with source 0xA1: (0xA1 & 0x70) >> 4 = 2 and deviceSubType = 1. The
            // switch below then yields a fat scale with temperature, and the set bit 7 makes it
            // broadcast.
            Integer deviceType = ( source & 0b0111_0000 )>>4;
            Integer deviceSubType = source & 0b1111;
            // When the type field is zero, the whole source byte is matched instead. For example,
            // 0x01 gives a broadcast device with subTypeCode 2 and temperature, while 0x03 gives a
            // connect-type fat scale with temperature and subTypeCode 0.
            if (deviceType == 0) {
                data.subTypeCode = 0;
                if (source == 0x0A) {
                    buffer.skip(0x00_03);
                }

                if (source == 0x00 || source == 0x01) {
                    data.communicationType = ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeBroadcast;
                    data.subTypeCode = 2;
                }else if (source == 0x02 || source == 0x03) {
                    data.communicationType = ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeConnect;
                }else {
                    data.communicationType = ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeConnect;
                }


                if (source == 0 || source == 2) {
                    data.type = ICConstant.ICDeviceType.ICDeviceTypeFatScale;
                }else if (source == 1 || source == 3) {
                    data.type = ICConstant.ICDeviceType.ICDeviceTypeFatScaleWithTemperature;
                }else if (source == 10) {
                    data.type = ICConstant.ICDeviceType.ICDeviceTypeRuler;
                }else if (source == 4) {
                    data.type = ICConstant.ICDeviceType.ICDeviceTypeKitchenScale;
                }else {
                    data.type = ICConstant.ICDeviceType.ICDeviceTypeUnKnown;
                }
            }else {
                if (isBroadcast_warp == 0) {
                    data.communicationType = ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeConnect;
                }else {
                    data.communicationType = ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeBroadcast;
                }
                // For nonzero type fields, the low nibble becomes protocolVersion. subTypeCode 4
                // is set only for type 2 with subtype 0; otherwise it keeps its default.
                data.protocolVersion = deviceSubType;
                if (deviceSubType == 0 &&  deviceType == 2) {
                    data.subTypeCode = 4;
                }

                // Type 0x06 is only recognised with subtype 0. Type 0x07 and other subtypes of
                // 0x06 fall through to unknown and are dropped below.
                switch (deviceType) {
                    case 0x01: {
                        data.type = ICConstant.ICDeviceType.ICDeviceTypeWeightScale;
                    }
                    break;
                    case 0x02: {
                        data.type = ICConstant.ICDeviceType.ICDeviceTypeFatScale;
                        if (deviceSubType == 1) {
                            data.type = ICConstant.ICDeviceType.ICDeviceTypeFatScaleWithTemperature;
                        }
                    }
                    break;
                    case 0x03: {
                        data.type = ICConstant.ICDeviceType.ICDeviceTypeBalance;
                        break;
                    }
                    case 0x04: {
                        data.type = ICConstant.ICDeviceType.ICDeviceTypeKitchenScale;
                        break;
                    }
                    case 0x05: {
                        data.type = ICConstant.ICDeviceType.ICDeviceTypeRuler;
                        break;
                    }
                    case 0x06: {
                        if (deviceSubType == 0) {
                            data.type = ICConstant.ICDeviceType.ICDeviceTypeSkip;
                        }else {
                            data.type = ICConstant.ICDeviceType.ICDeviceTypeUnKnown;
                        }
                        break;
                    }
                    default:
                    {
                        data.type = ICConstant.ICDeviceType.ICDeviceTypeUnKnown;
                        break;
                    }
                }
            }
        }
        // Unknown or unset types are logged with the raw bytes and dropped before any session is
        // created or event posted.
        if (data.type == null || data.type == ICConstant.ICDeviceType.ICDeviceTypeUnKnown) {
            DeviceLogger.error("BleHanlder", "scan result[unknown], name=%s, manfacture=%s, services=%s", name, BleUtils.bytesToHex(manufacturerData), BleUtils.listToJson(services));
            return;
        }else {
            data.mac = mac;
            DeviceLogger.info("BleHanlder", "scan result, name=%s,mac=%s,type=%s,com_type=%s,rssi=%d, manfacture=%s, services=%s, bm15=%d", name, originMac,data.type,data.communicationType,data.firmwareVersion,  BleUtils.bytesToHex(manufacturerData), BleUtils.listToJson(services), data.subTypeCode);
            // The identifier returned here becomes data.name and the key of both events posted
            // below.
            String identifier = this.owner.getOrCreateSession(device, services, originMac, name,data.type, data.communicationType, data.subTypeCode, data.protocolVersion);
            data.name = identifier;
            // The iterator allows removing the matched MAC during the loop. The break means at
            // most one entry is removed and one search event posted per result.
            Iterator<String> iterator = owner.searchList.iterator();
            while (iterator.hasNext()){
                String macAddress = iterator.next();
                if (!BleUtils.isSameMacAddress(mac, macAddress)) {
                    continue;
                }
                iterator.remove();
                DeviceLogger.info("BleHanlder", "already search device:%s", originMac);
                owner.stopScan(AppContext.getInstance().getItems());
                EventBus.post(ICBleUploadEvent.create(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeSearch, data.name, data, null));
                break;
            }
            // This is posted for every classified device, including ones that just matched a
            // search.
            EventBus.post(ICBleUploadEvent.create(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeScanDevice, identifier, data, null));
        }
    }
}
