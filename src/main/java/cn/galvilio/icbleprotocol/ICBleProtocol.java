/*
 * Converts between the raw bytes of the devices and maps of named values, driven entirely by the
 * layout strings below. create makes an instance for one protocol version. The version selects the
 * package layout table that decode consults and the command layouts that encode writes. Incoming
 * bytes go through parsePacket, which buffers long-frame parts in pending, and the Perfect payload
 * it returns is passed to decode. Outgoing commands are built by encode from a map and sent as the
 * returned parts, in order.
 */
package cn.galvilio.icbleprotocol;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Packet codec of the scales and rulers, one instance per device worker.
 *
 * A frame is [head][device type][package type][length][body][checksum]: head 0xAC for a connected
 * device and its advertisement, 0xBC for a broadcast-only scale; the checksum is the low byte of
 * the sum of every byte before it. A frame longer than one 20-byte notification has 0xFF in place
 * of the package type, followed by the package type and the length; its later parts start with
 * their sequence number (1, 2, ...). parsePacket(byte[]) collects the parts and checks the frame;
 * decode(body, 0) decodes [package type][body] into field maps; encode(map, cmd) encodes a command
 * into notifications.
 *
 * Body fields follow each package type's layout below, big-endian: b u8, h u16, i s32 (Integer);
 * d u16 / 100, t s16 / 10, a u16 (Double); f u16 / 100 (Float); L a u8 count of u16 values
 * (List of Double); M(...) a nested map; U a u8 count of user maps (commands only).
 */
public class ICBleProtocol {

    /**
     * BroadcastScaleBM15, Ruler and RulerGeneral have their own package tables, RulerGem reads
     * bare bodies with RULER_GEM, and every other value falls back to SCALE.
     */
    public enum ICBleProtocolVer {
        ICBleProtocolVerScale,
        ICBleProtocolVerScaleNew,
        ICBleProtocolVerScaleNew2,
        ICBleProtocolVerScaleA4,
        ICBleProtocolVerBroadcastScale,
        ICBleProtocolVerBroadcastScaleBM15,
        ICBleProtocolVerBalanceScale,
        ICBleProtocolVerRuler,
        ICBleProtocolVerRulerGem,
        ICBleProtocolVerRulerGeneral,
    }

    static final int HEAD = 0xAC;
    static final int HEAD_BROADCAST = 0xBC;
    static final int LONG = 0xFF;
    /**
     * encode never emits a part longer than this.
     */
    static final int MTU = 20;

    /**
     * Field lists shared by several package types and spliced into nested maps below; field order
     * is byte order on the wire.
     */
    static final String WEIGHT = "state:b,unit:b,dianji:b,supportZx:b,supportPh:b,supportHr:b,precision_kg:b,precision_lb:b,"
            + "weight_kg:d,weight_lb:d,weight_st:b,weight_st_lb:d,weight_g:i,kg_scale_division:b,lb_scale_division:b,has_temperature:b";
    static final String BALANCE = "precision:b,weight_percent_l:b,weight_percent_r:b,weight_g_l:i,weight_g_r:i,"
            + "kg_scale_division:b,lb_scale_division:b,weight_kg_l:d,weight_lb_l:d,weight_st_l:b,weight_st_lb_l:d,"
            + "weight_kg_r:d,weight_lb_r:d,weight_st_r:b,weight_st_lb_r:d";
    static final String WEIGHT_T = "state:b,unit:b,precision:b,weight_kg:d,weight_lb:d,weight_st:b,weight_st_lb:d,weight_g:i,"
            + "kg_scale_division:b,lb_scale_division:b,has_temperature:b,temperature:t";
    /**
     * Also the per-user layout written for each element of a U field.
     */
    static final String USER = "user_index:b,height:b,weight:d,sex:b,age:b";

    /**
     * Filled in the static block and read through layouts(); keys are the unsigned package type
     * byte.
     */
    static final Map<Integer, String> SCALE = new HashMap<>();
    static final Map<Integer, String> BM15 = new HashMap<>();
    static final Map<Integer, String> RULER = new HashMap<>();
    static final Map<Integer, String> RULER_GENERAL = new HashMap<>();
    static final String RULER_GEM = "type:b,state:b,length:d,mm:h,inch:d,unit:b,mode:b";

