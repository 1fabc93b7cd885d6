package ads.report.proto;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Stand-in for the ads SDK's protobuf reader (see ProtoMessage): reads tagged fields in the
 * protobuf wire format from a byte array; a nested message is read within its length.
 */
public final class InputReader {

    public final byte[] buffer;
    public int position;
    public int limit;

    public InputReader(byte[] buffer) {
        this.buffer = buffer;
        this.limit = buffer.length;
    }

    /** The next field's tag, or 0 at the end of the input or of the message being read. */
    public int readTag() throws IOException {
        return position == limit ? 0 : readInt32();
    }

    public long readRawVarint() throws IOException {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (position == limit) {
                throw new IOException("Truncated varint.");
            }
            byte b = buffer[position++];
            value |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
        throw new IOException("Malformed varint.");
    }

    public int readInt32() throws IOException {
        return (int) readRawVarint();
    }

    public boolean readBool() throws IOException {
        return readRawVarint() != 0;
    }

    public byte[] readBytes() throws IOException {
        int length = readInt32();
        if (length < 0 || length > limit - position) {
            throw new IOException("Truncated field.");
        }
        position += length;
        return Arrays.copyOfRange(buffer, position - length, position);
    }

    public String readString() throws IOException {
        return new String(readBytes(), StandardCharsets.UTF_8);
    }

    public void readMessage(ProtoMessage message) throws IOException {
        int length = readInt32();
        if (length < 0 || length > limit - position) {
            throw new IOException("Truncated message.");
        }
        int outerLimit = limit;
        limit = position + length;
        message.mergeFrom(this);
        position = limit;
        limit = outerLimit;
    }

    /** Skips the value of the field whose tag was just read; false for an end-group tag. */
    public boolean skipField(int tag) throws IOException {
        switch (tag & 7) {
            case 0:
                readRawVarint();
                return true;
            case 1:
                skip(8);
                return true;
            case 2:
                skip(readInt32());
                return true;
            case 3:
                int inner;
                while ((inner = readTag()) != 0 && skipField(inner)) {
                }
                return true;
            case 4:
                return false;
            case 5:
                skip(4);
                return true;
            default:
                throw new IOException("Invalid wire type.");
        }
    }

    public void skip(int count) throws IOException {
        if (count < 0 || count > limit - position) {
            throw new IOException("Truncated field.");
        }
        position += count;
    }

    public int getPosition() {
        return position;
    }

    public void rewindToPosition(int position) {
        this.position = position;
    }

    public byte[] getData(int offset, int length) {
        return Arrays.copyOfRange(buffer, offset, offset + length);
    }
}
