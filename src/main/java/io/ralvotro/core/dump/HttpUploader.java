/*
 * Sends a file's contents to a server as one gzip-compressed HTTP POST and reports whether the
 * server answered with status 200. When the core options force HTTPS and the URL uses https, it
 * first installs a process-wide default SSL socket factory built from the default trust managers.
 * The body is written through a single gzip stream as the prepend section from Uploader, then the
 * raw file bytes, then the append section. The response body, from either the normal or the error
 * stream, is read line by line only to log it.
 */
package io.ralvotro.core.dump;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public class HttpUploader extends Uploader {
    public static final String TAG = "HttpUploader";

    public HttpUploader(String header, String body, String footer){
        super(header, body, footer);
    }

    @Override
    public boolean uploadTask(String serverUrl, InputStream fileInputStream) throws GeneralSecurityException, IOException {
        URL url = new URL(serverUrl);

        // Both conditions must hold; with the option off or a plain http URL, the connection uses
        // whatever default socket factory is already installed.
        if(CoreContext.getInstance().getOption().isForceHttps() && url.getProtocol().toLowerCase().equals("https")) {
            // certificates are checked by the platform's default trust store
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            SSLContext sc;
            try {
                sc = SSLContext.getInstance("SSL");
                sc.init(null, trustManagers, new java.security.SecureRandom());
            } catch (NoSuchAlgorithmException e) {
                throw e;
            } catch (KeyManagementException e) {
                throw e;
            }
            // This sets a static default, so it affects every HttpsURLConnection opened afterwards
            // in the process, not only this upload.
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        }

        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        urlConnection.setDoInput(true);
        urlConnection.setDoOutput(true);

        urlConnection.setRequestMethod("POST");
        // Both limits are 20000 ms, that is 20 seconds; a slow connect or read throws a
        // SocketTimeoutException out of uploadTask.
        urlConnection.setConnectTimeout(20000);
        urlConnection.setReadTimeout(20000);
        urlConnection.setRequestProperty("Cache-Control", "no-cache");
        urlConnection.setRequestProperty("Content-Type", "application/json");
        // The header matches the GZIPOutputStream below, so the server has to decompress the body
        // before it can parse it as JSON.
        urlConnection.setRequestProperty("Content-Encoding", "gzip");
        urlConnection.setRequestProperty("Accept", "application/json");
        urlConnection.setRequestProperty("project_key", CoreContext.getInstance().getProjectKey());
        // opens  output stream of the HTTP connection for writing data

        OutputStream os = urlConnection.getOutputStream();
        // The buffer sits above the gzip stream, so flushing it does not write the gzip trailer;
        // only closing bos completes the compressed body.
        BufferedOutputStream bos = new BufferedOutputStream(new GZIPOutputStream(os));
        BufferedInputStream bInput = new BufferedInputStream(fileInputStream);

        byte[] buffer = new byte[1024];
        int len;
        // The order prepend, file bytes, append builds the full payload, and all three parts pass
        // through the same compressor.
        filePrepend(bos);

        while ((len = bInput.read(buffer)) != -1) {
            bos.write(buffer, 0, len);
        }

        fileAppend(bos);

        bos.flush();

        bInput.close();

        //force closure of stream to make certain that all of the buffer is written out.
        //failing to perform this safegaurd can lead to most but not all of content
        //being uploaded.
        bos.close();
        os.close();
        InputStream serverResponse;
        // Any status other than 200, including other 2xx codes, leaves isUploaded as it was, and
        // getErrorStream may return null when there is no error body.
        if (urlConnection.getResponseCode() != 200) {
            serverResponse = urlConnection.getErrorStream();
        } else {
            serverResponse = urlConnection.getInputStream();
            // isUploaded is the field inherited from Uploader, and it is returned as the method's
            // result.
            isUploaded = true;
        }
        if (serverResponse != null) {
            final BufferedReader br = new BufferedReader(new InputStreamReader(serverResponse, "UTF-8"));
            StringBuilder sb = new StringBuilder();
            String responseLine;
            while ((responseLine = br.readLine()) != null) {
                sb.append(responseLine);
                Logger.d("Common", LogOption.Type.DATA_UPLOAD, TAG, "response : " + responseLine);
            }
            br.close();
            serverResponse.close();
        }
        if (urlConnection != null) {
            urlConnection.disconnect();
        }

        return isUploaded;
    }
}
