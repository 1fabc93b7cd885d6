package com.pridalio.android.push.listener;

/**
 * Push listener for receiving events.
 */
public interface PushListener {

    /** PushListener Type */
    enum Type {
        /** Received Push Message */
        RECEIVE_MESSAGE,
        /** Opened PushMessage and Click action button on PushMessage */
        RECEIVE_ACTION,
        /** Deprecated API : RECEIVE_ACTION */
        DEPRECATED_RECEIVE_ACTION
    }
}
