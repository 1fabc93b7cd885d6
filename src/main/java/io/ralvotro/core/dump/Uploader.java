/*
 * Base class for uploaders. A subclass implements uploadTask and can call filePrepend and
 * fileAppend to write the header and footer around the stream it sends. isUploaded starts as
 * false, and body is only stored here.
 */
package io.ralvotro.core.dump;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;

/**
 * Sends one stream to the collector, with an optional header written before it and footer after it.
 */
public abstract class Uploader {

    public String header;
    public String body;
    public String footer;
    public boolean isUploaded = false;

    public Uploader(String header, String body, String footer) {
        this.header = header;
        this.body = body;
        this.footer = footer;
    }

    /**
     * The boolean is the outcome the subclass reports, and both declared exceptions reach the
     * caller unhandled.
     */
    public abstract boolean uploadTask(String serverUrl, InputStream fileInputStream) throws GeneralSecurityException, IOException;

    public void filePrepend(OutputStream os) throws IOException {
        if (header != null) {
            // A null header writes nothing, and the text is encoded as UTF-8, as the footer is in
            // fileAppend.
            os.write(header.getBytes("UTF-8"));
        }
    }

    public void fileAppend(OutputStream os) throws IOException {
        if (footer != null) {
            os.write(footer.getBytes("UTF-8"));
        }
    }
}