    static {
        SCALE.put(1, "adc:a,bmi:d,fatRate:d,subcutaneousFat:d,visceralFat:d,muscle:d,bmr:a,boneMass:d,moisture:d,physicalAge:b,proteinRate:d");
        SCALE.put(5, "point_src:b,point_st:b,point_lb:b,point_kg:b");
        SCALE.put(7, "state:b,weight:h,temp:t,has_temperature:b");
        // Two type bytes are read in order: the outer type, then the one inside the nested data
        // map.
        SCALE.put(16, "type:b,data:M(type:b,state:b,adc:a,bmi:d,fatRate:d,subcutaneousFat:d,visceralFat:b,muscle:d,bmr:h,"
                + "boneMass:d,moisture:d,physicalAge:b,proteinRate:d)");
        // Package types in one loop share a layout string, so their maps have the same keys.
        for (int pt : new int[]{160, 164, 192, 196}) SCALE.put(pt, BALANCE);
        for (int pt : new int[]{165, 173, 213}) SCALE.put(pt, WEIGHT);
        for (int pt : new int[]{169, 170, 174, 202, 206}) SCALE.put(pt, WEIGHT_T);
        SCALE.put(166, "unit:b,device_type:b,bfaType:b,adc:a,adc1:a,adcs:L");
        SCALE.put(167, "data_type:b,hr:b");
        SCALE.put(168, WEIGHT + ",time:i,hr:b,adc:a,bfaType:b,center:M(" + BALANCE + ")");
        SCALE.put(171, "type:b,data:M(state:b,unit:b,adc:a)");
        // 203 decodes exactly like 171.
        SCALE.put(203, SCALE.get(171));
        SCALE.put(175, "unit:b,adc:a,hr:b");
        SCALE.put(193, "x:h,y:h");
        SCALE.put(204, "type:b,state:b");
        // replace(":d", ":f") makes every hundredths field a Float here, so 205's nested weights
        // are Float while 216's are Double.
        SCALE.put(205, "weight:M(" + WEIGHT.replace(":d", ":f") + "),coord:M(" + BALANCE.replace(":d", ":f")
                + "),adcs:L,hr:b,time:i,uint:b,alg_type:b,device_type:b");
        SCALE.put(208, "state:b,weight_kg_l:d,weight_g_l:i,precision:b,kg_scale_division:b,lb_scale_division:b");
        SCALE.put(214, "unit:b,device_type:b,alg_type:b,adcs:L");
        SCALE.put(215, "data_type:b,hr:b");
        SCALE.put(216, "weight:M(" + WEIGHT + "),coord:M(" + BALANCE + "),adcs:L,hr:b,time:i,uint:b,alg_type:b,device_type:b");
        BM15.put(1, "state:b,weight_kg:d,weight_lb:d,weight_st:b,weight_st_lb:d,temp:b,adc:a,precision:b,weight_g:i,"
                + "kg_scale_division:b,lb_scale_division:b");
        RULER.put(7, "state:b,distance:d,type:b");
        RULER_GENERAL.put(0xA0, "unit:b,length_src:h,length_cm:d,length_in:d,point_in:b,point_cm:b,type:b");
        RULER_GENERAL.put(0xA1, RULER_GENERAL.get(0xA0));
        // 0xA2 is the 0xA0 layout plus a trailing 32-bit time.
        RULER_GENERAL.put(0xA2, RULER_GENERAL.get(0xA0) + ",time:i");
    }

    public final ICBleProtocolVer version;
    /** Parts of a long frame received so far. */
    ByteArrayOutputStream pending = new ByteArrayOutputStream();

    /**
     * Instances come from create.
     */
    ICBleProtocol(ICBleProtocolVer version) {
        this.version = version;
    }

    public static ICBleProtocol create(ICBleProtocolVer version) {
        return new ICBleProtocol(version);
    }

