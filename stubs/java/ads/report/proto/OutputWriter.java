package ads.report.proto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the ads SDK's protobuf writer (see ProtoMessage): writes tagged fields in the
 * protobuf wire format to a stream, and computes their encoded sizes.
 */
public final class OutputWriter {

    public final OutputStream out;

    public OutputWriter(OutputStream out) {
        this.out = out;
    }

    public static byte[] toByteArray(ProtoMessage message) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        message.writeTo(new OutputWriter(bytes));
        return bytes.toByteArray();
    }

    public void writeString(int field, String value) throws IOException {
        writeBytes(field, value.getBytes(StandardCharsets.UTF_8));
    }

    public void writeBytes(int field, byte[] value) throws IOException {
        writeRawVarint(out, field << 3 | 2);
        writeRawVarint(out, value.length);
        out.write(value);
    }

    public void writeMessage(int field, ProtoMessage message) throws IOException {
        writeRawVarint(out, field << 3 | 2);
        writeRawVarint(out, message.getSerializedSize());
        message.writeTo(this);
    }

    public void writeBool(int field, boolean value) throws IOException {
        writeRawVarint(out, field << 3);
        out.write(value ? 1 : 0);
    }

    public void writeInt32(int field, int value) throws IOException {
        writeRawVarint(out, field << 3);
        writeRawVarint(out, value);
    }

    public void writeRawBytes(byte[] bytes) throws IOException {
        out.write(bytes);
    }

    /** A negative int is written as a ten-byte varint, as its sign-extended 64 bits. */
    public static void writeRawVarint(OutputStream out, long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            out.write((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write((int) value);
    }

    public static int computeRawVarintSize(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            size++;
            value >>>= 7;
        }
        return size;
    }

    /** The size of the field's tag; a bool's value adds one byte. */
    public static int computeBoolSize(int field) {
        return computeRawVarintSize(field << 3);
    }

    public static int computeInt32Size(int field, int value) {
        return computeRawVarintSize(field << 3) + computeRawVarintSize(value);
    }

    public static int computeStringSizeNoTag(String value) {
        int length = value.getBytes(StandardCharsets.UTF_8).length;
        return computeRawVarintSize(length) + length;
    }

    public static int computeStringSize(int field, String value) {
        return computeRawVarintSize(field << 3) + computeStringSizeNoTag(value);
    }

    public static int computeBytesSize(int field, byte[] value) {
        return computeRawVarintSize(field << 3) + computeRawVarintSize(value.length) + value.length;
    }

    public static int computeMessageSize(int field, ProtoMessage message) {
        int size = message.getSerializedSize();
        return computeRawVarintSize(field << 3) + computeRawVarintSize(size) + size;
    }
}
