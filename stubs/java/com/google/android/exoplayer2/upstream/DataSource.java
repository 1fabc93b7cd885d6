package com.google.android.exoplayer2.upstream;

/** Stand-in for the ExoPlayer library (not served by the registry): the data source factory type. */
public interface DataSource {

    interface Factory {
    }
}
