/*
 * Hosts the runner that every app-level test uses, plus the test that starts the app.
 * LoopbackRunner starts the loopback servers when built and again before each test, adds
 * DeviceToast, makes DeviceLifecycle wrap each test, and loads server and JSON classes outside the
 * sandbox so tests and servers share state. DeviceLifecycle creates the manifest's content
 * providers before a test; afterwards it lets pending calls and their callbacks finish before the
 * process is renewed. start launches the launcher activity, prints each screen, taps a shown
 * consent dialog's first labelled clickable, and follows the next started activity.
 */
package com.galvetia.parecis.amore.obvora;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToastPresenter;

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
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.Shadows;
import org.robolectric.TestLifecycle;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.ralvotro.AgentTestSupport;
import server.Loopback;

/**
 * The program's start (README: run with -Dtest=AppStart). Robolectric plays the device: it creates the
 * manifest's Application and launches the manifest's launcher activity, with the servers the app talks
 * to replaced on loopback, then prints what the screen shows. On a first run the consent dialog shows;
 * the run agrees to it, as a user would, and prints the screen that follows.
 */
@RunWith(AppStart.LoopbackRunner.class)
public class AppStart {

    /**
     * Starts the loopback servers and points the app at them before Robolectric creates the app. The
     * servers' classes (and the JSON libraries their state is kept in) are shared with the tests, so a
     * test reads what reached them through server.Loopback.
     */
    public static class LoopbackRunner extends RobolectricTestRunner {
        /**
         * Runs once per test class, before any sandbox or application exists.
         */
        public LoopbackRunner(Class<?> testClass) throws InitializationError {
            super(testClass);
            // The VM keeps its own name against -Djava.vm.name (pom): named here as the device's, so
            // Retrofit delivers callbacks on the main thread.
            System.setProperty("java.vm.name", "Dalvik");
            // A server that cannot start fails the class as an InitializationError before any test
            // runs.
            try {
                Loopback.start();
            } catch (Exception e) {
                throw new InitializationError(e);
            }
        }

        /** The device's own toasts (DeviceToast) for every app-level test. */
        @Override
        protected Config buildGlobalConfig() {
            // Builds on the superclass's global config, so its other settings stay and only
            // DeviceToast is added to the shadows.
            return new Config.Builder(super.buildGlobalConfig()).setShadows(DeviceToast.class).build();
        }

        /** Other tests in the JVM point the same settings elsewhere: each app starts pointed at these servers. */
        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
            // Started before super.beforeTest, which sets up the test's application, so the app is
            // created with the servers in place.
            Loopback.start();
            super.beforeTest(sandbox, method, bootstrappedMethod);
        }

        @Override
        protected Class<? extends TestLifecycle> getTestLifecycleClass() {
            // Every test under this runner goes through DeviceLifecycle's beforeTest and
            // afterTest.
            return DeviceLifecycle.class;
        }

