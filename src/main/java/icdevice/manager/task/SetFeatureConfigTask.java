package icdevice.manager.task;

import icdevice.manager.task.core.TaskPool;
import icdevice.manager.task.model.command.DeviceCommand;
import icdevice.manager.task.model.config.FeatureConfig;

/**
 * Task that passes a feature config to the executor for the given command; the manager is held but
 * not read in run.
 */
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
        // Any null command or feature reaches the handler unchanged.
        handler.setFeatureConfig(command, feature);
    }
}
