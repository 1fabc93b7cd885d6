/*
 * Helpers that put the monitoring agent into a state like a freshly started process, start it the
 * way the app does against a local CollectorServer, and tear it down again. Tests call newProcess
 * in setup, startAgent to initialise the agent, and finish afterwards, which stops the server,
 * clears the URL system properties and removes the agent's crash handlers. The remaining helpers
 * let tests fake foreground and background, poll for asynchronous results while the main looper
 * runs, and pick typed records out of uploaded dump text.
 */
package io.ralvotro;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.IMQAOption;
import io.ralvotro.core.monitor.MonitoringThread;
import io.ralvotro.crash.clientinterface.UncaughtExceptionHandler;
import io.ralvotro.crash.common.StateData;
import io.ralvotro.mpm.IMQAMpmAgent;
import io.ralvotro.mpm.collector.CollectingThread;
import io.ralvotro.mpm.collector.CollectorManager;
import io.ralvotro.mpm.collector.DumpFileManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import server.CollectorServer;

/**
 * Starts the agent the way the app does, against the collector stand-in, and gives each test a
 * fresh process state (the agent keeps its state in static singletons).
 */
public final class AgentTestSupport {
    public static final String PROJECT_KEY = "YOUR_IMQA_PROJECT_KEY";

    /** What a new process would hold before the app starts. */
    public static void newProcess(Context app) {
        // The old monitoring thread is destroyed before it is replaced, so a thread left by an
        // earlier test doesn't keep running next to the new one.
        MonitoringThread.getInstance().destroy();
        MonitoringThread.monitoringThread = new MonitoringThread();
        CoreContext.coreContext = new CoreContext();
        // A new CoreContext has no context until the app's one is set here.
        CoreContext.getInstance().setContext(app);
        DumpFileManager.dumpFileManager = new DumpFileManager();
        IMQAMpmAgent.imqaMpmAgent = new IMQAMpmAgent();
        // Together with the reset collecting flag and count, this lets init run its full start-up
        // again rather than seeing an agent that is already running.
        IMQAMpmAgent.running = false;
        CollectingThread.getInstance().setResThreadAlive(false);
        CollectorManager.getInstance().resetCount();
        StateData.FirstConnect = true;
        // The crash collector's dump file manager and file name are cleared, so the next agent
        // builds them again for the new process.
        io.ralvotro.crash.collector.file.DumpFileManager.dumpFileManager = null;
        io.ralvotro.crash.collector.file.DumpFileManager.FILE_NAME = "";
        // Any crash handler left from an earlier start is also removed.
        restoreCrashHandler();
    }

    /** Takes out the crash handlers that earlier agents installed. */
    public static void restoreCrashHandler() {
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Each agent handler keeps the one it replaced; following previousHandler until a handler
        // of another type undoes any number of earlier starts and doesn't leave handlers stacked.
        while (handler instanceof UncaughtExceptionHandler) {
            handler = ((UncaughtExceptionHandler) handler).previousHandler;
        }
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    /** BeautyQApp.onCreate's agent setup, with the server URLs pointed at the collector. */
    public static void startAgent(Context app, CollectorServer collector, boolean crashDirectUpload) {
        // The collector's URL is put into system properties, and finish clears them; the options
        // below set the URLs that the agent itself is given.
        System.setProperty("imqa.server.url", collector.url());
        System.setProperty("imqa.crash.server.url", collector.url());
        IMQAOption option = new IMQAOption();
        option.setBuildType(false);
        option.setUploadPeriod(true);
        option.setKeepFileAtUploadFail(true);
        option.setDumpInterval(20 * 1000);
        option.setFileInterval(5);
        option.setHttpTracing(true);
        option.setServerUrl("http://collector.example");
        option.setCrashServerUrl("http://collector.example");
        option.setWebViewHttp(true);
        option.setCrashDirectUploadFlag(crashDirectUpload);
        // The option, context and project key are all set before init on the same singleton.
        IMQAMpmAgent.getInstance().setOption(option).setContext(app, "").setProjectKey(PROJECT_KEY).init();
    }

    public static void finish(CollectorServer collector) {
        collector.stop();
        System.clearProperty("imqa.server.url");
        System.clearProperty("imqa.crash.server.url");
        restoreCrashHandler();
    }

    /** The system's view of whether the app is in front. */
    public static void setForeground(Context app, boolean foreground) {
        ActivityManager activityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // Every running process is set to the same importance, and the copied list is given back
        // to the shadow, which is what the agent sees from then on.
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>(activityManager.getRunningAppProcesses());
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            process.importance = foreground ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        }
        shadowOf(activityManager).setProcesses(processes);
    }

    /** Waits (running the main looper) until the condition gives a value, at most 20 s. */
    public static <T> T await(Callable<T> condition) throws Exception {
        // Checks the condition every 50 ms for up to 20 s and returns its first non-null value;
        // null means keep waiting, and a timeout fails the test.
        long deadline = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < deadline) {
            // The main looper is run before each check, so work the agent posted there can make
            // progress between polls.
            shadowOf(Looper.getMainLooper()).idle();
            T value = condition.call();
            if (value != null) {
                return value;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /** The flat dump records in a dump file's text whose "type" is the given one. */
    public static List<JSONObject> records(String dump, String type) throws JSONException {
        List<JSONObject> result = new ArrayList<>();
        // The pattern only matches brace pairs with no braces inside them, so only flat objects
        // are parsed; an object holding a nested object is not returned as a whole, though its
        // innermost objects can be.
        Matcher matcher = Pattern.compile("\\{[^{}]*\\}").matcher(dump);
        while (matcher.find()) {
            JSONObject record = new JSONObject(matcher.group());
            if (type.equals(record.optString("type"))) {
                result.add(record);
            }
        }
        return result;
    }
}
