/*
 * Adds an MPMInterceptor to an OkHttp builder and returns that same builder.
 */
package io.ralvotro.mpm.network;

import okhttp3.OkHttpClient;

public class OkHttpConnectionWrapper {
    public static OkHttpClient.Builder wrap(OkHttpClient.Builder builder) {
        builder.addInterceptor(new MPMInterceptor());
        return builder;
    }
}
