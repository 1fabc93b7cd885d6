/*
 * Uploads dump data on its own thread, either as a list of files or as a single in-memory body
 * string. run picks HTTP or socket transport from the core options. httpUpload or socketUpload
 * then sends each item through a new HttpUploader or SocketUploader. When an upload succeeded, or
 * when the keep-file-on-failure option is off, the item is reported back through the callback.
 * Header and footer must be set with the chained setters before start, because the worker thread
 * reads the fields only once run begins.
 */
package io.ralvotro.core.dump;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.security.GeneralSecurityException;

public class DataUploadTask extends Thread {

    public final String TAG = "DataUploadTask";
    /**
     * Called directly with handleMessage on this worker thread rather than posted to a Handler, so
     * its code runs off the main thread; each message has what 0 and obj set to the file path or
     * the body string.
     */
    public Handler.Callback uploadCallback;

    public String serverUrl;
    /**
     * Set only by the file constructor. In body mode it stays null and is never read, while in
     * file mode a null array would throw as soon as the loop starts.
     */
    public String[] fileList;
    public String header;
    /**
     * A non-null body selects the in-memory branch in both upload methods; only the body
     * constructor sets it.
     */
    public String body;
    public String footer;
    /**
     * Holds the result of the latest attempt. It is reset for each file, so an earlier success
     * never carries over to a later file that throws.
     */
    public boolean isUploaded;
    public Context mContext;

    public DataUploadTask(Context context, String serverUrl, String[] files, Handler.Callback callback) {
        this.mContext = context;
        this.serverUrl = serverUrl;
        this.fileList = files;
        this.uploadCallback = callback;
    }


    public DataUploadTask(Context context, String serverUrl, String body, Handler.Callback callback) {
        this.mContext = context;
        this.serverUrl = serverUrl;
        this.body = body;
        this.uploadCallback = callback;
    }

    /**
     * Both setters return this so calls can be chained after construction, e.g. new
     * DataUploadTask(...).setHeader(h).setFooter(f).start().
     */
    public DataUploadTask setFooter(String footer) {
        this.footer = footer;
        return this;
    }

    public DataUploadTask setHeader(String header) {
        this.header = header;
        return this;
    }

    /**
     * run calls this once either upload method returns, whatever the outcome; the response
     * argument is ignored and only a completion line is logged.
     */
    public void onPostExecute(String response) {
        Logger.d("Common", LogOption.Type.DATA_UPLOAD, TAG, "complete to upload dump data");
    }

    public void httpUpload() {
        // In file mode body is null, so each uploader is also built with a null body and gets the
        // file's contents only from the FileInputStream.
        if(body == null) {
            for(String fileStr : fileList) Logger.d("Common", LogOption.Type.DATA_UPLOAD, TAG, fileStr);
            for(String fileStr : fileList) {
                // Reset before the try so that an exception, which skips the assignment, leaves
                // the file marked as failed.
                isUploaded = false;
                Logger.e("Common", LogOption.Type.DATA_UPLOAD, "ThreadName", Thread.currentThread().getName());
                try {
                    HttpUploader mHttpUploader = new HttpUploader(header, body, footer);
                    // A missing file makes the FileInputStream constructor throw
                    // FileNotFoundException, which the IOException branch logs, and the loop moves
                    // on to the next path.
                    isUploaded = mHttpUploader.uploadTask(serverUrl, new FileInputStream(new File(fileStr)));
                } catch (MalformedURLException e) {
                    // Each listed checked exception has its stack trace turned into a string for
                    // Logger, and the loop then continues with the next file.
                    StringWriter sw = new StringWriter();
                    e.printStackTrace(new PrintWriter(sw));
                    Logger.e("Common", LogOption.Type.DATA_UPLOAD, TAG, sw.toString());
                } catch (ProtocolException e) {
                    StringWriter sw = new StringWriter();
                    e.printStackTrace(new PrintWriter(sw));
                    Logger.e("Common", LogOption.Type.DATA_UPLOAD, TAG, sw.toString());
                } catch (UnsupportedEncodingException e) {
                    StringWriter sw = new StringWriter();
                    e.printStackTrace(new PrintWriter(sw));
                    Logger.e("Common", LogOption.Type.DATA_UPLOAD, TAG, sw.toString());
                } catch (IOException e) {
                    StringWriter sw = new StringWriter();
                    e.printStackTrace(new PrintWriter(sw));
                    Logger.e("Common", LogOption.Type.DATA_UPLOAD, TAG, sw.toString());
                } catch (GeneralSecurityException e) {
                    StringWriter sw = new StringWriter();
                    e.printStackTrace(new PrintWriter(sw));
                    Logger.e("Common", LogOption.Type.DATA_UPLOAD, TAG, sw.toString());
                }
                // The callback fires on success, or on failure when getKeepFileAtUploadFail is
                // false; for example, a failed upload with that option true sends no message for
                // that path.
                if(isUploaded || !CoreContext.getInstance().getOption().getKeepFileAtUploadFail()) {
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = fileStr;
                    uploadCallback.handleMessage(msg);
                }

            }
        } else {
            try {
                // getBytes encodes the body with the platform default charset so it can be
                // streamed from memory, and the same string is also handed to the uploader's
                // constructor.
                InputStream is = new ByteArrayInputStream(body.getBytes());
                HttpUploader mHttpUploader = new HttpUploader(header, body, footer);
                isUploaded = mHttpUploader.uploadTask(serverUrl, is);
            } catch (MalformedURLException e) {
                StringWriter sw = new StringWriter();
                e.printStackTrace(new PrintWriter(sw));
                Logger.e("Common", LogOption.Type.DATA_UPLOAD, TAG, sw.toString());
            } catch (ProtocolException e) {
                StringWriter sw = new StringWriter();
                e.printStackTrace(new PrintWriter(sw));
                Logger.e("Common", LogOption.Type.DATA_UPLOAD, TAG, sw.toString());
            } catch (UnsupportedEncodingException e) {
                StringWriter sw = new StringWriter();
                e.printStackTrace(new PrintWriter(sw));
                Logger.e("Common", LogOption.Type.DATA_UPLOAD, TAG, sw.toString());
            } catch (IOException e) {
                StringWriter sw = new StringWriter();
                e.printStackTrace(new PrintWriter(sw));
                Logger.e("Common", LogOption.Type.DATA_UPLOAD, TAG, sw.toString());
            } catch (GeneralSecurityException e) {
                StringWriter sw = new StringWriter();
                e.printStackTrace(new PrintWriter(sw));
                Logger.e("Common", LogOption.Type.DATA_UPLOAD, TAG, sw.toString());
            }
            // Same rule as the file loop, but the message carries the body string instead of a
            // path.
            if(isUploaded || !CoreContext.getInstance().getOption().getKeepFileAtUploadFail()) {
                Message msg = new Message();
                msg.what = 0;
                msg.obj = this.body;
                uploadCallback.handleMessage(msg);
            }
        }

    }

