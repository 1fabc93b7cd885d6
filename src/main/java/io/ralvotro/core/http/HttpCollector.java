/*
 * Forwards HTTP records only while tracing is on. The option is read on each call, so turning it
 * on or off takes effect at once.
 */
package io.ralvotro.core.http;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.dump.HttpResponseData;
import io.ralvotro.mpm.collector.CollectorManager;

/**
 * Hands a finished HTTP exchange to the dump as an "http" record, when HTTP tracing is on.
 */
public class HttpCollector {
    public static void collect(HttpData httpData) {
        if (CoreContext.getInstance().getOption().getHttpTracing()) {
            CollectorManager.getInstance().collect(new HttpResponseData(httpData));
        }
    }
}
