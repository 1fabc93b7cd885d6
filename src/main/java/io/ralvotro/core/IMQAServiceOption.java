/*
 * Copies a stored server address into the given option and returns that same option object.
 */
package io.ralvotro.core;

import android.content.Context;

/**
 * Fills an option from what an earlier start stored: IMQACrashAgent keeps the crash server address
 * in the "pref" preferences under "server_url".
 */
public class IMQAServiceOption {

    public static IMQAOption initOption(Context context, String packageName, IMQAOption option) {
        String serverUrl = context.getSharedPreferences("pref", Context.MODE_PRIVATE).getString("server_url", null);
        // With no stored address, the option comes back untouched and keeps whatever crash server
        // URL it already had.
        if (serverUrl != null) {
            option.setCrashServerUrl(serverUrl);
        }
        return option;
    }
}
