/*
 * Wraps one ruler measure-mode change as a pooled BLE task. The constructor captures the command
 * and mode, and run later passes both, unchanged, to the handler's onRulerMeasureMode.
 */
package icdevice.manager.task;

import cn.galvilio.icdevicemanager.model.other.ICConstant;
import app.bodyfat.util.TaskPool;
import device.info.DeviceCommand;

public class ApplyRulerModeTask implements TaskPool.BleTask {
    public final DeviceCommand command;
    public final ICConstant.ICRulerMeasureMode mode;
    /**
     * The manager is stored but run never reads it, so the work goes only to this handler.
     */
    public final DeviceExecutor handler;
    public final DeviceManager manager;

    public ApplyRulerModeTask(DeviceManager manager,
                              DeviceExecutor handler,
                              DeviceCommand command,
                              ICConstant.ICRulerMeasureMode mode) {
        this.manager = manager;
        this.handler = handler;
        this.command = command;
        this.mode = mode;
    }

    @Override
    public void run() {
        handler.onRulerMeasureMode(command, mode);
    }
}
