package com.google.android.exoplayer2;

import android.content.Context;

/** Stand-in for the ExoPlayer library (not served by the registry): creates players. */
public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context) {
        // The library's player gets renderers and a track selector, while this one gets none.
        return new SimpleExoPlayer();
    }
}
