package com.google.android.exoplayer2;

/** Stand-in for the ExoPlayer library (not served by the registry): the structure of the media played. */
public abstract class Timeline {
}
