/*
 * Holds the static helpers every market test uses: logging in, reaching the loopback ApiServer,
 * waiting, reading screen text and tapping views. Requests answer on other threads while the main
 * looper stays paused, so every wait and tap idles the main looper to let replies and clicks take
 * effect. texts() and tap() walk only visible views, and both match text exactly as TextViews hold
 * it. dialog() and plainDialog() return dialog windows so the same text helpers can search inside
 * them.
 */
package com.galvetia.parecis.amore.obvora.activity.market;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;


import java.util.function.BooleanSupplier;

import app.dialog2.AnimationDialogFragment;
import app.util.AppPrefs;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;
import server.Loopback;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the market tests share: the seeded member's session, waiting for the loopback calls, the request log. */
public final class Shop {

    /**
     * Only static helpers, so no instances.
     */
    private Shop() {
    }

    /** The seeded member 1001 is logged in: its session token, key index and AES key. */
    public static void login() {
        // The token, key index and AES key are stored in AppPrefs, so requests made afterwards go
        // out as member 1001.
        AppPrefs.setAutoToken("seedtoken1001");
        AppPrefs.setAutoIndex("1");
        AppPrefs.setAesKey("IbZS2xxvMo6Lsh7HVTHzVQ==");
    }

    /**
     * Every call returns the same static Loopback.api, so seeded and changed records are shared by
     * all helpers and tests that use it.
     */
    public static ApiServer api() {
        return Loopback.api;
    }

    /** Runs the main looper until the condition holds (the calls answer on other threads). */
    public static void await(BooleanSupplier condition) {
        // Each wait has an 8000 ms deadline measured on the wall clock, not the looper's clock.
        long end = System.currentTimeMillis() + 8000;
        while (true) {
            // Idling first runs any replies already posted, so a condition that is already met
            // returns without sleeping.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Past the deadline the test fails with "timed out"; the condition is always checked
            // at least once before that.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                // The 20 ms sleep gives the server threads time to post their replies before the
                // next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The text of every shown TextView under the view, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // A hidden view contributes nothing, and neither does anything beneath it, so only what a
        // user could see is collected.
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                // Each text is followed by '\n', which is why tests match values like "36,000\n"
                // as whole views, and adjacent views as consecutive lines.
                out.append(((TextView) view).getText()).append('\n');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.append(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return out.toString();
    }

    /** The window of the dialog the screen shows now (the last shown dialog fragment, not a call's loading animation), or null. */
    public static View dialog(FragmentActivity activity) {
        // Stays null when no dialog fragment is showing, so tests can wait on dialog(...) != null.
        View shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Loading-animation fragments are skipped, and so are fragments whose dialog is not
            // yet built or no longer showing.
            if (fragment instanceof DialogFragment && !(fragment instanceof AnimationDialogFragment) && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                // The last qualifying fragment in the manager's list wins, so a dialog opened over
                // another is the one returned.
                shown = ((DialogFragment) fragment).getDialog().getWindow().getDecorView();
            }
        }
        return shown;
    }

    /** The window of the last plain dialog shown. */
    public static View plainDialog() {
        // Idling first lets a dialog just requested by a tap actually show before the latest one
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Taps the shown view with this text (or its nearest clickable parent), as a user would. */
    public static void tap(View root, String text) {
        // Matches the first view in depth-first order whose whole text equals the argument; a
        // partial match does not count.
        View found = find(root, text);
        assertTrue("no view shows " + text, found != null);
        // A text label is often not clickable itself, so the walk climbs to the first clickable
        // ancestor.
        while (!found.isClickable() && found.getParent() instanceof View) {
            // Rows inside an AdapterView take their clicks through the list's item listener, so
            // the item click is performed with the row's position and id instead.
            if (found.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) found.getParent();
                int position = list.getPositionForView(found);
                list.performItemClick(found, position, list.getItemIdAtPosition(position));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            found = (View) found.getParent();
        }
        found.performClick();
        // Idling after the click runs whatever the click posted, such as opening a dialog or
        // starting a request.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Equality on the full text, so tap(screen, "삭제") ignores longer texts that merely contain
        // it.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void dump(View v, String indent) {
        System.out.println(indent + v.getClass().getSimpleName() + " " + (v.getId() > 0x7f000000 ? v.getResources().getResourceEntryName(v.getId()) : "") + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight() + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "")
            + (v instanceof androidx.recyclerview.widget.RecyclerView && ((androidx.recyclerview.widget.RecyclerView) v).getAdapter() != null ? " items=" + ((androidx.recyclerview.widget.RecyclerView) v).getAdapter().getItemCount() : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }

    /** The number of lines in the seeded member's cart on the server. */
    public static int cartSize() {
        int n = 0;
        for (com.google.gson.JsonElement line : api().list("shopCart")) {
            // Only lines whose mbrNo is 1001 are counted; lines of other members in the store are
            // ignored.
            n += line.getAsJsonObject().get("mbrNo").getAsInt() == 1001 ? 1 : 0;
        }
        return n;
    }

    /** The number of requests so far whose path contains the text. */
    public static int calls(String path) {
        int n = 0;
        for (String line : api().log) {
            // Each log line is split on spaces and its second token is taken as the path; a
            // substring match means a path that contains the text anywhere counts.
            if (line.split(" ")[1].contains(path)) {
                n++;
            }
        }
        return n;
    }
}
