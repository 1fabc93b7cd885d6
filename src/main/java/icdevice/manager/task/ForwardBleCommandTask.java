package icdevice.manager.task;

import icdevice.manager.task.event.worker.model.session.BleSession;
import app.bodyfat.util.TaskPool;
import device.info.DeviceCommand;

/**
 * Task that hands an add-device result to the add callback kept in the session.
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
        // The callback and code are read from the session when run executes.
        bleSession.addCallBack.onResult(command, bleSession.addCode);
    }
}
