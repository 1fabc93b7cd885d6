/*
 * Parses a raw BLE advertising payload as a run of structures, each a length byte counting the
 * type byte plus the data, then the type, then the data. 16-bit service UUID lists (types 0x02 and
 * 0x03) become full UUID strings, 0xFF fills manufacturerData, 0x09 gives the UTF-8 name, and
 * other types are skipped. Parsing stops at a zero length byte, which BinaryBuffer also returns
 * once the data runs out.
 */
package app.bodyfat.util;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * BLE广告数据解析
 */
public class ScanRecord {

    public byte[] rawData;
    public byte[] manufacturerData;
    public List<String> serviceUuids;
    public String name;

    public final void parseRecords() {
        BinaryBuffer buf = BinaryBuffer.wrap(rawData);
        
        while (true) {
            int size = buf.readByte();
            
            // 长度为0时结束解析
            if (size == 0) {
                break;
            }
            
            int type = buf.readByte();
            
            // 解析服务UUID
            if (type == 0x03 || type == 0x02) {
                size--;
                int count = size / 2;
                for (int i = 0; i < count; i++) {
                    int uuid = buf.readUnsignedShort();
                    // The 16-bit value is read little-endian and padded into the Bluetooth base
                    // UUID: bytes 0F 18 give 0000180F-0000-1000-8000-00805F9B34FB.
                    String serviceUuid = String.format("%08X-0000-1000-8000-00805F9B34FB", uuid);
                    serviceUuids.add(serviceUuid);
                }
                continue;
            }
            
            // 厂商特定数据
            if (type == 0xFF) {
                size--;
                if (size > 0) {
                    // A later 0xFF structure replaces any earlier manufacturer data.
                    manufacturerData = new byte[(int) size];
                    buf.readBytes(manufacturerData, manufacturerData.length);
                }
                continue;
            }
            
            // 设备名称
            if (type == 0x09) {
                size--;
                if (size > 0) {
                    byte[] nd = new byte[(int) size];
                    buf.readBytes(nd, nd.length);
                    try {
                        name = new String(nd, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                continue;
            }
            
            // 其他类型（含0x01）：跳过数据部分
            for (int i = 1; i < size; i++) {
                buf.readByte();
            }
        }
    }

    public static ScanRecord parse(byte[] scanRecord) {
        ScanRecord sr = new ScanRecord();
        // The list is created before the empty check, so callers always get a non-null list.
        sr.serviceUuids = new ArrayList<>();
        
        if (scanRecord == null || scanRecord.length <= 0) {
            return sr;
        }
        
        sr.rawData = Arrays.copyOf(scanRecord, scanRecord.length);
        sr.parseRecords();
        
        return sr;
    }
}
