package icdevice.manager.task;

import icdevice.manager.task.bus.ble.BleSession;
import icdevice.manager.task.core.TaskPool;
import icdevice.manager.task.model.command.DeviceCommand;

/**
 * Task that forwards a command through the session's own executor to the session's peripheral.
 */
public class ForwardBleCommandTask implements TaskPool.BleTask {
    public final DeviceCommand command;
    public final BleSession bleSession;
    public final DeviceManager manager;

    public ForwardBleCommandTask(DeviceManager manager, BleSession bleSession, DeviceCommand command) {
        this.manager = manager;
        this.bleSession = bleSession;
        this.command = command;
    }

    @Override
    public void run() {
        // Executor and peripheral are read from the session when run executes, not when the task
        // is built.
        bleSession.executor.forwardCommand(command, bleSession.peripheral);
    }
}
