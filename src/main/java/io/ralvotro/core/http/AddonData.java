/*
 * Holds the addon text and the header names it uses for requests and for responses.
 */
package io.ralvotro.core.http;

/**
 * Extra data exchanged with an APM server through one HTTP header per direction.
 */
public interface AddonData {
    void setData(String data);

    String getData();

    String getRequestKey();

    String getResponseKey();
}
