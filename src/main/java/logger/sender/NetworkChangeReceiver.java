/*
 * Listens for network changes and, when a connected network is reported, asks the LogSender to
 * enqueue its stored logs. A null or disconnected network is ignored.
 */
package logger.sender;

import android.net.NetworkInfo;

import app.sdk.core.network.NetworkStateReceiver;

public class NetworkChangeReceiver extends NetworkStateReceiver {
    public final LogSender logSender;

    public NetworkChangeReceiver(LogSender logSender) {
        this.logSender = logSender;
    }

    @Override
    public void onNetworkChanged(NetworkInfo networkInfo) {
        boolean enqueue = (networkInfo != null && networkInfo.isConnected());
        if (enqueue) {
            try {
                logSender.enqueueStoredLog();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
