package ads.report.proto;

import java.io.IOException;

/**
 * Stand-in for the ads SDK's protobuf wire helpers (see ProtoMessage).
 */
public final class WireUtil {

    public static final String[] EMPTY_STRINGS = new String[0];

    /**
     * The number of fields with this tag that follow one another from here, the one whose tag was
     * just read included; the reader is left where it was.
     */
    public static int getRepeatedFieldArrayLength(InputReader inputReader, int tag) throws IOException {
        int start = inputReader.getPosition();
        int count = 1;
        inputReader.skipField(tag);
        while (inputReader.readTag() == tag) {
            inputReader.skipField(tag);
            count++;
        }
        inputReader.rewindToPosition(start);
        return count;
    }
}
