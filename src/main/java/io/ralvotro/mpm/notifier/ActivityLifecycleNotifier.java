/*
 * Reacts to activity lifecycle callbacks in two ways: it keeps ActivityStack's list of activity
 * simple names and its current activity, and it switches the collecting thread's alive flag while
 * recording lifecycle events. A resume while the app is in the foreground with the screen on
 * starts a fresh collection and records FOREGROUND. A pause once the app has left the foreground
 * with the screen on records BACKGROUND. Destroying the last listed activity records STOP. Pause
 * and resume check the shared alive flag, so they record only on a change of state; destroy does
 * not check it.
 */
package io.ralvotro.mpm.notifier;

import android.app.Activity;
import android.os.Bundle;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.ProcessManager;
import io.ralvotro.core.dump.AgentLifeCycleData;
import io.ralvotro.core.dump.Resource.activity.ActivityStack;
import io.ralvotro.core.notify.LifecycleNotifier;
import io.ralvotro.core.notify.ScreenReceiver;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;
import io.ralvotro.mpm.IMQAMpmAgent;
import io.ralvotro.mpm.collector.CollectingThread;
import io.ralvotro.mpm.collector.CollectorManager;
import io.ralvotro.mpm.collector.DumpFileManager;

public class ActivityLifecycleNotifier extends LifecycleNotifier {

    public static final String NOTIFIER_KEY = "activity";

    @Override
    public void created(Activity activity, Bundle savedInstanceState) {
        Logger.d("MPM", LogOption.Type.LIFE_CYCLE, "Lifecycle", "CREATED : " + activity.getClass().getSimpleName());
        // Entries are simple class names, so two live instances of the same activity class add the
        // same name twice.
        ActivityStack.getInstance().getActivityList().add(activity.getClass().getSimpleName());
        Logger.d("MPM", LogOption.Type.LIFE_CYCLE, "ACTIVITIES", "Add : " + ActivityStack.getInstance().getActivityList());
    }

    @Override
    public void destroyed(Activity activity) {
        Logger.d("MPM", LogOption.Type.LIFE_CYCLE, "Lifecycle", "Destroyed : " + activity.getClass().getSimpleName());
        ActivityStack.getInstance().getActivityList().remove(activity.getClass().getSimpleName());
        // An empty list means the last tracked activity has gone, which is treated as the agent
        // stopping.
        if (ActivityStack.getInstance().getActivityList().size() == 0) {
            // STOP is recorded only when the core is initialised and the agent is running.
            if (CoreContext.getInstance().isInit() && IMQAMpmAgent.isRunning()) {
                Logger.d("MPM", LogOption.Type.LIFE_CYCLE, "AGENT", "DESTROY STOP");
                // The flag is cleared before STOP is collected, so a later resume sees it as false
                // and starts a new collection.
                CollectingThread.getInstance().setResThreadAlive(false);
                CollectorManager.getInstance().collect(new AgentLifeCycleData(AgentLifeCycleData.AgentCycle.STOP, System.currentTimeMillis()));
            }
        }
    }

    @Override
    public void paused(Activity activity) {
        Logger.d("MPM", LogOption.Type.LIFE_CYCLE, "Lifecycle", "Paused : " + activity.getClass().getSimpleName());
        // Pauses while the screen is off, or before init, or while the agent is not running,
        // record nothing.
        if (CoreContext.getInstance().isInit() && IMQAMpmAgent.isRunning() && ScreenReceiver.getInstance().isScreenOn()) {
            // A pause during a switch between the app's own activities leaves the app in the
            // foreground, so collection keeps running.
            if (!ProcessManager.getInstance().isAppForeground()) {
                // The alive check keeps a second pause from recording BACKGROUND again.
                if (CollectingThread.getInstance().isResThreadAlive()) {
                    CollectingThread.getInstance().setResThreadAlive(false);
                    Logger.d("MPM", LogOption.Type.LIFE_CYCLE, "AGENT", "PAUSE STOP");
                    CollectorManager.getInstance().collect(new AgentLifeCycleData(AgentLifeCycleData.AgentCycle.BACKGROUND, System.currentTimeMillis()));

                }
            }
        }

        // Reset on every pause; the next resume sets the real name again.
        ActivityStack.getInstance().setCurrentActivity("No Activity");
    }

    @Override
    public void resumed(Activity activity) {
        Logger.d("MPM", LogOption.Type.LIFE_CYCLE, "Lifecycle", "Resumed : " + activity.getClass().getSimpleName());
        ActivityStack.getInstance().setCurrentActivity(activity.getClass().getSimpleName());
        // Collection restarts only when getBuildType() returns false and lifecycle tracing is
        // enabled.
        if (!CoreContext.getInstance().getOption().getBuildType()) {
            if (CoreContext.getInstance().getOption().getLifecycleTracing()) {
                if (ScreenReceiver.getInstance().isScreenOn() && ProcessManager.getInstance().isAppForeground()) {
                    // Skipped while collection is already alive, so moving between activities does
                    // not restart it.
                    if (!CollectingThread.getInstance().isResThreadAlive()) {
                        // The dump file is re-initialised, the count reset and the file sent
                        // before the flag is set and FOREGROUND is collected.
                        DumpFileManager.getInstance().initDumpFile();
                        CollectorManager.getInstance().resetCount();
                        DumpFileManager.sendFile();
                        CollectingThread.getInstance().setResThreadAlive(true);
                        CollectorManager.getInstance().collect(new AgentLifeCycleData(AgentLifeCycleData.AgentCycle.FOREGROUND, System.currentTimeMillis()));
                    }
                }
            }
        }
    }

    @Override
    public void started(Activity activity) {
        Logger.d("MPM", LogOption.Type.LIFE_CYCLE, "Lifecycle", "Started : " + activity.getClass().getSimpleName());
    }

    @Override
    public void stopped(Activity activity) {
        Logger.d("MPM", LogOption.Type.LIFE_CYCLE, "Lifecycle", "Stopped : " + activity.getClass().getSimpleName());
    }
}
