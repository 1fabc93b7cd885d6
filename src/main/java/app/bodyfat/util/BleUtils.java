/*
 * Stateless static helpers for the BLE code: MAC address normalising and comparison, the 16- and
 * 32-bit byte-order swaps BinaryBuffer uses, hex and UUID strings, decimal rounding, a lookup from
 * int codes to ICBFAType, and recursive converters between org.json objects and plain Map and List
 * trees, which CacheStore uses to read lists back.
 */
package app.bodyfat.util;

import cn.galvilio.icdevicemanager.model.other.ICConstant.ICBFAType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * BLE工具类
 */
public class BleUtils {
    
    // MAC地址比较（同时支持字节逆序的地址）
    public static boolean isSameMacAddress(String mac1, String mac2) {
        mac1 = mac1.replaceAll(":", "").toUpperCase();
        mac2 = mac2.replaceAll(":", "").toUpperCase();
        // Anything other than six bytes after stripping colons, such as an address using dashes,
        // never matches.
        if (mac1.length() != 12 || mac2.length() != 12) {
            return false;
        }
        if (mac1.equalsIgnoreCase(mac2)) {
            return true;
        }
        // Byte i of mac1 is compared with byte 5 - i of mac2, so AA:BB:CC:DD:EE:FF matches
        // FF:EE:DD:CC:BB:AA.
        for (int i = 0; i < 6; i++) {
            String mac1Byte = mac1.substring(i * 2, 2 + i * 2);
            String mac2Byte = mac2.substring((5 - i) * 2, 2 + (5 - i) * 2);
            if (!mac1Byte.equalsIgnoreCase(mac2Byte)) {
                return false;
            }
        }
        return true;
    }
    
    // 数字四舍五入
    public static double roundDecimal(double value, int precision) {
        int scale = (int) Math.pow(10, precision);
        double scaledValue = value * scale;
        // The cast truncates toward zero, and rounding up starts at a fraction of 0.49, a float
        // constant, rather than 0.5. With precision 0, 1.5 gives 2.0 and 1.48 gives 1.0.
        int integerPart = (int) scaledValue;
        double fractionalPart = scaledValue - integerPart;
        int roundedValue = (fractionalPart >= 0.49f) ? (integerPart + 1) : integerPart;
        return roundedValue / (1.0 * scale);
    }
    
    // 计算类型转换
    public static ICBFAType toIcbfaType(int type) {
        switch (type) {
            case 1: return ICBFAType.ICBFATypeWLA01;
            case 2: return ICBFAType.ICBFATypeWLA02;
            case 3: return ICBFAType.ICBFATypeWLA03;
            case 4: return ICBFAType.ICBFATypeWLA04;
            case 5: return ICBFAType.ICBFATypeWLA05;
            case 6: return ICBFAType.ICBFATypeWLA06;
            case 7: return ICBFAType.ICBFATypeWLA07;
            case 8: return ICBFAType.ICBFATypeWLA08;
            case 9: return ICBFAType.ICBFATypeWLA09;
            case 10: return ICBFAType.ICBFATypeWLA10;
            case 11: return ICBFAType.ICBFATypeWLA11;
            case 12: return ICBFAType.ICBFATypeWLA12;
            case 13: return ICBFAType.ICBFATypeWLA13;
            case 14: return ICBFAType.ICBFATypeWLA14;
            case 15: return ICBFAType.ICBFATypeWLA15;
            // Codes outside 1..15, including 0 and negatives, fall back to the WLA02 type.
            default: return defaultIcbfaType();
        }
    }
    
    // 默认BFA类型
    public static ICBFAType defaultIcbfaType() {
        return ICBFAType.ICBFATypeWLA02;
    }
    
    // 字节序转换
    public static int swapWordBytes(int value) {
        // Reverses all four bytes by swapping within each half and then exchanging the halves:
        // 0x01020304 becomes 0x04030201.
        return swapEndian16((value & 0xFFFF0000) >> 16) | (swapEndian16(value & 0xFFFF) << 16);
    }
    
