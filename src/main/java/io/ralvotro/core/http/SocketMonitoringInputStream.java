/*
 * InputStream wrapper that forwards to a socket stream and reports response progress to a
 * NetworkCallback. close sends code 101 before closing in. While connected is false, both buffer
 * reads decode the buffer and test its first line for an HTTP version. read(byte[]) sends 102 for
 * HTTP/1.0 and 101 for HTTP/1.1 or HTTP/2, while read(byte[], int, int) sends 101 for HTTP/1.1 or
 * HTTP/2 only. The other methods forward to in, some after a log line.
 */
package io.ralvotro.core.http;

import android.os.Message;

import io.ralvotro.core.util.LogOption.Type;
import io.ralvotro.core.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class SocketMonitoringInputStream extends InputStream{
    
    public InputStream in;
    /**
     * Receives the 101 and 102 codes; it must be non-null before close or before any read that
     * matches a status line.
     */
    public NetworkCallback callbackHandler;
    /**
     * The status-line test in both buffer reads runs only while this is false.
     */
    public boolean connected = false;
    public ArrayList<Byte> byteArray  = new ArrayList<Byte>();

    public int arrayMax = 12;

    public SocketMonitoringInputStream(InputStream in, NetworkCallback callback) throws IOException{
        Logger.d("Common", Type.INPUT_STREAM, "SOCKET Stream", "Created input stream");
        this.in = in;
        callbackHandler = callback;
    }

    public int available() throws IOException {
        Logger.d("Common", Type.INPUT_STREAM, "INPUTSTREAM", "available");
        return in.available();
    }

    public void close() throws IOException {
        // The 101 goes out before in.close(), so if the callback throws, in stays open.
        Logger.d("Common", Type.INPUT_STREAM, "INPUTSTREAM", "callback call");
        Message m = new Message();
        m.what = 101;
        callbackHandler.complete(m);
        Logger.d("Common", Type.INPUT_STREAM, "INPUTSTREAM", "close");
        in.close();
    }

    @Override
    public synchronized void mark(int readLimit) {
        in.mark(readLimit);
    }

    @Override
    public boolean markSupported() {
        return in.markSupported();
    }

    public int read() throws IOException {
        Logger.d("Common", Type.INPUT_STREAM, "INPUTSTREAM", "호출");
        Logger.d("Common", Type.INPUT_STREAM, "INPUTSTREAM", String.valueOf(connected));
        System.currentTimeMillis();
        Logger.d("Common", Type.INPUT_STREAM, "SOCKET Stream", "socket start <");
        return in.read();
    }

    public synchronized void reset() throws IOException {
        Logger.d("Common", Type.INPUT_STREAM, "INPUTSTREAM", "reset");
        in.reset();
    }

    public long skip(long n) throws IOException {
        Logger.d("Common", Type.INPUT_STREAM, "INPUTSTREAM", "skip");
        return in.skip(n);
    }

    public int read(byte[] b) throws IOException {
        Logger.d("Common", Type.INPUT_STREAM, "INPUTSTREAM", "b 호출");
        Logger.d("Common", Type.INPUT_STREAM, "INPUTSTREAM", String.valueOf(connected));
        Logger.d("Common", Type.INPUT_STREAM, "INPUTSTREAM", String.valueOf(in.available()));
        int read = in.read(b);

        // All of b is decoded with the platform charset and split on newlines, and only lines[0]
        // is tested, case-insensitively. For example, b starting "HTTP/1.1 200 OK\r\n" gives
        // "HTTP/1.1 200 OK\r" and sends 101. The test runs whatever read returned, including -1 at
        // end of stream.
        if(!connected) {
            String bs = new String(b);

            String[] lines = bs.split("\n");
            Logger.d("Common", Type.INPUT_STREAM, "HTTPGET RESPONSE", lines[0]);
            if(lines[0].toUpperCase().contains("HTTP/1.0")) {
                Logger.d("Common", Type.OUTPUT_STREAM, "LAST HTTPGET", lines[0]);
                Message m = new Message();
                m.what = 102;
                callbackHandler.complete(m);
            } else if(lines[0].toUpperCase().contains("HTTP/1.1")) {
                Logger.d("Common", Type.INPUT_STREAM, "LAST HTTPGET", lines[0]);
                Message m = new Message();
                m.what = 101;
                callbackHandler.complete(m);
            } else if(lines[0].toUpperCase().contains("HTTP/2")) {
                Logger.d("Common", Type.INPUT_STREAM, "LAST HTTPGET", lines[0]);
                Message m = new Message();
                m.what = 101;
                callbackHandler.complete(m);
            }
        }

        return read;
    }

    public int read(byte[] b, int off, int len) throws IOException {
        Logger.d("Common", Type.INPUT_STREAM, "INPUTSTREAM", "b off len 호출");
        Logger.d("Common", Type.INPUT_STREAM, "INPUTSTREAM", String.valueOf(connected));


        // Arguments are checked as the InputStream contract requires. A null b throws
        // NullPointerException, and a negative off or len, or a range past b's end, throws
        // IndexOutOfBoundsException: length 10, off 4, len 7 fails since 7 > 6. len 0 returns 0
        // without reading or calling back.
        if(b==null){
                throw new NullPointerException();
            } else if(off < 0 || len < 0 || len > b.length -off){
                throw new IndexOutOfBoundsException();
            } else if(len == 0){
                return 0;
            }

        Logger.d("Common", Type.INPUT_STREAM, "STREAM READ", "시작 "+String.valueOf(len));
        int read = in.read(b, off, len);
        Logger.d("Common", Type.INPUT_STREAM, "STREAM READ", "끝 "+String.valueOf(read));

        // The text tested starts at index 0 of b, not at off. The match needs an exact upper- or
        // lower-case spelling, so "Http/1.1" is not matched.
        if(!connected) {
            String bs = new String(b);

            String[] lines = bs.split("\n");
            Logger.d("Common", Type.INPUT_STREAM, "HTTPGET RESPONSE", lines[0]);
            if(lines[0].contains("HTTP/1.1") || lines[0].contains("http/1.1")) {
                Logger.d("Common", Type.INPUT_STREAM, "LAST HTTPGET", lines[0]);
                Message m = new Message();
                m.what = 101;
                callbackHandler.complete(m);
            } else if(lines[0].contains("HTTP/2") || lines[0].contains("http/2")) {
                Logger.d("Common", Type.INPUT_STREAM, "LAST HTTPGET", lines[0]);
                Message m = new Message();
                m.what = 101;
                callbackHandler.complete(m);
            }
        }

        return read;
    }

}
