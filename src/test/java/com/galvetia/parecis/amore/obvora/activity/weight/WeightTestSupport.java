/*
 * Holds the setup and waiting helpers the weight screen tests share. login stores a member session
 * in the preferences. registered and measured put data straight into the loopback server's lists,
 * and measured first sends the record through the app's own API. await runs the main looper until
 * a probe answers, which lets the tests wait for calls that complete on another thread, and next
 * builds on await.
 */
package com.galvetia.parecis.amore.obvora.activity.weight;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.galvetia.parecis.amore.obvora.net.RSA;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import java.util.Date;
import java.util.function.Supplier;

import app.util.AppPrefs;
import server.Loopback;
import server.api.IotEndpoints;

/** What the weight screens' tests share: a logged-in member with no scale data yet, and waiting for the server. */
public final class WeightTestSupport {

    /**
     * A holder of static helpers only, so it is never instantiated.
     */
    private WeightTestSupport() {
    }

    /** Member 1001's seeded session, with no body-scale data yet. */
    public static void login() {
        // The token, key index and stored key are written together, and the network calls the
        // tests make depend on them.
        AppPrefs.setAutoToken("seedtoken1001");
        AppPrefs.setAutoIndex("1");
        AppPrefs.setAesKey("IbZS2xxvMo6Lsh7HVTHzVQ==");
    }

    /** A height and a scale registered for the member, as the settings screen leaves them. */
    public static void registered(int height, String mac) {
        JsonObject customer = new JsonObject();
        customer.addProperty("mbrNo", 1001);
        customer.addProperty("bhgt", height);
        // The records are appended straight into the server's lists, skipping the app, so the
        // screens find them on their first load.
        Loopback.api.list("iotCustomers").add(customer);
        JsonObject scale = new JsonObject();
        scale.addProperty("mbrNo", 1001);
        scale.addProperty("custScalNm", "Scale");
        scale.addProperty("scalMac", mac);
        scale.addProperty("usgYn", "Y");
        Loopback.api.list("iotScales").add(scale);
    }

    /** A measurement saved through the app's API as the scale screens send it, then moved to its day. */
    public static void measured(int daysAgo, double weight) throws Exception {
        JSONObject values = new JSONObject();
        // Every composition value is set to the same "20.0", and only the weight varies between
        // calls.
        for (String key : new String[] {"bfatRt", "bwtrRt", "bmiVl", "bsmtCal", "bodyAge", "vfatIxnbVl", "protRt", "sfatRt", "skmsRt", "msclPrt", "boneWgt"}) {
            values.put(key, "20.0");
        }
        values.put("bwgt", String.valueOf(weight));
        // The height sent is fixed at "165", whatever height registered() stored.
        values.put("bhgt", "165");
        // execute() runs synchronously, so the record is stored before it is looked up below.
        NetworkModule.beautyQAPI().insertCuAnlInfo(RSA.encryptRequestBody(values.toString())).execute();
        // The long literal keeps the product in long arithmetic; for example, 7 days gives
        // 604800000 ms.
        Date day = new Date(System.currentTimeMillis() - daysAgo * 86400000L);
        // The new record is found by today's date key and then re-dated. When several measurements
        // are seeded, each earlier record has already moved off today, unless its daysAgo was 0.
        JsonObject record = Loopback.api.find("iotAnalyses", "bcmpAnlDt", IotEndpoints.day(new Date()));
        record.addProperty("bcmpAnlDt", IotEndpoints.day(day));
        record.addProperty("bcmpAnlYrwk", IotEndpoints.yearWeek(day));
    }

    /** Runs the main looper until the probe sees the answer (calls complete on another thread). */
    public static <T> T await(Supplier<T> probe) {
        // The probe gets at most 1000 tries with 20 ms sleeps, roughly 20 seconds, before the test
        // fails.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = probe.get();
            // Boolean.FALSE counts as no answer yet, so probes may return a boolean condition as
            // well as an object.
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The failure message includes the last request the server logged, which points to where
        // the flow stopped.
        throw new AssertionError("no answer in time; the server last saw " + Loopback.api.log.get(Loopback.api.log.size() - 1));
    }

    /** The next screen the activity started, once it did. */
    public static Intent next(Activity activity) {
        // The probe returns null until the activity has started another one, so this waits for
        // that start.
        return await(() -> shadowOf(activity).getNextStartedActivity());
    }
}
