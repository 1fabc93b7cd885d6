package com.galvetia.parecis.amore.obvora;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import server.ApiServer;
import server.CollectorServer;
import server.PushServer;
import server.TrackerServer;

/**
 * The program's start (README: run with -Dtest=AppStart). Robolectric plays the device: it creates the
 * manifest's Application and launches the manifest's launcher activity, with the servers the app talks
 * to replaced on loopback, then prints what the screen shows. On a first run the consent dialog shows;
 * the run agrees to it, as a user would, and prints the screen that follows.
 */
@RunWith(AppStart.LoopbackRunner.class)
public class AppStart {

    /** Starts the loopback servers and points the app at them before Robolectric creates the app. */
    public static class LoopbackRunner extends RobolectricTestRunner {
        /** The API server stand-in (also the static-file and GripMini host) the app talks to. */
        public static ApiServer api;

        /** Tests read api (its log and store) as the runner made it: one class of each for both sides. */
        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquireClass(LoopbackRunner.class).doNotAcquirePackage("server.")
                    .doNotAcquirePackage("com.google.gson.").build();
        }

        public LoopbackRunner(Class<?> testClass) throws InitializationError {
            super(testClass);
            // As on a device, Retrofit then hands its answers to the main thread.
            System.setProperty("java.vm.name", "Dalvik");
            try {
                api = ApiServer.start();
                System.setProperty("obvora.api.url", api.url(""));
                System.setProperty("obvora.image.url", api.url(""));
                System.setProperty("obvora.grip.url", api.url(""));
                CollectorServer collector = new CollectorServer();
                System.setProperty("imqa.server.url", collector.url());
                System.setProperty("imqa.crash.server.url", collector.url());
                System.setProperty("tracker.base.url", new TrackerServer().baseUrl());
                System.setProperty("push.server.url", new PushServer().url());
            } catch (Exception e) {
                throw new InitializationError(e);
            }
        }
    }

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        Class<? extends Activity> launcherClass =
                Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());

        Activity activity = Robolectric.buildActivity(launcherClass, launcher).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        print(activity);

        // The first run asks for consent; agreeing continues the start as the dialog's first button does.
        DialogFragment consent = shownDialog(activity);
        if (consent != null && consent.getDialog() != null) {
            View agree = firstClickable(consent.getDialog().getWindow().getDecorView());
            if (agree != null) {
                System.out.println("-- tapping \"" + textOf(agree) + "\"");
                agree.performClick();
            }
        }
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            Activity nextActivity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            print(nextActivity);
        }
        System.out.flush();
    }

    private static DialogFragment shownDialog(Activity activity) {
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                        && ((DialogFragment) fragment).getDialog().isShowing()) {
                    return (DialogFragment) fragment;
                }
            }
        }
        return null;
    }

    private static void print(Activity activity) {
        System.out.println("== Screen: " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        printTexts(activity.getWindow().getDecorView(), "   ");
        DialogFragment dialogFragment = shownDialog(activity);
        Dialog dialog = dialogFragment != null ? dialogFragment.getDialog() : ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== Dialog" + (dialogFragment != null ? " " + dialogFragment.getClass().getName() : "") + ":");
            printTexts(dialog.getWindow().getDecorView(), "   ");
        }
    }

    private static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = textOf(view);
        if (!text.isEmpty()) {
            System.out.println(indent + (view.isClickable() ? "[" + text + "]" : text));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }

    private static String textOf(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().trim();
        }
        if (view instanceof ViewGroup) {
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (child instanceof TextView && child.getVisibility() == View.VISIBLE) {
                    text.append(text.length() > 0 ? " " : "").append(((TextView) child).getText());
                }
            }
            return view.isClickable() ? text.toString().trim() : "";
        }
        return "";
    }

    private static View firstClickable(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.isClickable() && !textOf(view).isEmpty()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstClickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
