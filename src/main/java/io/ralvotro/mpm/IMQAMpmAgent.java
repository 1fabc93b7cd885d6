/*
 * Keeps one process-wide agent whose setters must run before init, because init passes the
 * context, flavor, option and project key to the core and the crash agent at that moment. Start
 * and end calls meet through startTimes: begin stamps a key and finish removes it. Only a pair
 * whose start was found, while the agent is running and the matching tracing option is on, becomes
 * a record for CollectorManager. running is static and volatile, so every thread sees start take
 * effect; both maps are guarded by the instance lock.
 */
package io.ralvotro.mpm;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.IMQAOption;
import io.ralvotro.core.ProcessManager;
import io.ralvotro.core.behavior.BehaviorData;
import io.ralvotro.core.config.IMQARemoteOption;
import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.core.dump.ApplicationLifeCycleData;
import io.ralvotro.core.dump.EventRunTimeData;
import io.ralvotro.core.dump.FragmentRenderData;
import io.ralvotro.core.dump.Resource.activity.ActivityStack;
import io.ralvotro.core.eventpath.EventPathManager;
import io.ralvotro.core.notify.LifecycleReceiver;
import io.ralvotro.core.store.IMQADatabaseManager;
import io.ralvotro.core.store.RenderSummary;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;
import io.ralvotro.crash.IMQACrashAgent;
import io.ralvotro.mpm.collector.CollectingThread;
import io.ralvotro.mpm.collector.CollectorManager;
import io.ralvotro.mpm.collector.DumpMassageQueue;
import io.ralvotro.mpm.notifier.ActivityLifecycleNotifier;

import java.util.HashMap;
import java.util.Map;

/**
 * The agent's front: the app sets the option, context and project key and calls init, then reports
 * each activity render, fragment render and event as a start/end pair. Each finished pair becomes a
 * dump record; the dump files are uploaded when the app comes back to the foreground.
 */
public class IMQAMpmAgent {

    public static final String TAG = "IMQAMpmAgent";
    public static IMQAMpmAgent imqaMpmAgent = new IMQAMpmAgent();
    public static volatile boolean running = false;

    /**
     * setOption replaces the whole object, and setProjectKey writes into whichever option is
     * current, so setOption should come first or the key goes into the option being replaced.
     */
    public IMQAOption option = new IMQAOption();
    public Context context;
    public String flavor = "";
    public String projectKey = "";
    /**
     * Used only to name the activity in fragment records; while it is null those records carry an
     * empty activity name.
     */
    public Context activityContext;
    /**
     * Start times of the pairs still open, keyed by what the end call passes again.
     */
    public Map<String, Long> startTimes = new HashMap<>();
    /**
     * When each screen's onCreate began, kept until its onResume has run.
     */
    public Map<String, Long> createTimes = new HashMap<>();

    public static IMQAMpmAgent getInstance() {
        return imqaMpmAgent;
    }

    public static boolean isRunning() {
        return running;
    }

    public IMQAMpmAgent setOption(IMQAOption option) {
        this.option = option;
        return this;
    }

    public IMQAMpmAgent setContext(Context context, String flavor) {
        this.context = context;
        this.flavor = flavor;
        return this;
    }

