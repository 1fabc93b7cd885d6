/*
 * Uploads one crash report on its own thread by gzip-compressing the report's JSON and POSTing it
 * to the crash server's "/client/send/exception" endpoint. The reply is only logged, line by line.
 * JSON and I/O failures are swallowed, and onPostExecute then runs the same way as after a
 * successful upload.
 */
package io.ralvotro.core.crash;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.crash.data.IMQAReportData;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;

public class IMQACrashUploadTask extends Thread {
    public IMQAReportData report;
    public final String TAG = "IMQACrashUploadTask";

    public IMQACrashUploadTask(IMQAReportData report) {
        this.report = report;
    }

    /**
     * Called directly at the end of run(), so it runs on the upload thread, not the main thread.
     */
    public void onPostExecute (String result) {
        Logger.d("Common", LogOption.Type.DATA_UPLOAD, TAG, "complete to IMQAMpmAgent Crash upload dump data");
    }

    @Override
	public void run() {

        Logger.d("Common", LogOption.Type.DATA_UPLOAD, TAG, "Prepare to IMQAMpmAgent Crash upload dump data");

        // The server base is read from CoreContext's option when the thread runs, so CoreContext
        // must be set up before the task starts.
        String urlStr = CoreContext.getInstance().getOption().getImqaCrashServer()
                + "/client/send/exception";

        URL url = null;

        HttpURLConnection urlConnection = null;

        OutputStream os = null;
        InputStream is  = null;
        BufferedInputStream buffer = null;
        BufferedReader bufferedReader = null;

        try{
            url = new URL(urlStr);
            urlConnection = (HttpURLConnection) url.openConnection();

            // Allow Inputs & Outputs
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);
            // Set HTTP method to POST
            urlConnection.setRequestMethod("POST");
            urlConnection.setConnectTimeout(20 * 1000);
            urlConnection.setReadTimeout(20 * 1000);
            urlConnection.setRequestProperty("Cache-Control", "no-cache");
            urlConnection.setRequestProperty("Content-Type", "application/json");
            // The gzip Content-Encoding matches the GZIPOutputStream that wraps the body below.
            urlConnection.setRequestProperty("Content-Encoding", "gzip");
            urlConnection.setRequestProperty("Accept", "application/json");

            OutputStream outputStream = urlConnection.getOutputStream();
            // Written bytes pass through a buffer, then the gzip compressor, and only then reach
            // the connection.
            os = new BufferedOutputStream(new GZIPOutputStream(outputStream));

            byte[] buf = new byte[1024];


            // toJSONObject may throw JSONException, which is caught below. The JSON string is
            // encoded as UTF-8 and copied in chunks of up to 1024 bytes.
            buffer = new BufferedInputStream(new ByteArrayInputStream(report.toJSONObject().toString().getBytes("UTF-8")));

            int bytesRead;
            while((bytesRead = buffer.read(buf)) != -1)
                os.write(buf,0,bytesRead);

            os.flush();
            // cleanup
            buffer.close();
            // Closing os finishes the gzip stream and writes its trailer, and the body is
            // incomplete until then, so this close has to come before getResponseCode below.
            os.close();
            outputStream.close();


            // On non-200 replies the error stream is read instead; it may be null, in which case
            // an empty stream is read.
            if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                is = urlConnection.getErrorStream();
            } else {
                is = urlConnection.getInputStream();

            }

            if (is == null) {
                is = new ByteArrayInputStream(new byte[0]);
            }

            bufferedReader = new BufferedReader(new InputStreamReader(is, "UTF-8"));

            StringBuilder builder = new StringBuilder();
            String line = null;
            // Each reply line is logged as it is read.
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
                Logger.d("Common", LogOption.Type.DATA_UPLOAD, TAG, "response : " + line);
            }
            // cleanup

            bufferedReader.close();
            is.close();

        } catch(JSONException | IOException e) {
            // upload failures are ignored
        }finally {
            // The connection is released on success and on caught failures alike; any other
            // runtime exception still passes through here but skips onPostExecute.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        onPostExecute("");
	}

}
