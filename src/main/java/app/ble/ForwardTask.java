/*
 * A delayed callback that, when its delay expires, asks the owner to connect to the stored name.
 */
package app.ble;

import app.bodyfat.util.DelayedTask;

    public class ForwardTask implements DelayedTask.Callback {
        public final BleHandler owner;
        public final String name;

        @Override
        public void onTimeout() {
            owner.connect(name);

        }

        public ForwardTask(BleHandler owner, String name) {
            this.owner = owner;
            this.name = name;
        }
    }