    public IMQAMpmAgent setProjectKey(String projectKey) {
        this.projectKey = projectKey;
        option.setProjectKey(projectKey);
        return this;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Sets up the core once, starts the crash agent, and starts collecting (after the remote setting
     * has answered, when that is on). A second call finds the agent running and does nothing.
     */
    public void init() {
        // This check is not synchronized; it only stops repeat calls once start has set running,
        // and start checks again under its lock.
        if (running) {
            return;
        }
        CoreContext.getInstance().init(context, flavor, option, projectKey);
        // The crash agent starts before the build-type check, so crash collection runs even when
        // the build type switches the rest off.
        if (option.getCrashCollect()) {
            IMQACrashAgent.InitializeAndStartSession(context, flavor, projectKey, option);
        }
        if (option.getBuildType()) {
            Logger.i("MPM", LogOption.Type.INIT, TAG, "agent is off for this build");
            return;
        }
        // With remote config on, start runs on the main thread when the remote option's handler
        // receives any message; otherwise it runs at once on the caller's thread.
        if (option.getRemoteConfig()) {
            new IMQARemoteOption(option, new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    start();
                }
            }, option.getRemoteTimeout()).start();
        } else {
            start();
        }
    }

    public synchronized void start() {
        if (running) {
            return;
        }
        // The notifier is registered before the receiver's init, so the first lifecycle callbacks
        // already reach it.
        LifecycleReceiver.getInstance().addNotifier(ActivityLifecycleNotifier.NOTIFIER_KEY, new ActivityLifecycleNotifier());
        LifecycleReceiver.getInstance().init();
        // Set before the threads start, so every end call from here on can produce records.
        running = true;
        DumpMassageQueue queue = DumpMassageQueue.getInstance();
        // A Thread can be started only once, so checking for NEW avoids an
        // IllegalThreadStateException if start runs again in the same process; setDaemon must also
        // come before start.
        if (queue.getState() == Thread.State.NEW) {
            queue.setDaemon(true);
            queue.start();
        }
        CollectingThread collectingThread = CollectingThread.getInstance();
        if (collectingThread.getState() == Thread.State.NEW) {
            collectingThread.start();
        }
        // The first record of the session: the process name together with the core's launch time.
        CollectorManager.getInstance().collect(new ApplicationLifeCycleData(ProcessManager.getInstance().getProcessName(), CoreContext.getInstance().getLaunchTime()));
    }

    public IMQAMpmAgent setActivityContext(Context context) {
        this.activityContext = context;
        return this;
    }

    /**
     * Keys are the activity's simple name, then '#', then the lifecycle name. Two live instances
     * of one activity class share a key, so the later begin overwrites the earlier start.
     */
    public void startRender(Activity activity, String lifecycleName) {
        String activityName = activity.getClass().getSimpleName();
        if (ActivityRenderData.CREATED.equals(lifecycleName)) {
            // An event-path step of kind 0 is added on the create phase whether or not the agent
            // is running.
            EventPathManager.createEventPathItem(0, activityName);
        }
        begin(activityName + "#" + lifecycleName);
    }

    public void endRender(Activity activity, String lifecycleName) {
        String activityName = activity.getClass().getSimpleName();
        // finish runs before the checks, so the start entry is always removed even when nothing is
        // recorded, and the map does not grow while tracing is off.
        Long start = finish(activityName + "#" + lifecycleName);
        if (start == null || !running || !option.getLifecycleTracing()) {
            return;
        }
        long now = System.currentTimeMillis();
        CollectorManager.getInstance().collect(new ActivityRenderData(activityName, lifecycleName, start, now));
        // Example: onCreate starts at 1000 ms and its start is kept here; when onResume ends at
        // 1350, screenShown stores a render speed of 350 ms.
        if (ActivityRenderData.CREATED.equals(lifecycleName)) {
            synchronized (this) {
                createTimes.put(activityName, start);
            }
        } else if (ActivityRenderData.RESUMED.equals(lifecycleName)) {
            screenShown(activityName, now);
        }
    }

    /**
     * A screen is shown once its onResume has run: keep its render time (from the start of onCreate)
     * for the render averages, and note the step in the user's path.
     */
    public void screenShown(String activityName, long now) {
        Long created;
        synchronized (this) {
            // Removed under the lock, so a second onResume without a new onCreate finds null and
            // stores no render summary.
            created = createTimes.remove(activityName);
        }
        // A summary is stored only when internal saving is on, a create time is known and the
        // database is open.
        if (option.getSaveInternal() && created != null && IMQADatabaseManager.getInstance().getDb() != null) {
            RenderSummary renderSummary = new RenderSummary();
            renderSummary.screenName = activityName;
            renderSummary.setRenderSpeed(now - created);
            renderSummary.setRenderTime(now);
            IMQADatabaseManager.getInstance().addRender(renderSummary);
        }
        if (option.getBehaviorTracing()) {
            // The behavior record carries the depth of the current activity stack.
            CollectorManager.getInstance().collect(new BehaviorData(now, activityName, ActivityStack.getInstance().getActivityList().size()));
        }
    }

    public void startFragmentRender(String fragmentName, String lifecycleName) {
        begin(fragmentName + "#" + lifecycleName);
    }

    public void endFragmentRender(String fragmentName, String lifecycleName) {
        Long start = finish(fragmentName + "#" + lifecycleName);
        if (start == null || !running || !option.getFragmentLifecycleTracing()) {
            return;
        }
        // The activity is the one last passed to setActivityContext, not necessarily the
        // fragment's host.
        String activityName = activityContext == null ? "" : activityContext.getClass().getSimpleName();
        CollectorManager.getInstance().collect(new FragmentRenderData(activityName, fragmentName, lifecycleName, start, System.currentTimeMillis()));
    }

    public void startEvent(String className, String methodName) {
        // The event-path step uses a dotted name and the timing key uses '#'; both come from the
        // same two strings, so the start and end calls match.
        EventPathManager.createEventPathItem(1, className + "." + methodName);
        begin(className + "#" + methodName);
    }

    public void endEvent(String className, String methodName) {
        Long start = finish(className + "#" + methodName);
        if (start == null || !running || !option.getEventTracing()) {
            return;
        }
        // The event is tied to the activity that is current when it ends, not when it started.
        CollectorManager.getInstance().collect(new EventRunTimeData(ActivityStack.getInstance().getCurrentActivity(),
                className + "." + methodName, start, System.currentTimeMillis()));
    }

    public synchronized void begin(String key) {
        // A second begin with the same key before its finish replaces the earlier time, so nested
        // calls of one method measure from the innermost start.
        startTimes.put(key, System.currentTimeMillis());
    }

    public synchronized Long finish(String key) {
        // Returns null when the key was never begun or is already finished, and every end method
        // treats null as "record nothing".
        return startTimes.remove(key);
    }
}
