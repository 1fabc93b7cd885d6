/*
 * Carries a command and its feature configuration to the handler. The constructor stores both, and
 * run passes them to onDataReceived, the same method SetDeviceConfigTask uses for body-center
 * configuration.
 */
package icdevice.manager.task;

import app.bodyfat.util.TaskPool;
import device.info.DeviceCommand;
import device.config.FeatureConfig;

public class SetFeatureConfigTask implements TaskPool.BleTask {
    public final DeviceCommand command;
    public final FeatureConfig feature;
    public final DeviceExecutor handler;
    public final DeviceManager manager;

    public SetFeatureConfigTask(
            DeviceManager manager,
            DeviceExecutor handler,
            DeviceCommand command,
            FeatureConfig feature
    ) {
        this.manager = manager;
        this.handler = handler;
        this.command = command;
        this.feature = feature;
    }

    @Override
    public void run() {
        // Both values come from final fields set in the constructor, so every run of one instance
        // sends the same pair.
        handler.onDataReceived(command, feature);
    }
}
