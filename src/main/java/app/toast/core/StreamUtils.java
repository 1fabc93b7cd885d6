/*
 * Closes a stream during cleanup without letting a null stream or a failed close escape to the
 * caller.
 */
package app.toast.core;

import java.io.Closeable;
import java.io.IOException;

public class StreamUtils {

    /**
     * Closes the stream if there is one; a failure to close is ignored.
     */
    public static void closeQuietly(Closeable stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException e) {
            // nothing to do
        }
    }
}
