/*
 * Fetches remote agent settings on a background thread and hands the result to a caller-supplied
 * Handler. run() starts a companion Timer thread, then calls request(), which sends a GET to the
 * server URL plus "/api/agent_setting" and builds a ConfigObject from the reply body. When
 * request() returns, run() posts what=1 with the object; that object is null when the server
 * answers with a status other than 200. When request() throws, run() posts what=0 with no object.
 * The isResponse flag keeps the failure path from posting after a result has already been sent.
 */
package io.ralvotro.core.config;

import android.os.Handler;
import android.os.Message;

import io.ralvotro.core.IMQAOption;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class IMQARemoteOption extends Thread{

    public IMQAOption imqaOption;
    public Handler handler;
    public boolean isResponse = false;
    public Timer timer;
    public int timeout = 3 * 1000;

    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * creates this object, and that thread needs a Looper or construction fails. The Timer's
     * wake-up message arrives here and is only logged.
     */
    public Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            Logger.d("Common", LogOption.Type.ALWAYS, "Remote config", "Wake up");
        };
    };

    /**
     * The timeout in milliseconds sets both the Timer's sleep and the connect and read limits used
     * by request().
     */
    public IMQARemoteOption(IMQAOption imqaOption, Handler handler, int timeoutMS) {
        this.imqaOption = imqaOption;
        this.handler = handler;
        this.timer = new Timer(timerHandler, timeoutMS);
        this.timeout  = timeoutMS;
    }

    public ConfigObject request(String daemonUrl, int timeout) throws GeneralSecurityException,IOException {

        StringBuilder builder = new StringBuilder();
        ConfigObject configObject = null;

        URL url = new URL(daemonUrl + "/api/agent_setting");

        // Setting the default socket factory affects the whole process: every HttpsURLConnection
        // opened afterwards uses this context, not just this request.
        if (imqaOption.isForceHttps()) {
            if (url.getProtocol().toLowerCase().equals("https")) {
                // Install an SSL context backed by the platform's default trust managers
                try {
                    SSLContext sc = SSLContext.getInstance("SSL");
                    sc.init(null, null, new SecureRandom());
                    HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
                } catch (NoSuchAlgorithmException e) {
                    throw e;
                } catch (KeyManagementException e) {
                    throw e;
                }
            }
        }

        HttpURLConnection con = (HttpURLConnection) url.openConnection();

        con.setRequestMethod("GET");
        // Connecting and reading each get their own limit, so the whole call can take longer than
        // timeout; with 3000 ms a slow server can hold it for more than 6000 ms.
        con.setConnectTimeout(timeout);
        con.setReadTimeout(timeout);
        con.setRequestProperty("Cache-Control", "no-cache");
        con.setRequestProperty("Content-Type", "application/json");
        con.setRequestProperty("Accept", "application/json");
        con.setRequestProperty("projectkey", imqaOption.getProjectKey());

        con.setDoOutput(false);

        // Any status other than 200 yields null instead of an exception, so run() still sends the
        // success message, with a null object.
        if (con.getResponseCode() == 200) {
            /* 입력 스트림 생성 */
            InputStreamReader inputStreamReader = new InputStreamReader(con.getInputStream(), "utf-8");
            /* 속도를 향상시키고 편리한 읽기를 위해 버퍼를 사용 */
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

            /* 응답을 읽는다 */
            String readLine;
            while ((readLine = bufferedReader.readLine()) != null) {
                // Each line gets a newline appended, so the text given to ConfigObject always ends
                // with "\n".
                builder.append(readLine).append("\n");
            }
            bufferedReader.close();
            String response = builder.toString();

            configObject = new ConfigObject(response);
        }
        else {
            Logger.i("Common", LogOption.Type.ALWAYS, "Remote config", con.getResponseMessage());
        }

        if(con != null) {
            con.disconnect();
        }
        return configObject;
    }

    @Override
    public void run() {
        timer.start();

        try {
            ConfigObject configObject = request(imqaOption.getServerUrl(), timeout);

            Logger.d("Common", LogOption.Type.ALWAYS, "Remote config", "Success");

            // what=1 marks a completed request, and obj may be null.
            Message msg = new Message();
            msg.what = 1;
            msg.obj = configObject;
            handler.sendMessage(msg);
            isResponse = true;
        } catch (Exception e) {
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            Logger.e("Common", LogOption.Type.ALWAYS, "Remote config", sw.toString());

            // Stops a second message when a result was already sent.
            if(isResponse) return;

            Message msg = new Message();
            msg.what = 0;
            msg.obj = null;
            handler.sendMessage(msg);
            isResponse = true;

        }
    }

    /**
     * Only messages sent after the swap reach the new handler, so call this before start() to be
     * sure the result arrives there.
     */
    public void setRemoteOptionCallback(Handler handler) {
        this.handler = handler;
    }

    /**
     * Sleeps for ms and then posts an empty message to wakeupHandler; an interrupt cuts the sleep
     * short, but the message is still sent.
     */
    class Timer extends Thread {
        public Handler wakeupHandler;
        public int ms = 3000;

        public Timer(Handler handler, int ms) {
            wakeupHandler = handler;
            this.ms = ms;
        }

        @Override
        public void run() {
            super.run();
            try {
                Thread.sleep(ms);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            wakeupHandler.sendMessage(new Message());
        }
    }
}
