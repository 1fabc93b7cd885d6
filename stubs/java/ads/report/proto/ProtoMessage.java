package ads.report.proto;

import java.io.IOException;

/**
 * Stand-in for the protocol-buffer message base of the ads SDK, which the stray
 * ads.report.proto.ReportRequest extends (no served library holds it under these names): a
 * message writes its fields in the protobuf wire format and merges fields read from it.
 */
public abstract class ProtoMessage {

    /** The size computed last, or -1. */
    public int cachedSize = -1;

    public abstract void writeTo(OutputWriter outputWriter) throws IOException;

    public abstract ProtoMessage mergeFrom(InputReader inputReader) throws IOException;

    public abstract int computeSerializedSize();

    public int getSerializedSize() {
        cachedSize = computeSerializedSize();
        return cachedSize;
    }
}
