package com.google.android.exoplayer2;

/** Stand-in for the ExoPlayer library (not served by the registry): a playback failure. */
public final class ExoPlaybackException extends Exception {

    /**
     * The library's constructor is private, and it makes these through static factories.
     */
    public ExoPlaybackException(String message) {
        super(message);
    }
}
