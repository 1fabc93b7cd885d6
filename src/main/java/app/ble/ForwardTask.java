package app.ble;

import icdevice.manager.task.common.TaskScheduler;

    /**
     * Delayed task that only forwards its name back to the handler when the delay runs out.
     */
    public class ForwardTask implements TaskScheduler.DelayedTask {
        public final BleHandler owner;
        public final String name;

        @Override
        public void run() {
            BleHandler.handleDelayedTask(owner, name);

        }

        public ForwardTask(BleHandler owner, String name) {
            this.owner = owner;
            this.name = name;
        }
    }
