/*
 * Gives each My screen test a logged-in member and the helpers to drive screens whose calls answer
 * on another thread. Before each test, startServerAndLogIn takes the runner's server, empties the
 * file provider roots and runs the login, so that AppPrefs and RSA hold what later calls read. A
 * test then builds a screen and waits with await, either directly or through next and dialog,
 * until the answers arrive. It opens the next started screen with open and checks what it shows
 * with texts, or checks the server's store and log.
 */
package com.galvetia.parecis.amore.obvora.activity.my;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galvetia.parecis.amore.obvora.BeautyQApp;
import com.galvetia.parecis.amore.obvora.net.RSA;
import com.galvetia.parecis.amore.obvora.net.parse.login.LoginData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.Supplier;

import app.dialog2.AnimationDialogFragment;
import app.util.AppPrefs;
import server.ApiServer;
import server.Loopback;

/**
 * The My screens' tests: the runner's fresh API server of each test (its store starts from the data file) with
 * member 1001 logged in as the app does after a login answer, and waiting on the server's answers.
 */
public abstract class MyTestSupport {

    /**
     * Set anew before each test; subclasses read and change the server's store through it.
     */
    protected ApiServer server;

    @Before
    public void startServerAndLogIn() throws Exception {
        server = Loopback.api;
        // A new process starts with no file provider roots: the earlier test's storage folders go.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        BeautyQApp.tag = "FMYH001";
        // The login reads the public key from AppPrefs. The answer's token, key index and member
        // number are then saved as strings, with + "" turning each into its text, for the requests
        // the screens make later.
        LoginData login = new Gson().fromJson(server.login(member(), AppPrefs.getRsaPublicKey()), LoginData.class);
        AppPrefs.setAutoToken(login.getToken());
        AppPrefs.setAutoIndex(login.getKeyIndex() + "");
        AppPrefs.setUserNumber(login.getMbrNo() + "");
        RSA.decryptKey(login.getKey());
    }

    /** The logged-in member as the server stores it. */
    protected JsonObject member() {
        return server.find("members", "mbrNo", "1001");
    }

    /** Runs the main looper until the probe sees a value (calls complete on another thread). */
    public static <T> T await(Supplier<T> probe) throws InterruptedException {
        // Polls up to 250 times with a 20 ms sleep, so a probe gets about five seconds of sleep
        // plus looper work. Each round first idles the main looper, so posted callbacks and UI
        // updates run before the probe looks.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = probe.get();
            // Null and Boolean.FALSE both mean "not yet", so a probe may return either a Boolean
            // condition or the value it wants; any other object ends the wait and is returned.
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(20);
        }
        // A probe that is still null or false after the last round fails the test.
        throw new AssertionError("no answer in time");
    }

    /** The next screen the activity starts, once the server has answered. */
    public static Intent next(Activity activity) throws InterruptedException {
        // getNextStartedActivity removes the intent it returns, so each started screen is seen
        // only once. Until the click's call answers it returns null, and await keeps polling.
        return await(() -> shadowOf(activity).getNextStartedActivity());
    }

    /** Builds and shows the screen the activity started last. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        // The intent must name a component, as an explicit intent does. A different class fails
        // the test with the name of the class that was started.
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        // setup() takes the activity through create, start and resume and makes its window
        // visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The view of the dialog the screen shows on top (not a call's loading animation), once it shows, or null. */
    public static View dialog(FragmentActivity activity) {
        View shown = null;
        // When several dialogs show, the last matching one in the fragment manager's list is the
        // one returned.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && !(fragment instanceof AnimationDialogFragment) && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                shown = fragment.getView();
            }
        }
        return shown;
    }

    /** The texts a view shows, joined by "|". */
    public static String texts(View view) {
        // Subclasses of TextView, such as buttons and edit fields, count as text, and their
        // children are not searched.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        // Children are visited depth first; a view that is neither a TextView nor a ViewGroup
        // gives an empty string.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = texts(((ViewGroup) view).getChildAt(i));
            // The bar goes only between non-empty parts, so empty children add nothing. For
            // example, the cells "11 ~ 30 명", "200 c" and "5,000 c" give "11 ~ 30 명|200 c|5,000
            // c".
            all.append(all.length() > 0 && !text.isEmpty() ? "|" : "").append(text);
        }
        return all.toString();
    }

    /** Requests the server logged since the mark, as "METHOD /path?query body". */
    protected String requestsSince(int mark) {
        // The mark is an earlier server.log.size(). It must lie between 0 and the current size, or
        // subList throws.
        return String.join("\n", server.log.subList(mark, server.log.size()));
    }

    /** A camera app that takes the screens' capture intent, with the camera and storage permissions granted. */
    public static void installCamera(Activity activity) {
        // Permissions are granted to the application, so the screens' permission checks pass
        // without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        ComponentName camera = new ComponentName("device.camera", "device.camera.Capture");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capturing = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        // Implicit intents sent through startActivity carry CATEGORY_DEFAULT, so without this
        // category the filter would not match the capture intent.
        capturing.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(camera, capturing);
    }
}
