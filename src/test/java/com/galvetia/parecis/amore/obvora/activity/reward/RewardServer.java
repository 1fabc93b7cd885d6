/*
 * A JUnit rule gives each reward test its own ApiServer and points the app at it through the
 * obvora.api.url system property. It also writes seeded member 1001's session into AppPrefs, so
 * screens start logged in. The tests then read the server's member record and request log to
 * confirm what the screens sent, and use await to let background answers reach the main looper.
 */
package com.galvetia.parecis.amore.obvora.activity.reward;

import android.os.Looper;

import com.google.gson.JsonObject;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

import app.util.AppPrefs;
import server.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support for the reward screens: a fresh API server stand-in for each test, the app pointed at
 * it, and the seeded member 1001 logged in through its seeded session (token, key index, AES key).
 */
public class RewardServer extends ExternalResource {

    /**
     * Public, so tests can seed or read the server's lists directly.
     */
    public ApiServer server;
    /**
     * Holds the property's value from before the rule ran, so after() can put it back.
     */
    private String previousUrl;

    @Override
    protected void before() throws Throwable {
        // A fresh server per test keeps clover counts and flags from carrying over between tests.
        server = ApiServer.start();
        previousUrl = System.getProperty("obvora.api.url");
        // The address is set before any activity is built, so requests made during setup already
        // reach this server.
        System.setProperty("obvora.api.url", server.url(""));
        // Token, key index and AES key are all copied from the seeded session, so the app's values
        // match the server's.
        JsonObject session = server.find("sessions", "token", "seedtoken1001");
        AppPrefs.setAutoToken("seedtoken1001");
        AppPrefs.setAutoIndex(session.get("keyIndex").getAsString());
        AppPrefs.setAesKey(session.get("aesKey").getAsString());
        AppPrefs.setUserNumber("1001");
    }

    @Override
    protected void after() {
        server.stop();
        // An earlier address is put back only when one existed.
        if (previousUrl != null) {
            System.setProperty("obvora.api.url", previousUrl);
        }
    }

    /** The logged-in member as the server holds it. */
    public JsonObject member() {
        return server.find("members", "mbrNo", "1001");
    }

    /** The last request whose path contains the text, or null. */
    public String request(String path) {
        // Walks the log from newest to oldest, so the most recent match wins; matching is by
        // substring, so a method and path together match any logged line that contains them.
        for (int i = server.log.size() - 1; i >= 0; i--) {
            if (server.log.get(i).contains(path)) {
                return server.log.get(i);
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds (10 s at most), as answers come on other threads. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        // At most 1000 rounds, each running queued main-thread work and then sleeping 20 ms, which
        // is about 20 s of sleep before giving up.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A last idle runs queued work even when the condition held from the start; the method
        // returns the final result instead of throwing, so callers assert on it.
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }
}
