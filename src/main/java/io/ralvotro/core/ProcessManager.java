/*
 * An eagerly built singleton whose answers all come from the Android process APIs and from the app
 * context held by CoreContext, so each method needs that context to be set first. getMyProcessInfo
 * is the shared lookup behind both the name fallback and the foreground test.
 */
package io.ralvotro.core;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.util.List;

/**
 * Answers which process the agent runs in and whether the app is in the foreground.
 */
public class ProcessManager {

    public static ProcessManager processManager = new ProcessManager();

    public static ProcessManager getInstance() {
        return processManager;
    }

    /**
     * Tries three sources in order: Application.getProcessName on API 28 and later, then the
     * running-process entry whose pid matches this one, then the package name as a last answer.
     */
    public String getProcessName() {
        if (Build.VERSION.SDK_INT >= 28 && Application.getProcessName() != null) {
            return Application.getProcessName();
        }
        ActivityManager.RunningAppProcessInfo info = getMyProcessInfo();
        if (info != null) {
            return info.processName;
        }
        return CoreContext.getInstance().getAppContext().getPackageName();
    }

    /**
     * True in the app's main process, whose name is the package name.
     */
    public boolean isPackageProcess() {
        // Because getProcessName falls back to the package name, a process whose name cannot be
        // found counts as the main process.
        return getProcessName().equals(CoreContext.getInstance().getAppContext().getPackageName());
    }

    /**
     * True while the system ranks this process as foreground.
     */
    public boolean isAppForeground() {
        ActivityManager.RunningAppProcessInfo info = getMyProcessInfo();
        // Returns false when the process list is unavailable or has no entry for this pid.
        return info != null && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    public ActivityManager.RunningAppProcessInfo getMyProcessInfo() {
        ActivityManager activityManager = (ActivityManager) CoreContext.getInstance().getAppContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        // getRunningAppProcesses may return null, and that is passed on as having no entry.
        if (processes == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == Process.myPid()) {
                return info;
            }
        }
        return null;
    }
}
