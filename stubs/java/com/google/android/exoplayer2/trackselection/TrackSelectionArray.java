package com.google.android.exoplayer2.trackselection;

/** Stand-in for the ExoPlayer library (not served by the registry): the selected tracks. */
public final class TrackSelectionArray {
}