    /**
     * Same flow as httpUpload but through SocketUploader. The catch list has no
     * GeneralSecurityException branch, and there is no per-file thread-name log.
     */
    public void socketUpload() {

        if(body == null) {
            for(String fileStr : fileList) Logger.d("Common", LogOption.Type.DATA_UPLOAD, TAG, fileStr);
            for(String fileStr : fileList) {
                isUploaded = false;
                try {
                    SocketUploader mSocketUploader = new SocketUploader(header, body, footer);
                    isUploaded = mSocketUploader.uploadTask(serverUrl, new FileInputStream(new File(fileStr)));
                } catch (MalformedURLException e) {
                    StringWriter sw = new StringWriter();
                    e.printStackTrace(new PrintWriter(sw));
                    Logger.e("Common", LogOption.Type.DATA_UPLOAD, TAG, sw.toString());
                } catch (ProtocolException e) {
                    StringWriter sw = new StringWriter();
                    e.printStackTrace(new PrintWriter(sw));
                    Logger.e("Common", LogOption.Type.DATA_UPLOAD, TAG, sw.toString());
                }  catch (UnsupportedEncodingException e) {
                    StringWriter sw = new StringWriter();
                    e.printStackTrace(new PrintWriter(sw));
                    Logger.e("Common", LogOption.Type.DATA_UPLOAD, TAG, sw.toString());
                } catch (IOException e) {
                    StringWriter sw = new StringWriter();
                    e.printStackTrace(new PrintWriter(sw));
                    Logger.e("Common", LogOption.Type.DATA_UPLOAD, TAG, sw.toString());
                }
                if(isUploaded || !CoreContext.getInstance().getOption().getKeepFileAtUploadFail()) {
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = fileStr;
                    uploadCallback.handleMessage(msg);
                }
            }
        } else {
            try {
                InputStream is = new ByteArrayInputStream(body.getBytes());
                SocketUploader mSocketUploader = new SocketUploader(header, body, footer);
                isUploaded = mSocketUploader.uploadTask(serverUrl, is);
            } catch (MalformedURLException e) {
                StringWriter sw = new StringWriter();
                e.printStackTrace(new PrintWriter(sw));
                Logger.e("Common", LogOption.Type.DATA_UPLOAD, TAG, sw.toString());
            } catch (ProtocolException e) {
                StringWriter sw = new StringWriter();
                e.printStackTrace(new PrintWriter(sw));
                Logger.e("Common", LogOption.Type.DATA_UPLOAD, TAG, sw.toString());
            }  catch (UnsupportedEncodingException e) {
                StringWriter sw = new StringWriter();
                e.printStackTrace(new PrintWriter(sw));
                Logger.e("Common", LogOption.Type.DATA_UPLOAD, TAG, sw.toString());
            } catch (IOException e) {
                StringWriter sw = new StringWriter();
                e.printStackTrace(new PrintWriter(sw));
                Logger.e("Common", LogOption.Type.DATA_UPLOAD, TAG, sw.toString());
            }
            if(isUploaded || !CoreContext.getInstance().getOption().getKeepFileAtUploadFail()) {
                Message msg = new Message();
                msg.what = 0;
                msg.obj = this.body;
                uploadCallback.handleMessage(msg);
            }
        }
    }

    @Override
    public void run() {
        Logger.d("Common", LogOption.Type.DATA_UPLOAD, TAG, "Prepare to upload dump data");
        // The option is read when the thread runs, not when the task is built, so a change made
        // before start still applies.
        String uploadType = CoreContext.getInstance().getOption().getUploadType();
        // Only the exact lowercase string "http" selects HTTP; any other value, including "HTTP",
        // goes to the socket path, and a null type would throw here.
        if(uploadType.equals("http")) {
            httpUpload();
        } else {
            socketUpload();
        }
        // Runs after either upload method has returned, so the completion log follows all callback
        // messages.
        onPostExecute("");
    }
}
