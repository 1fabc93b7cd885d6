package com.google.android.exoplayer2.upstream;

/**
 * Stand-in for the ExoPlayer library (not served by the registry): a factory of HTTP sources that
 * send the given user agent.
 */
public final class DefaultHttpDataSourceFactory implements DataSource.Factory {

    private final String userAgent;

    public DefaultHttpDataSourceFactory(String userAgent) {
        this.userAgent = userAgent;
    }
}