    // Map转JSON
    public static String mapToJson(Map map) {
        // The output is not strict JSON: keys and leaf values are written as their toString text
        // with no quotes, so a map of a to "x" gives {a:x}. Entry order follows the map's keySet.
        if (map == null) return "{}";
        StringBuffer sb = new StringBuffer(32);
        sb.append("{");
        Integer curIndex = 0;
        Integer length = map.size();
        for (Object key : map.keySet()) {
            Object val = map.get(key);
            if (val instanceof Map) {
                val = mapToJson((Map) val);
            } else if (val instanceof List) {
                val = listToJson((List) val);
            }
            String jsonItem = key + ":" + val;
            sb.append(jsonItem);
            // A comma follows every entry but the last, and an empty map gives {}.
            if (curIndex != length - 1) {
                sb.append(",");
            }
            curIndex++;
        }
        sb.append("}");
        return sb.toString();
    }
    
    // List转JSON
    public static String listToJson(List list) {
        if (list == null) return "[]";
        StringBuffer sb = new StringBuffer(32);
        sb.append("[");
        Integer curIndex = 0;
        Integer length = list.size();
        
        for (Object item : list) {
            if (item instanceof Map) {
                item = mapToJson((Map) item);
            } else if (item instanceof List) {
                item = listToJson((List) item);
            }
            // Items are appended unquoted, as in mapToJson, so a list of 1 and 2 gives [1,2].
            sb.append(item);
            if (curIndex != length - 1) {
                sb.append(",");
            }
            curIndex++;
        }
        sb.append("]");
        return sb.toString();
    }
    
    // 端序转换
    public static int swapEndian16(int value) {
        // Only the low 16 bits are used, so sign-extended shorts work: 0x1234 becomes 0x3412 and
        // any upper bits are dropped.
        return ((value & 255) << 8) | ((value & 65280) >> 8);
    }
    
    // MAC地址规范化
    public static String formatMacAddress(String macAddr) {
        macAddr = macAddr.replaceAll(":", "").toUpperCase();
        StringBuffer sb = new StringBuffer(16);
        // A trailing odd character is dropped; aabbccddeeff gives AA:BB:CC:DD:EE:FF.
        int len = macAddr.length() / 2;
        for (int i = 0; i < len; i++) {
            sb.append(macAddr.substring(i * 2, (i + 1) * 2));
            sb.append(":");
        }
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }
    
    // 生成UUID
    public static String generateUuid() {
        // Yields 32 uppercase hex digits from a random UUID.
        return UUID.randomUUID().toString().replace("-", "").toUpperCase();
    }
    
    // 字节数组转16进制字符串
    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) return "";
        StringBuffer sb = new StringBuffer(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            sb.append(String.format("%02X", bytes[i] & 255));
            // A space follows every fourth byte, so five bytes 1..5 give 01020304 05, and a length
            // that is a multiple of four ends with a space.
            if ((i + 1) % 4 == 0) {
                sb.append(" ");
            }
        }
        return sb.toString();
    }
    
    // JSON转Map
    public static Map<String, Object> jsonToMap(JSONObject jsonObject) {
        Map<String, Object> map = new HashMap<>();
        // A null object gives an empty map.
        if (jsonObject != null) {
            Iterator<String> itetat = jsonObject.keys();
            while (itetat.hasNext()) {
                String key = itetat.next();
                Object value = null;
                try {
                    // A key whose value cannot be read is logged and left out; nested objects and
                    // arrays become Map and List recursively.
                    value = jsonObject.get(key);
                    if (value instanceof JSONObject) {
                        value = jsonToMap((JSONObject) value);
                    } else if (value instanceof JSONArray) {
                        value = jsonToList((JSONArray) value);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (value != null) {
                    map.put(key, value);
                }
            }
        }
        return map;
    }
    
    // JSON转List
    public static List<Object> jsonToList(JSONArray arr) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < arr.length(); i++) {
            Object value = null;
            try {
                value = arr.get(i);
                if (value instanceof JSONObject) {
                    value = jsonToMap((JSONObject) value);
                } else if (value instanceof JSONArray) {
                    value = jsonToList((JSONArray) value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Entries that fail to read are skipped, so later items shift to lower indices.
            if (value != null) {
                list.add(value);
            }
        }
        return list;
    }
    
    // 位检查
    public static Integer bitAt(Integer val, Integer index) {
        // Returns 1 when bit index of val is set: val 5 with index 2 gives 1, and with index 1
        // gives 0.
        return ((1 << index) & val) <= 0 ? 0 : 1;
    }
    
    // 公斤转磅并四舍五入
    public static double kgToPoundsRounded(double kgWeight, int decimalPlaces) {
        // 1公斤 = 2.2046225磅
        double pounds = kgWeight * 2.2046225f;
        // 四舍五入到指定小数位
        return roundDecimal(pounds, decimalPlaces);
    }
}
