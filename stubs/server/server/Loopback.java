/*
 * Starts the loopback replacements of the servers the app talks to, once per test JVM, and points the
 * app at them before each start through the system properties its code reads (README, "Settings"). Used by the start
 * command and the app-level tests (AppStart.LoopbackRunner), which read the servers' state here.
 */
package server;

import java.io.IOException;

public final class Loopback {
    public static ApiServer api;
    public static CollectorServer collector;
    public static TrackerServer tracker;
    public static PushServer push;

    private Loopback() {
    }

    /**
     * Starts the servers the first time; each call gives the app a fresh API server (its store as the
     * data file seeds it) and points the app at them again.
     */
    public static synchronized void start() throws IOException {
        if (api != null) {
            api.stop();
        }
        api = ApiServer.start();
        if (collector == null) {
            collector = new CollectorServer();
            tracker = new TrackerServer();
            push = new PushServer();
        }
        System.setProperty("obvora.api.url", api.url("api/"));
        System.setProperty("obvora.image.url", api.url(""));
        System.setProperty("obvora.grip.url", api.url(""));
        System.setProperty("imqa.server.url", collector.url());
        System.setProperty("imqa.crash.server.url", collector.url());
        System.setProperty("tracker.base.url", tracker.baseUrl());
        System.setProperty("push.server.url", push.url());
    }
}