    /**
     * Takes one notification or advertisement. Imperfect while a long frame still misses parts,
     * Error for bytes that are no frame, VerifyError for a wrong checksum; a complete frame gives
     * Perfect with payload = [package type][body].
     */
    public ICBleProtocolPacketData parsePacket(byte[] data) {
        ICBleProtocolPacketData packet = new ICBleProtocolPacketData();
        if (data == null || data.length == 0) {
            packet.status = ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusError;
            return packet;
        }
        int first = data[0] & 0xFF;
        // A chunk without a head while parts are pending is a continuation: its first byte, the
        // sequence number, is dropped without being compared, and parts join in arrival order.
        // Anything else starts a new frame and discards what was pending.
        if (pending.size() > 0 && first != HEAD && first != HEAD_BROADCAST) {
            pending.write(data, 1, data.length - 1);
        } else {
            pending.reset();
            pending.write(data, 0, data.length);
        }
        byte[] frame = pending.toByteArray();
        int head = frame[0] & 0xFF;
        // A chunk under 5 bytes or without a head resets the buffer, so a first part that short is
        // rejected rather than waited for.
        if ((head != HEAD && head != HEAD_BROADCAST) || frame.length < 5) {
            pending.reset();
            packet.status = ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusError;
            return packet;
        }
        // 0xFF at index 2 marks a long frame, moving the package type to index 3 and the length to
        // index 4.
        boolean isLong = (frame[2] & 0xFF) == LONG;
        int start = isLong ? 5 : 4;
        if (frame.length < start) {
            packet.status = ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusImperfect;
            return packet;
        }
        int type = frame[isLong ? 3 : 2] & 0xFF;
        int length = frame[start - 1] & 0xFF;
        // The body and checksum must be present; bytes after the checksum are ignored. For
        // example, length 30 in a long frame needs 5 + 30 + 1 = 36 bytes, so the 20-byte first
        // part stays Imperfect and the next part completes it with 16 bytes after its sequence
        // byte.
        if (frame.length < start + length + 1) {
            packet.status = ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusImperfect;
            return packet;
        }
        // Reset before the checksum test, so a VerifyError frame is dropped too and the next head
        // starts clean.
        pending.reset();
        // Example: for AC 02 07 02 00 05 BC, the bytes before the checksum sum to 188 = 0xBC, so
        // the frame is Perfect with payload 07 00 05.
        if (checksum(frame, start + length) != (frame[start + length] & 0xFF)) {
            packet.status = ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusVerifyError;
            return packet;
        }
        // The type byte is put in front so the payload can be passed to decode with offset 0.
        packet.payload = new byte[length + 1];
        packet.payload[0] = (byte) type;
        System.arraycopy(frame, start, packet.payload, 1, length);
        packet.status = ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusPerfect;
        return packet;
    }

    /**
     * Decodes [package type][body] from offset into one map per package, with the package type
     * under "package_type"; a package type this version does not know, or a short body, gives
     * an empty list. The ruler gem sends bare bodies without a frame.
     */
    public List<Map<String, Object>> decode(byte[] payload, Integer offset) {
        List<Map<String, Object>> result = new ArrayList<>();
        // offset is unboxed in this comparison, so it must not be null.
        if (payload == null || payload.length <= offset) {
            return result;
        }
        // A one-element array lets u8, u16 and nested read calls advance one shared position.
        int[] pos = {offset};
        String layout;
        Integer type = null;
        if (version == ICBleProtocolVer.ICBleProtocolVerRulerGem) {
            layout = RULER_GEM;
        } else {
            type = payload[offset] & 0xFF;
            pos[0]++;
            layout = layouts().get(type);
        }
        if (layout == null) {
            return result;
        }
        try {
            // Example under ICBleProtocolVerRuler: 07 01 1A 0A 02 gives state 1, distance 66.66,
            // type 2 and package_type 7. Bytes past the layout are ignored, and the list never
            // holds more than one map.
            Map<String, Object> map = read(payload, pos, layout);
            if (type != null) {
                map.put("package_type", type);
            }
            result.add(map);
        } catch (ArrayIndexOutOfBoundsException ex) {
            // A body shorter than its layout runs past the array; the partial map is discarded,
            // giving the same empty list as an unknown type.
            result.clear();
        }
        return result;
    }

