/*
 * Records, once per module name, that the app uses a module, and logs the app's package name.
 */
package sdk.push.core;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

import app.toast.core.ToastLogger;

public class SdkInfo {

    /**
     * Notes once per process which SDK modules the app uses.
     */
    public static class SdkAuditor {

        public static final Set<String> LOGGED = new HashSet<>();

        public static synchronized void logUsageIfNeeded(Context context, String module) {
            // Set.add returns false for a name already present, so repeat calls log nothing;
            // synchronized guards the shared HashSet.
            if (LOGGED.add(module)) {
                ToastLogger.info("SdkAuditor", module + " is used by " + context.getPackageName());
            }
        }
    }
}
