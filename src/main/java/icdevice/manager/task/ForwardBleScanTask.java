package icdevice.manager.task;

import icdevice.manager.task.bus.ble.BleSession;
import icdevice.manager.task.core.TaskPool;
import icdevice.manager.task.model.command.DeviceCommand;

/**
 * Task that forwards a scan command with the session's scan options.
 */
public class ForwardBleScanTask implements TaskPool.BleTask {
    public final BleSession bleSession;
    public final DeviceCommand command;
    public final DeviceManager manager;

    public ForwardBleScanTask(DeviceManager manager, BleSession bleSession, DeviceCommand command) {
        this.manager = manager;
        this.bleSession = bleSession;
        this.command = command;
    }

    @Override
    public void run() {
        // The session's manager and scan options are read at run time, so later changes to the
        // session are seen.
        bleSession.manager.forwardBleScan(command, bleSession.scanOptions);
    }
}
