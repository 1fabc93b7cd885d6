package com.google.android.exoplayer2.source;

/** Stand-in for the ExoPlayer library (not served by the registry): a playable media source. */
public interface MediaSource {
}
