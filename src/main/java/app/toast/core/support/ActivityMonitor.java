/*
 * Reads the current process's importance from ActivityManager and compares it with the foreground
 * level.
 */
package app.toast.core.support;

import android.app.ActivityManager;

/**
 * Tells whether the app's process is in the foreground (an activity of it is shown).
 */
public class ActivityMonitor {

    public static boolean isInForeground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        // getMyMemoryState fills the info passed in for the calling process, so no Context is
        // needed.
        ActivityManager.getMyMemoryState(info);
        return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}
