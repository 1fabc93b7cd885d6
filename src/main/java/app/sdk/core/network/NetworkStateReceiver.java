package app.sdk.core.network;

import app.toast.core.network.NetworkObserver;

/**
 * Base of the SDK's network observers, registered through network.NetworkTypes.register.
 */
public abstract class NetworkStateReceiver implements NetworkObserver {
}
