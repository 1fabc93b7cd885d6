package ads.report.proto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Stand-in for the ads SDK's message base with unknown fields (see ProtoMessage): fields that a
 * message does not know are kept as their raw bytes and written back after the known ones. On its
 * own it knows no field, so a plain subclass keeps every field it reads.
 */
public abstract class MessageBase<M extends MessageBase<M>> extends ProtoMessage {

    /** The raw bytes (tag and value) of the unknown fields read, or null. */
    public ByteArrayOutputStream unknownFields;

    /**
     * Keeps the field whose tag was just read; false for an end-group tag, which ends the message.
     */
    public boolean storeUnknownField(InputReader inputReader, int tag) throws IOException {
        int start = inputReader.getPosition();
        if (!inputReader.skipField(tag)) {
            return false;
        }
        if (unknownFields == null) {
            unknownFields = new ByteArrayOutputStream();
        }
        OutputWriter.writeRawVarint(unknownFields, tag);
        unknownFields.write(inputReader.getData(start, inputReader.getPosition() - start));
        return true;
    }

    @Override
    public void writeTo(OutputWriter outputWriter) throws IOException {
        if (unknownFields != null) {
            outputWriter.writeRawBytes(unknownFields.toByteArray());
        }
    }

    @Override
    public int computeSerializedSize() {
        return unknownFields != null ? unknownFields.size() : 0;
    }

    @Override
    public ProtoMessage mergeFrom(InputReader inputReader) throws IOException {
        int tag;
        while ((tag = inputReader.readTag()) != 0 && storeUnknownField(inputReader, tag)) {
        }
        return this;
    }
}
