/*
 * Sits between a socket and its reader, passing every call through to the wrapped stream. The
 * array reads also watch the data for an HTTP response status line. Each match sends one Message
 * with what STATUS_MSG and an HttpData carrying only the status to the NetworkCallback. The
 * single-byte read, skip and mark calls only log and delegate, so data read through them is never
 * checked.
 */
package io.ralvotro.mpm.network;

import android.os.Message;

import io.ralvotro.core.http.HttpData;
import io.ralvotro.core.http.NetworkCallback;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Wraps a socket stream. The array reads look at the start of the bytes read for an "HTTP/1.1"
 * status line and report its status code through the callback.
 */
public class SocketMonitoringInputStream extends InputStream {
    public InputStream in;
    public NetworkCallback callbackHandler;
    /**
     * Nothing in this class sets this flag, so while it stays false every chunk read through the
     * array methods is checked.
     */
    public boolean connected = false;

    public ArrayList<Byte> byteArray = new ArrayList<Byte>();
    public int arrayMax = 12;

    public SocketMonitoringInputStream(InputStream in, NetworkCallback callback)
            throws IOException {
        Logger.d("MPM", LogOption.Type.INPUT_STREAM, "SOCKET Stream", "Created input stream");
        this.in = in;
        this.callbackHandler = callback;
    }

    @Override
    public int available() throws IOException {
        Logger.d("MPM", LogOption.Type.INPUT_STREAM, "INPUTSTREAM", "available");

        return in.available();
    }

    @Override
    public void close() throws IOException {
        Logger.d("MPM", LogOption.Type.INPUT_STREAM, "INPUTSTREAM", "close");
        in.close();
    }

    @Override
    public synchronized void mark(int readlimit) {
        in.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return in.markSupported();
    }

    /**
     * Bytes read one at a time are passed through without any status check.
     */
    @Override
    public int read() throws IOException {
        Logger.d("MPM", LogOption.Type.INPUT_STREAM, "INPUTSTREAM", "호출");
        Logger.d("MPM", LogOption.Type.INPUT_STREAM, "INPUTSTREAM", String.valueOf(connected));
        long readStartTime = System.currentTimeMillis();
        Logger.d("MPM", LogOption.Type.INPUT_STREAM, "SOCKET Stream", "socket start <");

        return in.read();
    }

    @Override
    public synchronized void reset() throws IOException {
        Logger.d("MPM", LogOption.Type.INPUT_STREAM, "INPUTSTREAM", "reset");
        in.reset();
    }

    @Override
    public long skip(long n) throws IOException {
        Logger.d("MPM", LogOption.Type.INPUT_STREAM, "INPUTSTREAM", "skip");

        return in.skip(n);
    }

    @Override
    public int read(byte[] b) throws IOException {
        Logger.d("MPM", LogOption.Type.INPUT_STREAM, "INPUTSTREAM", "b 호출");
        Logger.d("MPM", LogOption.Type.INPUT_STREAM, "INPUTSTREAM", String.valueOf(connected));

        Logger.d("MPM", LogOption.Type.INPUT_STREAM, "INPUTSTREAM", in.available() + "");

        int read = in.read(b);

        // A read of -1 at end of stream or 0 bytes skips the check.
        if (!connected && read > 0) {
            // Decodes only the bytes read, with the platform charset.
            String http = new String(b, 0, read);
            Logger.d("MPM", LogOption.Type.INPUT_STREAM, "HTTPGET RESPONSE", http);
            // Only the first line of each chunk is tested, so a status line that starts later in a
            // chunk, or an "HTTP/1.0" or "HTTP/2" line, is not reported.
            String[] temp = http.split("\n");

            if (temp[0].contains("HTTP/1.1")) {
                Logger.d("MPM", LogOption.Type.INPUT_STREAM, "LAST HTTPGET", temp[0]);
                // The second space-separated token is the status, for example "HTTP/1.1 404 Not
                // Found" gives "404".
                String[] status = temp[0].split(" ");

                Message msg = new Message();
                msg.what = MPMSocketImpl.STATUS_MSG;
                HttpData nResponseData = new HttpData();
                nResponseData.setStatus(status[1]);
                msg.obj = nResponseData;

                // A status line that appears again in a later chunk is reported again, because the
                // flag never changes here.
                callbackHandler.complete(msg);
            }
        }

        return read;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        Logger.d("MPM", LogOption.Type.INPUT_STREAM, "INPUTSTREAM", "b off len 호출");
        Logger.d("MPM", LogOption.Type.INPUT_STREAM, "INPUTSTREAM", String.valueOf(connected));

        long readStartTime = System.currentTimeMillis();

        // Arguments are checked as the InputStream contract requires before delegating, and a zero
        // length returns 0 without touching the wrapped stream.
        if (b == null) {
            throw new NullPointerException();
        } else if (off < 0 || len < 0 || len > b.length - off) {
            throw new IndexOutOfBoundsException();
        } else if (len == 0) {
            return 0;
        }

        Logger.d("MPM", LogOption.Type.INPUT_STREAM, "STREAM READ", "시작 " + len);
        int read = in.read(b, off, len);
        Logger.d("MPM", LogOption.Type.INPUT_STREAM, "STREAM READ", "끝");

        // Same status check as the single-array read, applied only to the bytes this call filled.
        if (!connected && read > 0) {
            // Only the bytes read, starting at off, are scanned for the status line.
            String http = new String(b, off, read);
            Logger.d("MPM", LogOption.Type.INPUT_STREAM, "HTTPGET RESPONSE", http);
            String[] temp = http.split("\n");

            if (temp[0].contains("HTTP/1.1")) {
                Logger.d("MPM", LogOption.Type.INPUT_STREAM, "LAST HTTPGET", temp[0]);
                String[] status = temp[0].split(" ");

                Message msg = new Message();
                msg.what = MPMSocketImpl.STATUS_MSG;
                HttpData nResponseData = new HttpData();
                nResponseData.setStatus(status[1]);
                msg.obj = nResponseData;

                callbackHandler.complete(msg);
            }
        }

        return read;

    }
}
