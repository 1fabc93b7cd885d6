/*
 * OutputStream wrapper that forwards writes to a socket stream and, on the first write(byte[],
 * int, int), scans the outgoing bytes for request lines. Each line containing HTTP/1.0, HTTP/1.1
 * or HTTP/2 in any case sends code 102 to the callback. connected then becomes true, so later
 * writes skip the scan. write(int) and write(byte[]) only log and forward, leaving connected
 * unchanged.
 */
package io.ralvotro.core.http;

import android.os.Message;

import io.ralvotro.core.util.LogOption.Type;
import io.ralvotro.core.util.Logger;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class SocketMonitoringOutputStream extends OutputStream {
    
    public final OutputStream out;
    public boolean connected = false;
    public NetworkCallback callbackHandler;

    public SocketMonitoringOutputStream(OutputStream out, NetworkCallback callback) throws IOException {
        Logger.d("Common", Type.OUTPUT_STREAM, "SOCKET Stream", "Created output stream");

        this.out = out;
        callbackHandler = callback;
    }

    public void close() throws IOException {
        Logger.d("Common", Type.OUTPUT_STREAM, "OUTPUTSTREAM", "close");
        out.close();
    }

    public void flush() throws IOException {
        Logger.d("Common", Type.OUTPUT_STREAM, "OUTPUTSTREAM", "flush");
        out.flush();
    }

    public void write(int b) throws IOException {
        Logger.d("Common", Type.OUTPUT_STREAM, "OUTPUTSTREAM", "var 호출");
        Logger.d("Common", Type.OUTPUT_STREAM, "OUTPUTSTREAM", String.valueOf(connected));
        out.write(b);
    }

    public void write(byte[] b) throws IOException {
        Logger.d("Common", Type.OUTPUT_STREAM, "OUTPUTSTREAM", "b 호출");
        Logger.d("Common", Type.OUTPUT_STREAM, "OUTPUTSTREAM", String.valueOf(connected));
        out.write(b);

    }

    public void write(byte[] b, int off, int len) throws IOException {
        Logger.d("Common", Type.OUTPUT_STREAM, "OUTPUTSTREAM", "b, off, length 호출");
        Logger.d("Common", Type.OUTPUT_STREAM, "OUTPUTSTREAM", String.valueOf(connected));
        if(!connected){
            // All of b from index 0 is decoded, whatever off and len are, and read line by line.
            // readLine strips line endings, so each split yields one element. "GET /a
            // HTTP/1.1\r\nHost: x\r\n" matches only its first line and sends one 102.
            String bs = new String(b);

            BufferedReader reader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(bs.getBytes())));
            String line;
            while ((line = reader.readLine()) != null) {
                String[] lines= line.split("\n");
                Logger.d("Common", Type.OUTPUT_STREAM, "HTTPGET REQUEST", lines[0]);

                if(lines[0].toUpperCase().contains("HTTP/1.0")) {
                    Logger.d("Common", Type.OUTPUT_STREAM, "LAST HTTPGET", lines[0]);
                    Message m = new Message();
                    m.what = 102;
                    callbackHandler.complete(m);
                } else if(lines[0].toUpperCase().contains("HTTP/1.1")) {
                    Logger.d("Common", Type.OUTPUT_STREAM, "LAST HTTPGET", lines[0]);
                    Message m = new Message();
                    m.what = 102;
                    callbackHandler.complete(m);
                } else if(lines[0].toUpperCase().contains("HTTP/2")) {
                    Logger.d("Common", Type.OUTPUT_STREAM, "LAST HTTPGET", lines[0]);
                    Message m = new Message();
                    m.what = 102;
                    callbackHandler.complete(m);
                }

            }
            reader.close();
            // connected is set only after the scan completes, so an exception from the callback
            // leaves it false and skips the write below.
            connected = true;
        }
        // Bytes are forwarded with the caller's off and len whether or not the scan ran.
        out.write(b, off, len);

    }
}
