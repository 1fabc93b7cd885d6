/*
 * Callback for network changes. Implementations must handle a null info, which means no network.
 */
package app.toast.core.network;

import android.net.NetworkInfo;

/**
 * Told of each change of the device's network; the info is null when there is none.
 */
public interface NetworkObserver {

    void onNetworkChanged(NetworkInfo networkInfo);
}
