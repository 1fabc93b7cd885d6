/*
 * Runnable that asks the shared DeviceManager to add the main screen's device. It passes a logger
 * that reports the result back to the same screen.
 */
package app.weight.listener;

import com.galvetia.parecis.amore.obvora.activity.weight.WeightMainActivity;

import icdevice.manager.task.DeviceManager;

public class DeviceScanRunnable implements Runnable {

    public final WeightMainActivity activity;

    public DeviceScanRunnable(WeightMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // activity.device is read when run executes, not when the runnable is built.
        DeviceManager.getInstance().addDevice(activity.device, new AddDeviceStateLogger(this));
    }
}
