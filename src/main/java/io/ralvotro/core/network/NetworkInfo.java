/*
 * Looks up WifiManager through the application context, so the service lookup does not go through
 * the context that was passed in.
 */
package io.ralvotro.core.network;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * Access to the device's network services.
 */
public class NetworkInfo {
    public static WifiManager getWifiManager(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }
}
