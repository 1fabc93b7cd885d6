/*
 * A callback pair around a provider's send; each call receives the tracking data as text.
 */
package com.elvelia.and.base.tracker.provider;

/**
 * Told by a provider before and after it sends; the argument is the data being sent.
 */
public interface OnTrackerProviderListener {
    void onPreSending(String trackInfo);

    void onPostSending(String trackInfo);
}
