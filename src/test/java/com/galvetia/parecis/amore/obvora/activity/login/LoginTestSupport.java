/*
 * Base class for the login tests. Before each test it starts an ApiServer and points the app at it
 * through the obvora.api.url system property, and it stops the server afterwards. The helpers poll
 * the main looper for asynchronous answers (await, next, dialog). Others read list dialogs and SMS
 * texts. logIn puts a member in the logged-in state without going through a login screen.
 */
package com.galvetia.parecis.amore.obvora.activity.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.RSA;
import com.galvetia.parecis.amore.obvora.net.parse.login.LoginData;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Supplier;

import app.util.AppPrefs;
import server.ApiServer;

/**
 * A fresh API server per test (the store starts from its data file) and waiting on its answers.
 */
public abstract class LoginTestSupport {

    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        // The property must be set before the test builds any activity, so that the app's calls
        // reach this server's api path.
        server = ApiServer.start();
        System.setProperty("obvora.api.url", server.url("api/"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the probe sees a value (calls complete on another thread). */
    public static <T> T await(Supplier<T> probe) throws InterruptedException {
        // The loop runs up to 1000 rounds with a 20 ms sleep each, so about 20 seconds plus looper
        // time before the AssertionError.
        for (int i = 0; i < 1000; i++) {
            // Idling first runs callbacks posted to the main thread, so a result delivered there
            // is visible to the probe in the same round.
            shadowOf(Looper.getMainLooper()).idle();
            T value = probe.get();
            // Only null means "keep waiting". Probes that test a condition return true or null,
            // because returning false would end the wait as an answer.
            if (value != null) {
                return value;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no answer in time");
    }

    /** The next screen the activity starts, once the server has answered. */
    public static Intent next(Activity activity) throws InterruptedException {
        // getNextStartedActivity removes the intent it returns, so each start can be taken only
        // once.
        return await(() -> shadowOf(activity).getNextStartedActivity());
    }

    /** Logs the member in as the app does after a login answer: token, key index and session key. */
    public void logIn(String mbrNo) throws Exception {
        // The server builds the same answer a real login gets, using the app's RSA public key from
        // prefs. The method then stores the token, key index and key as the app would.
        LoginData login = new Gson().fromJson(server.login(server.find("members", "mbrNo", mbrNo),
                AppPrefs.getRsaPublicKey()), LoginData.class);
        AppPrefs.setAutoToken(login.getToken());
        AppPrefs.setAutoIndex(login.getKeyIndex() + "");
        RSA.decryptKey(login.getKey());
    }

    /** The dialog of that class the screen shows, once shown. */
    public static Dialog dialog(FragmentActivity activity, Class<? extends DialogFragment> type) throws InterruptedException {
        return await(() -> {
            // The fragment is looked up by a tag equal to the class name, and getDialog stays null
            // until the dialog is created. Both nulls keep the wait going.
            DialogFragment shown = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(type.getName());
            return shown == null ? null : shown.getDialog();
        });
    }

    /** Picks a row of the list dialog the screen shows last (ListSelectDialog). */
    public static void pick(int position) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.select_list);
        // The ListView is never laid out in the test, so populateItems creates its rows before
        // getChildAt can find them.
        shadowOf(list).populateItems();
        list.getChildAt(position).findViewById(R.id.list_layout).performClick();
    }

    /** The text of the last SMS the server sent to the number. */
    public String lastSms(String hpNo) {
        String text = null;
        // The whole list is scanned and the last match kept, so the newest SMS wins. The number is
        // compared as an exact string, and the method returns null when no SMS went to it.
        for (JsonElement e : server.list("sms")) {
            if (e.getAsJsonObject().get("hpNo").getAsString().equals(hpNo)) {
                text = e.getAsJsonObject().get("text").getAsString();
            }
        }
        return text;
    }
}
