/*
 * Byte buffer with a single cursor, readPos, shared by reads and writes, and limit marking the end
 * of valid data. wrap makes a fixed-size copy of existing bytes for parsing, as ScanRecord does,
 * while allocate makes an empty growable array for building data. Multi-byte values are
 * little-endian unless nativeOrder is set. Reads past limit return 0 instead of throwing, and
 * writes return the byte count, or 0 when no room can be made.
 */
package app.bodyfat.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 二进制数据处理类
 */
public class BinaryBuffer {
    public static BinaryBuffer allocate(Integer capacity) {
        BinaryBuffer bf = new BinaryBuffer();
        bf.allocateBuffer(capacity);
        return bf;
    }

    public final void allocateBuffer(Integer capacity) {
        // Resets cursor and limit before the new array is installed, so a reused instance starts
        // empty.
        clearState();
        growable = true;
        this.capacity = capacity;
        buffer = new byte[capacity];
    }

    public final void clearState() {
        capacity = 0;
        readPos = 0;
        growable = false;
        limit = 0;
        nativeOrder = false;
    }

    public byte[] buffer;
    public Integer capacity;
    public Integer readPos;
    public Integer limit;
    public boolean growable;

    public boolean nativeOrder; // 为true时按大端序读写，默认按小端序
    public static BinaryBuffer wrap(byte[] buffer) {
        BinaryBuffer instance = new BinaryBuffer();
        instance.initWrap(buffer);
        return instance;
    }

    public BinaryBuffer() {
        super();
    }

    public boolean grow(int plus) {
        int capa = capacity + plus;
        // The new size is roughly double the requested one, rounded to a multiple of 8: capacity
        // 16 plus 128 gives 144, then 144 / 4 * 8 = 288. Only the first limit bytes are copied
        // across.
        capa = Math.max(capa, 4) / 4 * 8;

        byte[] buff = new byte[capa];
        System.arraycopy(this.buffer, 0, buff, 0, limit);
        capacity = capa;
        this.buffer = buff;
        return true;
    }

    public final void initWrap(byte[] buffer) {
        clearState();
        growable = false;
        capacity = buffer.length;
        limit = capacity;

        // toByteArray returns a new array, so later changes to the caller's array do not reach
        // this buffer.
        ByteArrayOutputStream output = new ByteArrayOutputStream(limit);
        output.write(buffer, 0, buffer.length);

        this.buffer = output.toByteArray();
        try {
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public byte[] getBytes() {
        return copyRange(0, limit);
    }

    public byte[] copyRange(int startPos, int len) {
        if (startPos + len > limit) {
            return null;
        } else {
            byte[] range = new byte[len];
            System.arraycopy(buffer, startPos, range, 0, len);
            return range;
        }
    }

    public boolean isAtEnd() {
        return readPos >= limit;
    }

    public int readByte() {
        // At the end this returns 0, the same as a real zero byte; ScanRecord's loop stops on that
        // value.
        if (isAtEnd()) return 0;
        byte val = buffer[readPos];
        readPos++;
        return val & 0xff;
    }

    public int writeByte(byte val) {
        // Grows, or on a wrapped buffer returns 0, once readPos + 1 reaches capacity.
        if (readPos + 1 >= capacity) {
            if (!growable || !grow(128)) {
                return 0;
            }
        }
        buffer[readPos] = val;
        readPos++;
        updateLimit();
        return 1;
    }

    public int readBytes(byte[] dst, Integer reqLen) {
        int dstLen = limit - readPos;
        // Copies min(limit - readPos, reqLen) bytes into dst starting at index 0 and returns that
        // count.
        if (dstLen > reqLen) {
            dstLen = reqLen;
        }
        if (dstLen <= 0) {
            return 0;
        }
        for (int i = readPos; i < readPos + dstLen; i++) {
            dst[i - readPos] = buffer[i];
        }
        readPos += dstLen;
        return dstLen;
    }

    public int readInt() {
        if (readPos + 4 > limit) {
            return 0;
        }
        int val = (buffer[readPos] & 0xff) << 24
                | (buffer[readPos + 1] & 0xff) << 16
                | (buffer[readPos + 2] & 0xff) << 8
                | (buffer[readPos + 3] & 0xff);
        // Bytes 01 02 03 04 read as 0x01020304 with nativeOrder set and as 0x04030201 without it.
        val = nativeOrder ? val : BleUtils.swapWordBytes(val);
        readPos += 4;
        return val;
    }

    public int writeInt(int val) {
        if (readPos + 4 >= capacity) {
            if (!growable || !grow(128)) {
                return 0;
            }
        }
        // In the default order 0x01020304 is stored as 04 03 02 01.
        val = nativeOrder ? val : BleUtils.swapWordBytes(val);
        buffer[readPos] = (byte) ((val & 0xFF000000) >> 24);
        buffer[readPos + 1] = (byte) ((val & 0x00FF0000) >> 16);
        buffer[readPos + 2] = (byte) ((val & 0x0000FF00) >> 8);
        buffer[readPos + 3] = (byte) (val & 0x000000FF);
        readPos += 4;
        updateLimit();
        return 4;
    }

    public int writeShort(short val) {
        if (readPos + 2 >= capacity) {
            if (!growable || !grow(128)) {
                return 0;
            }
        }
        int temp = val & 0xFFFF;
        // The default order stores 0x1234 as 34 12.
        temp = nativeOrder ? temp : BleUtils.swapEndian16(val);
        buffer[readPos] = (byte) ((temp & 0xFF00) >> 8);
        buffer[readPos + 1] = (byte) (temp & 0x00FF);
        readPos += 2;
        updateLimit();
        return 2;
    }

    public int readUnsignedShort() {
        if (readPos + 2 > limit) {
            return 0;
        }
        int val = (buffer[readPos] & 0xff) << 8 | (buffer[readPos + 1] & 0xff);
        val = nativeOrder ? val : BleUtils.swapEndian16(val);
        val = val & 0xFFFF;
        readPos += 2;
        return val;
    }

    public int writeBytes(byte[] src) {
        int len = src.length;
        // One grow(len) is enough because the new capacity is about twice the sum of capacity and
        // len; an empty src on a growable buffer still grows and then returns 0.
        if (len <= 0 || readPos + len >= capacity) {
            if (!growable) {
                return 0;
            } else {
                if (!grow(len)) {
                    return 0;
                }
            }
        }
        for (int i = 0; i < len; i++) {
            buffer[readPos + i] = src[i];
        }
        readPos += len;
        updateLimit();
        return len;
    }

    public void rewind() {
        // Only the logical content is discarded: the array keeps its bytes, the next write starts
        // at 0 and reads see nothing.
        limit = 0;
        readPos = limit;
    }

    public void updateLimit() {
        if (readPos > limit) {
            limit = readPos;
        }
    }

    public void setNativeOrder(boolean nativeOrder) {
        this.nativeOrder = nativeOrder;
    }

    public void skip(int step) {
        // There is no bounds check: stepping past limit makes isAtEnd true and later reads return
        // 0.
        readPos += step;
    }
}
