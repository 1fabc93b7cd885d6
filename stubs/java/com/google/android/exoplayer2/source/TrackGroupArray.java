package com.google.android.exoplayer2.source;

/** Stand-in for the ExoPlayer library (not served by the registry): the track groups of a source. */
public final class TrackGroupArray {
}