        /**
         * Classes not acquired are loaded once by the runner's own class loader and are the same
         * classes in every sandbox. The servers' static state, and the Gson and org.json objects
         * it holds, are therefore the very objects a test inspects.
         */
        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            // Robolectric keys its sandboxes by the classes not acquired, not by the packages: naming the
            // class too gives these tests a sandbox of their own.
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquireClass(Loopback.class.getName())
                    .doNotAcquirePackage("server.")
                    // Sandboxes are shared by configurations equal in their classes (not packages) not
                    // acquired: this one keeps the runner's tests out of other runners' sandboxes.
                    .doNotAcquireClass("server.Loopback")
                    .doNotAcquirePackage("com.google.gson.")
                    .doNotAcquirePackage("org.json.")
                    .build();
        }
    }

    /**
     * A text toast as the device makes it for this app's target SDK (29): with its view, a layout holding
     * the message's TextView, which the app styles. Robolectric's own toast has no view.
     */
    @Implements(Toast.class)
    public static class DeviceToast extends ShadowToast {
        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            Toast toast = ShadowToast.makeText(context, text, duration);
            // This calls ShadowToast.makeText, not Toast.makeText, because this method shadows
            // Toast.makeText and would call itself.
            toast.setView(ToastPresenter.getTextToastView(context, text));
            return toast;
        }
    }

    /** As the device does at the app's start, creates the content providers the manifest declares. */
    public static class DeviceLifecycle extends DefaultTestLifecycle {
        @Override
        public void beforeTest(Method method) {
            // The default lifecycle's setup runs first, and the providers are created after it,
            // before the test body.
            super.beforeTest(method);
            try {
                // GET_PROVIDERS fills info.providers, and GET_META_DATA loads each provider's
                // meta-data into its ProviderInfo.
                PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                        RuntimeEnvironment.getApplication().getPackageName(),
                        PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA);
                for (ProviderInfo provider : info.providers) {
                    // create(provider) attaches the manifest's ProviderInfo, authority included,
                    // before onCreate runs.
                    Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class))
                            .create(provider);
                }
            } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
                // A provider class that cannot be loaded, or a package that cannot be found, fails
                // the test's setup.
                throw new IllegalStateException(e);
            }
        }

        /**
         * The process ends with the test: the next test's app starts the monitoring agent afresh. Calls
         * still under way answer first, while their app lives: else the next test's start (which stops
         * this API server) runs their callbacks, on screens whose app is gone.
         */
        @Override
        public void afterTest(Method method) {
            // quiet records that the previous round saw no call, so the loop stops only after two
            // rounds in a row without an OkHttp thread, or after 5 s. Trace: a running call leaves
            // quiet false, the next free round sets it true, and the round after that breaks.
            boolean quiet = false;
            for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; ) {
                // Idling first runs callbacks that finished calls have posted while this test's
                // app still exists.
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                // Calls under way are found by their threads, whose names OkHttp starts with
                // "OkHttp " followed by the request URL.
                boolean calling = Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("OkHttp http"));
                if (!calling && quiet) {
                    break;
                }
                quiet = !calling;
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    // An interrupt during the wait fails the test.
                    throw new AssertionError(e);
                }
            }
            // Comes after the wait and before the default teardown.
            AgentTestSupport.newProcess(RuntimeEnvironment.getApplication());
            super.afterTest(method);
        }
    }

    @Test
    public void start() throws Exception {
        // The intent is limited to the app's package, so only its own MAIN/LAUNCHER activities
        // match. The first match is used, and if there is none, get(0) fails.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        Class<? extends Activity> launcherClass =
                Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());

        // setup() takes the activity through create, start, resume and visible, with the launcher
        // intent as its intent.
        Activity activity = Robolectric.buildActivity(launcherClass, launcher).setup().get();
        // Idling runs what the activity posted during setup before the screen is printed.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        print(activity);

        // The first run asks for consent; agreeing continues the start as the dialog's first button does.
        DialogFragment consent = shownDialog(activity);
        // Only a DialogFragment whose dialog is showing gets tapped. Without one, the start goes
        // on with the activity as it is.
        if (consent != null && consent.getDialog() != null) {
            // The first visible, clickable view with text in the dialog window, found depth-first,
            // is taken as the agree button.
            View agree = firstClickable(consent.getDialog().getWindow().getDecorView());
            if (agree != null) {
                System.out.println("-- tapping \"" + textOf(agree) + "\"");
                agree.performClick();
            }
        }
        // Runs main-looper tasks due within the next 3 s, delayed ones included, so a start that
        // waits before moving on gets there.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // Robolectric records started intents instead of launching them, so the next screen is
        // built here from the first recorded intent.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            Activity nextActivity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            print(nextActivity);
        }
        // Flushed so the printed screens appear before the runner's own output.
        System.out.flush();
    }

    /** Runs the main looper until the condition holds (answers come from other threads); 20 s at most. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 1000 rounds, each a main-looper idle followed by a 20 ms sleep.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Asserts instead of returning, so a condition that never holds fails the test with "in
        // time".
        assertTrue("in time", condition.getAsBoolean());
    }

    /** The shown texts of the views with this id under the root, in order. */
    public static List<String> texts(View root, int id) {
        List<String> found = new ArrayList<>();
        // An invisible or gone view hides its whole subtree, so none of its texts are listed.
        if (root.getVisibility() != View.VISIBLE) {
            return found;
        }
        if (root.getId() == id) {
            // A matching view that is not a TextView throws ClassCastException.
            found.add(((TextView) root).getText().toString());
        }
        // Children are searched even under a match, in child order, so nested matches follow their
        // parent.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(texts(((ViewGroup) root).getChildAt(i), id));
        }
        return found;
    }

    private static DialogFragment shownDialog(Activity activity) {
        // Only activities with a support fragment manager are searched; any other activity gives
        // null.
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                // The first DialogFragment, in the manager's order, whose dialog is showing is
                // returned.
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
        // Dialogs not shown through a fragment are found as ShadowDialog's latest dialog. That may
        // be an old one, hence the isShowing check.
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
        // Clickable views print in brackets, so tap targets stand out from plain text.
        if (!text.isEmpty()) {
            System.out.println(indent + (view.isClickable() ? "[" + text + "]" : text));
        }
        // A view that printed its text is not descended into, so a clickable row's labels print
        // once, as the row.
        if (view instanceof ViewGroup && text.isEmpty()) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }

    private static String textOf(View view) {
        if (view instanceof TextView) {
            // A TextView gives its own text, trimmed.
            return ((TextView) view).getText().toString().trim();
        }
        if (view instanceof ViewGroup) {
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                // Only direct, visible TextView children count, joined by single spaces: a
                // clickable row holding "Agree" and "(required)" gives "Agree (required)".
                if (child instanceof TextView && child.getVisibility() == View.VISIBLE) {
                    text.append(text.length() > 0 ? " " : "").append(((TextView) child).getText());
                }
            }
            // A group that is not clickable gives no text, so printTexts goes on into its
            // children.
            return view.isClickable() ? text.toString().trim() : "";
        }
        return "";
    }

    private static View firstClickable(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Clickable views without text, such as a bare image, are passed over but still searched
        // into.
        if (view.isClickable() && !textOf(view).isEmpty()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth-first in child order; the first hit is returned.
                View found = firstClickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