    /**
     * Encodes command cmd with the map's values in the command's layout and splits the frame
     * into notifications of at most 20 bytes.
     */
    public List<byte[]> encode(Map<String, Object> map, int cmd) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        write(body, map, command(cmd));
        byte[] content = body.toByteArray();
        // The header's device byte comes only from an Integer value, so a Long or missing value
        // gives 0 there, while write still encodes the body's device_type from any Number.
        Object deviceType = map.get("device_type");
        int typeByte = deviceType instanceof Integer ? (Integer) deviceType : 0;
        List<byte[]> parts = new ArrayList<>();
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(HEAD);
        frame.write(typeByte);
        // Header and checksum take 5 bytes, so a body over 15 bytes does not fit one 20-byte part.
        boolean isLong = content.length + 5 > MTU;
        if (isLong) {
            frame.write(LONG);
        }
        frame.write(cmd);
        // The length is one byte, the low 8 bits of the body length.
        frame.write(content.length);
        frame.write(content, 0, content.length);
        byte[] bytes = frame.toByteArray();
        // The checksum covers every byte written so far, head included, and is then appended.
        frame.write(checksum(bytes, bytes.length));
        bytes = frame.toByteArray();
        if (!isLong) {
            parts.add(bytes);
            return parts;
        }
        // Example: a 20-byte body gives a 26-byte long frame; part 0 is its first 20 bytes, and
        // part 1 is sequence byte 1 followed by the last 6.
        int seq = 0;
        for (int i = 0; i < bytes.length; ) {
            // The first part carries 20 frame bytes and later ones 19 plus the sequence byte, so
            // no part exceeds MTU.
            int n = Math.min(i == 0 ? MTU : MTU - 1, bytes.length - i);
            byte[] part = new byte[i == 0 ? n : n + 1];
            if (i == 0) {
                System.arraycopy(bytes, 0, part, 0, n);
            } else {
                part[0] = (byte) seq;
                System.arraycopy(bytes, i, part, 1, n);
            }
            parts.add(part);
            i += n;
            seq++;
        }
        return parts;
    }

    /**
     * RulerGem is not listed, since decode reads RULER_GEM directly for that version.
     */
    Map<Integer, String> layouts() {
        switch (version) {
            case ICBleProtocolVerBroadcastScaleBM15:
                return BM15;
            case ICBleProtocolVerRuler:
                return RULER;
            case ICBleProtocolVerRulerGeneral:
                return RULER_GENERAL;
            default:
                return SCALE;
        }
    }

    /** The layout of each command the workers send. */
    String command(int cmd) {
        switch (version) {
            case ICBleProtocolVerRuler:
                return cmd == 3 ? "unit:b" : "type:b";
            case ICBleProtocolVerRulerGeneral:
                return "unit:b,type:b,time:i,utc_offset:i";
            case ICBleProtocolVerScaleA4:
            case ICBleProtocolVerScaleNew2:
                // On A4 and New2, command 2 sends the whole user list; any other command sends
                // time, UTC offset, unit and one user's fields.
                if (cmd == 2) {
                    return "device_type:b,users:U";
                }
                return "device_type:b,time:i,utc_offset:i,unit:b," + USER;
            default:
                // Other scale versions: any command other than 2, 3, 4 and 6 carries only
                // device_type.
                switch (cmd) {
                    case 2:
                        return "device_type:b,user_index:b,height:b,sex:b,age:b";
                    case 3:
                    case 6:
                        return "device_type:b,time:i";
                    case 4:
                        return "device_type:b,unit:b";
                    default:
                        return "device_type:b";
                }
        }
    }

    /**
     * Sums bytes [0, end) unsigned and keeps the low byte; for example, 0xAC + 0x60 = 0x10C gives
     * 0x0C.
     */
    static int checksum(byte[] bytes, int end) {
        int sum = 0;
        for (int i = 0; i < end; i++) {
            sum += bytes[i] & 0xFF;
        }
        return sum & 0xFF;
    }

    /** Splits a layout into its fields; a nested M(...) stays one field. */
    static List<String[]> fields(String layout) {
        List<String[]> fields = new ArrayList<>();
        int depth = 0;
        int start = 0;
        // The loop runs one past the end with a virtual comma so that the last field is emitted
        // too.
        for (int i = 0; i <= layout.length(); i++) {
            char c = i < layout.length() ? layout.charAt(i) : ',';
            if (c == '(') depth++;
            if (c == ')') depth--;
            if (c == ',' && depth == 0) {
                String field = layout.substring(start, i);
                int colon = field.indexOf(':');
                // Every field must be name:type; the type keeps any M(...) wrapper, which read
                // strips.
                fields.add(new String[]{field.substring(0, colon), field.substring(colon + 1)});
                start = i + 1;
            }
        }
        return fields;
    }

    static int u8(byte[] b, int[] pos) {
        // Advances pos[0] past each byte read, so the caller's array tracks the position.
        return b[pos[0]++] & 0xFF;
    }

    static int u16(byte[] b, int[] pos) {
        // Big-endian: the first byte is high, so 01 F4 gives 500.
        return (u8(b, pos) << 8) | u8(b, pos);
    }

    static Map<String, Object> read(byte[] b, int[] pos, String layout) {
        Map<String, Object> map = new HashMap<>();
        for (String[] field : fields(layout)) {
            String type = field[1];
            Object value;
            switch (type.charAt(0)) {
                case 'b':
                    value = u8(b, pos);
                    break;
                case 'h':
                    value = u16(b, pos);
                    break;
                case 'i':
                    // Two u16 halves joined; a set top bit yields a negative Integer.
                    value = (u16(b, pos) << 16) | u16(b, pos);
                    break;
                case 'd':
                    // Hundredths: 0x1A0A = 6666 becomes 66.66.
                    value = u16(b, pos) / 100.0;
                    break;
                case 't':
                    // The short cast restores the sign: 0xFF9C is -100, giving -10.0.
                    value = ((short) u16(b, pos)) / 10.0;
                    break;
                case 'a':
                    value = (double) u16(b, pos);
                    break;
                case 'f':
                    value = u16(b, pos) / 100.0f;
                    break;
                case 'L': {
                    List<Double> list = new ArrayList<>();
                    // A count byte, then that many u16 values; 02 00 64 01 F4 gives [100.0,
                    // 500.0].
                    for (int n = u8(b, pos); n > 0; n--) {
                        list.add((double) u16(b, pos));
                    }
                    value = list;
                    break;
                }
                default:
                    // The M( prefix and closing parenthesis are cut off, and the inner layout is
                    // read from the same position into a nested map.
                    value = read(b, pos, type.substring(2, type.length() - 1));
            }
            map.put(field[0], value);
        }
        return map;
    }

    static void write(ByteArrayOutputStream out, Map<String, Object> map, String layout) {
        for (String[] field : fields(layout)) {
            // A field missing from the map, or not a Number, is written as 0 in its width; each
            // write keeps only the low 8 bits of its int.
            Object value = map.get(field[0]);
            double number = value instanceof Number ? ((Number) value).doubleValue() : 0;
            switch (field[1].charAt(0)) {
                case 'b':
                    out.write((int) number);
                    break;
                case 'i':
                    // Four bytes, most significant first.
                    long v = (long) number;
                    out.write((int) (v >> 24));
                    out.write((int) (v >> 16));
                    out.write((int) (v >> 8));
                    out.write((int) v);
                    break;
                case 'd': {
                    // Rounded to hundredths: 66.66 becomes 6666, written 1A 0A.
                    int w = (int) Math.round(number * 100);
                    out.write(w >> 8);
                    out.write(w);
                    break;
                }
                case 'U': {
                    // A missing list writes a zero count; each element is cast to a map and
                    // written in the USER layout.
                    List<?> users = value instanceof List ? (List<?>) value : new ArrayList<>();
                    out.write(users.size());
                    for (Object user : users) {
                        write(out, (Map<String, Object>) user, USER);
                    }
                    break;
                }
                default: {
                    // Every other type is written as the truncated value in two bytes, high byte
                    // first.
                    int w = (int) number;
                    out.write(w >> 8);
                    out.write(w);
                }
            }
        }
    }
}
