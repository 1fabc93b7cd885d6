/*
 * Wraps another output stream and passes every byte through unchanged, logging each call along the
 * way. On the first write(byte[], int, int) it reads the buffer as an HTTP request line and sends
 * the method, path and optional query to the callback. The connected flag is set after that first
 * call whether or not a request line was found, so only that one write is ever inspected.
 * Single-byte and whole-array writes never trigger parsing and never change the flag.
 */
package io.ralvotro.mpm.network;

import android.os.Message;

import io.ralvotro.core.http.HttpData;
import io.ralvotro.core.http.NetworkCallback;
import io.ralvotro.core.http.NetworkOption;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

import java.io.IOException;
import java.io.OutputStream;

public class SocketMonitoringOutputStream extends OutputStream {

    /**
     * Destination stream that receives every write, flush and close.
     */
    public final OutputStream out;
    /**
     * Receives one PATH_MSG message per stream, at most, when a request line is recognised.
     */
    public NetworkCallback callbackHandler;
    /**
     * False until the first offset/length write has been inspected; after that, parsing is skipped
     * for the life of the stream.
     */
    public boolean connected = false;

    public SocketMonitoringOutputStream(OutputStream out, NetworkCallback callback) throws IOException {
        Logger.d("MPM", LogOption.Type.OUTPUT_STREAM, "SOCKET Stream", "Created output stream");
        this.out = out;
        this.callbackHandler = callback;
    }

    @Override
    public void close() throws IOException {
        Logger.d("MPM", LogOption.Type.OUTPUT_STREAM, "OUTPUTSTREAM", "close");

        out.close();
    }

    @Override
    public void flush() throws IOException {
        Logger.d("MPM", LogOption.Type.OUTPUT_STREAM, "OUTPUTSTREAM", "flush");
        out.flush();
    }

    @Override
    public void write(int oneByte) throws IOException {
        Logger.d("MPM", LogOption.Type.OUTPUT_STREAM, "OUTPUTSTREAM", "var 호출");
        Logger.d("MPM", LogOption.Type.OUTPUT_STREAM, "OUTPUTSTREAM", String.valueOf(connected));

        out.write(oneByte);
    }

    @Override
    public void write(byte[] buffer) throws IOException {
        Logger.d("MPM", LogOption.Type.OUTPUT_STREAM, "OUTPUTSTREAM", "b 호출");
        Logger.d("MPM", LogOption.Type.OUTPUT_STREAM, "OUTPUTSTREAM", String.valueOf(connected));

        out.write(buffer);
    }

    @Override
    public void write(byte[] buffer,int offset,int length) throws IOException {
        Logger.d("MPM", LogOption.Type.OUTPUT_STREAM, "OUTPUTSTREAM", "b, off, length 호출");
        Logger.d("MPM", LogOption.Type.OUTPUT_STREAM, "OUTPUTSTREAM", String.valueOf(connected));

        if (!connected) {
            // The entire buffer is decoded with the platform default charset, regardless of offset
            // and length.
            String fullAddress = new String(buffer);
            Logger.d("MPM", LogOption.Type.OUTPUT_STREAM, "HTTPGET REQUEST",fullAddress );
            String[] addressArr = fullAddress.split("\n");
            // Only a first line containing "HTTP/1.1" is treated as a request line, e.g. "GET
            // /api/list?page=2 HTTP/1.1" gives method "GET" and target "/api/list?page=2".
            if(addressArr[0].contains("HTTP/1.1")){
                Logger.d("MPM", LogOption.Type.OUTPUT_STREAM, "LAST HTTPGET",addressArr[0]);
                String[] method = addressArr[0].split(" ");
                String httpMethod = method[0];

                // Splitting the target on "?" turns "/api/list?page=2" into path "/api/list" and
                // query "page=2"; with no "?" the query stays empty.
                String[] pathName = method[1].split("\\?");
                String path = pathName[0];
                String query = "";
                if (pathName.length > 1) {
                    query = pathName[1];
                }

                Logger.d("MPM", LogOption.Type.OUTPUT_STREAM, "PATH NAME",path);
                Message msg = new Message();
                // connection-open-complete message code
                msg.what = MPMSocketImpl.PATH_MSG;
                HttpData httpData = new HttpData();
                httpData.setPathName(path);
                httpData.setMethod(httpMethod);

                // The query is attached only when the parameter option is on; otherwise params are
                // left unset on the HttpData.
                if (NetworkOption.getParam()) {
                    httpData.setParams(query);
                }
                msg.obj = httpData;
                callbackHandler.complete(msg);
            }
            // Set even when no request line matched, so later writes are not parsed.
            connected = true;
        }
        // Bytes are forwarded only after inspection and callback, and are forwarded on every call.
        out.write(buffer, offset, length);
    }

}
