package icdevice.manager.task;

import icdevice.manager.task.event.worker.model.session.BleSession;
import app.bodyfat.util.TaskPool;
import device.info.DeviceCommand;

/**
 * Task that hands a remove-device result to the remove callback kept in the session.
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
        // The callback and code are read from the session at run time.
        bleSession.removeCallBack.onResult(command, bleSession.removeCode);
    }
}
