/*
 * Timer callback that calls the handler's onScanIntervalTimeout when its delay expires; it holds
 * no state besides the handler.
 */
package app.ble;

import app.bodyfat.util.DelayedTask;

public class ScanIntervalTimeoutAction implements DelayedTask.Callback {
    public final BleHandler manager;

    public ScanIntervalTimeoutAction(BleHandler setupman) {
        this.manager = setupman;
    }

    @Override
    public void onTimeout() {
        this.manager.onScanIntervalTimeout();
    }
}
