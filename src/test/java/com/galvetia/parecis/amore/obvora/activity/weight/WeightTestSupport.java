package com.galvetia.parecis.amore.obvora.activity.weight;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.galvetia.parecis.amore.obvora.net.RSA;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import java.util.function.Supplier;

import app.util.AppPrefs;
import server.Loopback;

/** What the weight screens' tests share: a logged-in member with no scale data yet, and waiting for the server. */
final class WeightTestSupport {

    private WeightTestSupport() {
    }

    /** Member 1001's seeded session; the body-scale data of earlier tests is cleared. */
    static void login() {
        AppPrefs.setAutoToken("seedtoken1001");
        AppPrefs.setAutoIndex("1");
        AppPrefs.setAesKey("IbHI2qjcFs3Ksp6BXJQgBQ==");
        for (String list : new String[] {"iotCustomers", "iotScales", "iotAnalyses", "iotRewards"}) {
            Loopback.api.store.remove(list);
        }
    }

    /** A height and a scale registered for the member, as the settings screen leaves them. */
    static void registered(int height, String mac) {
        JsonObject customer = new JsonObject();
        customer.addProperty("mbrNo", 1001);
        customer.addProperty("bhgt", height);
        Loopback.api.list("iotCustomers").add(customer);
        JsonObject scale = new JsonObject();
        scale.addProperty("mbrNo", 1001);
        scale.addProperty("custScalNm", "Scale");
        scale.addProperty("scalMac", mac);
        scale.addProperty("usgYn", "Y");
        Loopback.api.list("iotScales").add(scale);
    }

    /** Today's measurement saved through the app's API as the scale screens send it. */
    static void measuredToday(double weight) throws Exception {
        JSONObject values = new JSONObject();
        for (String key : new String[] {"bfatRt", "bwtrRt", "bmiVl", "bsmtCal", "bodyAge", "vfatIxnbVl", "protRt", "sfatRt", "skmsRt", "msclPrt", "boneWgt"}) {
            values.put(key, "20.0");
        }
        values.put("bwgt", String.valueOf(weight));
        values.put("bhgt", "165");
        NetworkModule.beautyQAPI().insertCuAnlInfo(RSA.encryptRequestBody(values.toString())).execute();
    }

    /** The number of requests for a path that reached the server. */
    static long calls(String path) {
        return Loopback.api.log.stream().filter(line -> line.contains("/" + path)).count();
    }

    /** Runs the main looper until the probe sees the answer (calls complete on another thread). */
    static <T> T await(Supplier<T> probe) {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = probe.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no answer in time; the server last saw " + Loopback.api.log.get(Loopback.api.log.size() - 1));
    }

    /** The next screen the activity started, once it did. */
    static Intent next(Activity activity) {
        return await(() -> shadowOf(activity).getNextStartedActivity());
    }
}
