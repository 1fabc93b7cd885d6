package io.ralvotro.mpm.network;

import httpclient.HttpClient;

public class OkHttpConnectionWrapper {
    /**
     * Adds the monitoring interceptor to the caller's builder and returns the same builder, so it
     * can be chained.
     */
    public static HttpClient.Builder wrap(HttpClient.Builder builder) {
        builder.addInterceptor(new MPMInterceptor());
        return builder;
    }
}
