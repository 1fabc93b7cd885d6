/*
 * Opens a TCP socket to a given host and port on its own thread. A second thread sends a start
 * marker followed by the test string. This thread then blocks reading lines until the server sends
 * the end marker line or closes the connection. The callback fires once when listening stops,
 * including when the socket could not be opened or a read throws.
 */
package io.ralvotro.core.checker;

import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;

public class SocketChecker extends Thread {
    public static final String TAG = "SocketChecker";

    public SocketCallback callback;

    public String host = "socket-host.example";
    public int port = 9999;

    public String testString = "{\"testKey\":\"testValue\"}";

    public Socket socket;
    public BufferedReader networkReader;
    public BufferedWriter networkWriter;

    public SocketChecker(String host, int port, String testString, SocketCallback callback) {
        this.host = host;
        this.port = port;
        this.testString = testString;

        this.callback = callback;
    }

    @Override
    public void run() {
        init();
    }

    public void init() {

        Logger.d(LogOption.Type.ALWAYS, TAG, "Init Socket");

        try {
            setSocket(host, port);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The sender runs on a separate thread so this thread can enter the read loop at once.
        // Both threads use the socket streams set by setSocket.
        sendUpload.start();
        checkUpdate();
    }

    private void checkUpdate() {
        try {
            String line;
            Logger.d(LogOption.Type.ALWAYS, TAG, "Start Catch Thread");
            boolean isListening = true;

            while (isListening) {
                Logger.d(LogOption.Type.ALWAYS, TAG, "Socket is Listening");
                // readLine returns null when the peer closes, which also ends listening.
                line = networkReader.readLine();
                // An exact "=:=:IMQAEND" line or end of stream stops listening; other lines are ignored.
                if (line == null || line.equals("=:=:IMQAEND")) {
                    isListening = false;
                    socket.close();
                }
            }
        } catch (Exception e) {
        } finally {
            // Placed in finally, so the callback runs on every exit path, including the exceptions
            // swallowed above.
            callback.next();
        }
    }

    /**
     * sendUpload is a single Thread created with the object, so it can be started only once per
     * SocketChecker. A second init call would make start throw IllegalThreadStateException.
     */
    public Thread sendUpload = new Thread() {
        @Override
        public void run() {
            try {
                Logger.d(LogOption.Type.ALWAYS, TAG, "Start Send Thread");
                PrintWriter networkWriter = new PrintWriter(SocketChecker.this.networkWriter, true);

                // The start marker and the payload are written back to back, with no newline or
                // separator between them.
                networkWriter.print("IMQASTART:=:=");
                Logger.d(LogOption.Type.ALWAYS, TAG, "Socket Sending");
                networkWriter.print(testString);
                // print() does not trigger auto-flush, so push the data out explicitly
                networkWriter.flush();
            } catch (Exception e) {
            }

        }
    };

    public void setSocket(String ip, int port) throws IOException {
        socket = new Socket(ip, port);
        networkWriter = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream()));
        networkReader = new BufferedReader((new InputStreamReader(socket.getInputStream())));
    }

    public interface SocketCallback {
        void next();
    }
}
