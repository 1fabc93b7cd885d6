/*
 * Registers an anonymous receiver for connectivity broadcasts and forwards each broadcast to the
 * observer as the current active network.
 */
package network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import app.toast.core.network.NetworkObserver;

/**
 * Registers network observers for the system's connectivity broadcasts.
 */
public final class NetworkTypes {

    /**
     * On each connectivity change the observer gets the active network's info.
     */
    public static void register(Context context, final NetworkObserver observer) {
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // The observer gets null both when the service is unavailable and when
                // getActiveNetworkInfo reports no active network, so it must handle null.
                observer.onNetworkChanged(manager != null ? manager.getActiveNetworkInfo() : null);
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
