package com.google.android.exoplayer2;

/** Stand-in for the ExoPlayer library (not served by the registry): playback speed and pitch. */
public final class PlaybackParameters {

    public final float speed;
    public final float pitch;

    /**
     * Nothing is checked here, whereas the library rejects a speed or pitch that is not above
     * zero.
     */
    public PlaybackParameters(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }
}
