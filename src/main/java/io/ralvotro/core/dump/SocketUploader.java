/*
 * Sends a file's contents over a raw TCP socket to the host and port taken from a URI,
 * gzip-compressing a start marker, the prepend section, the file bytes and the append section as
 * one stream. After half-closing its output it reads response lines until the server sends the end
 * marker, and only then marks the upload as done. Any exception is caught and logged with its
 * stack trace, so the method returns the current isUploaded value instead of throwing.
 */
package io.ralvotro.core.dump;

import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.Socket;
import java.net.URI;
import java.util.zip.GZIPOutputStream;

public class SocketUploader extends Uploader {
    public static final String TAG = "SocketUploader";
    /**
     * A new socket is opened by setSocket on every upload call and replaces the previous one.
     */
    public Socket socket;

    public SocketUploader(String header, String body, String footer){
        super(header, body, footer);
    }

    public void setSocket(String ip, int port) throws IOException {
        socket = new Socket(ip, port);
    }

    @Override
    public boolean uploadTask(String serverUrl, InputStream fileInputStream) throws IOException {
        try {
            URI uri = new URI(serverUrl);
            // The URI needs an explicit port; without one getPort returns -1, the Socket
            // constructor throws, and the catch below logs the error.
            setSocket(uri.getHost(), uri.getPort());

            OutputStream os = socket.getOutputStream();
            GZIPOutputStream gos = new GZIPOutputStream(os);
            BufferedOutputStream bos = new BufferedOutputStream(gos);
            BufferedInputStream bInput = new BufferedInputStream(fileInputStream);

            Logger.d(LogOption.Type.ALWAYS, TAG, "Start Send Thread");

            // The start marker is written inside the compressed stream, so it is the first thing
            // the server reads after decompressing.
            bos.write("IMQASTART:=:=".getBytes());

            Logger.d(LogOption.Type.ALWAYS, TAG, "Socket Sending");
            byte[] buffer = new byte[1024];
            int len;
            filePrepend(bos);

            while ((len = bInput.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }

            fileAppend(bos);

            bos.flush();

            bInput.close();

            //finish the compressed stream and shut down output to make certain that all of the buffer is written out.
            //failing to perform this safegaurd can lead to most but not all of content
            //being uploaded.
            gos.finish();
            // This half-closes only the sending side, so the server sees the end of input while
            // the reply can still be read from the same socket.
            socket.shutdownOutput();

            InputStream is = socket.getInputStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            String responseLine;
            boolean isWhile = true;

            // wait for the server's end marker
            while (isWhile) {
                responseLine = br.readLine();

                // Only an exact match with the end marker ends the loop; every other line is read
                // and discarded.
                if(responseLine.equals("=:=:IMQAEND")){
                    Logger.d("Common", LogOption.Type.DATA_UPLOAD, TAG, "response : " + responseLine);
                    isWhile = false;
                    isUploaded = true;
                }

            }
            br.close();
            is.close();
            socket.close();

        } catch(Exception e) {
            StringWriter errors = new StringWriter();
            e.printStackTrace(new PrintWriter(errors));
            Logger.e("Common", LogOption.Type.DATA_UPLOAD, TAG, errors.toString());
        }

        return isUploaded;
    }

}
