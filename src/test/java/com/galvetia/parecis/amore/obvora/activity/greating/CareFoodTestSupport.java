/*
 * Helpers for the care-food and counsellor tests. signIn writes a session and member 1001's
 * care-food record straight into the shared Loopback server's data, and puts matching credentials
 * in AppPrefs, so the screens start already logged in. await, shown and next poll the main looper
 * with real sleeps, because answers come from network threads, and they fail the test if the
 * condition is not met in time. A test calls signIn, builds GreatingRouter, then follows the
 * screens with next and shown.
 */
package com.galvetia.parecis.amore.obvora.activity.greating;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import app.util.AppPrefs;
import server.Loopback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** For the care-food and counsellor payment tests: a signed-in member, and the screens as the app opens them. */
public final class CareFoodTestSupport {

    /**
     * Only static helpers; no instances.
     */
    private CareFoodTestSupport() {
    }

    /**
     * Member 1001's session as a login leaves it (token, key index and AES key in the app's prefs),
     * with the care-food state the test starts from: joined or not, the counsellor and the ones agreed to.
     */
    public static void signIn(String joinYn, String cnsrPrtnId, String... agreed) {
        int mbrNo = 1001;
        JsonObject session = new JsonObject();
        // A random UUID without its dashes, so each call adds a distinct session.
        session.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        session.addProperty("keyIndex", 901);
        session.addProperty("aesKey", "IbZS2xxvMo6Lsh7HVTHzVQ==");
        session.addProperty("mbrNo", mbrNo);
        JsonObject care = new JsonObject();
        care.addProperty("mbrNo", mbrNo);
        care.addProperty("joinYn", joinYn);
        care.addProperty("cnsrPrtnId", cnsrPrtnId);
        // Gson turns the varargs array into a JSON array, for example ["GP01"].
        care.add("agreed", new Gson().toJsonTree(agreed));
        // Holding the monitor on Loopback.api keeps the three list changes together for any code
        // that also synchronizes on it.
        synchronized (Loopback.api) {
            Loopback.api.list("sessions").add(session);
            // The old record for member 1001 is removed first, so repeated sign-ins keep a single
            // care-food record for that member.
            Loopback.api.list("greatingMembers").remove(Loopback.api.find("greatingMembers", "mbrNo", "1001"));
            Loopback.api.list("greatingMembers").add(care);
        }
        // The prefs values are read back from the session object, so they always match it; key
        // index 901 is stored as "901".
        AppPrefs.setAutoToken(session.get("token").getAsString());
        AppPrefs.setAutoIndex(session.get("keyIndex").getAsString());
        AppPrefs.setAesKey(session.get("aesKey").getAsString());
    }

    /** Runs the main looper until the condition holds (answers come from the network threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Checked once before any idling, so a condition that already holds costs no sleep.
        boolean held = condition.getAsBoolean();
        // At most 500 rounds, each running the looper's due tasks and then sleeping 20 ms, which
        // is about ten seconds of real time.
        for (int i = 0; i < 500 && !held; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            held = condition.getAsBoolean();
        }
        assertTrue("in time", held);
    }

    /** Waits for a fragment of the type (a dialog or a page) to show its view in the activity. */
    public static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) throws InterruptedException {
        // A list because the lambda cannot assign a local variable; a fragment counts only once
        // its view exists.
        List<T> found = new ArrayList<>();
        await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found.add(type.cast(f));
                }
            }
            return !found.isEmpty();
        });
        // The first match in the fragment manager's order.
        return found.get(0);
    }

    /** Waits for the screen the activity starts, checks its class and opens it with the Intent it was given. */
    public static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        Intent[] next = new Intent[1];
        // The one-element array carries the intent out of the lambda; getNextStartedActivity
        // consumes it, so each call sees the next start.
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        // The activity is built from the exact intent it was started with, so its extras carry
        // over.
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }
}
