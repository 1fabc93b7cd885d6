/*
 * Carries a command and its body-center configuration to the handler. The constructor stores both,
 * and run passes them to onDataReceived, the same method SetFeatureConfigTask uses for feature
 * configuration.
 */
package icdevice.manager.task;

import app.bodyfat.util.TaskPool;
import device.info.DeviceCommand;
import device.config.BodyCenterData;

public class SetDeviceConfigTask implements TaskPool.BleTask {
    public final DeviceCommand command;
    public final BodyCenterData config;
    public final DeviceExecutor handler;
    /**
     * The manager is held but run does not use it.
     */
    public final DeviceManager manager;

    public SetDeviceConfigTask(
            DeviceManager manager,
            DeviceExecutor handler,
            DeviceCommand command,
            BodyCenterData config
    ) {
        this.manager = manager;
        this.handler = handler;
        this.command = command;
        this.config = config;
    }

    @Override
    public void run() {
        handler.onDataReceived(command, config);
    }
}
