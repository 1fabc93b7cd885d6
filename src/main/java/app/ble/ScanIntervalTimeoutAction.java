package app.ble;

import app.bodyfat.util.DelayedTask;

public class ScanIntervalTimeoutAction implements DelayedTask.Callback {
    public final PacketHandler manager;

    public ScanIntervalTimeoutAction(PacketHandler setupman) {
        this.manager = setupman;
    }

    @Override
    public void onTimeout() {
        // When the interval timer fires, the scan is restarted through the manager.
        PacketHandler.restartScan(this.manager);
    }
}
