/*
 * A single-method sink to which monitored connections and streams report their progress events.
 */
package io.ralvotro.core.http;

import android.os.Message;

/**
 * Receives what a monitored connection or stream saw: what 101 for a response status, 102 for a
 * request line.
 */
public interface NetworkCallback {
    void complete(Message msg);
}
