/*
 * Ignores every broadcast except adapter state changes and posts each new state, together with
 * this receiver, to the shared TaskPool as a DeviceRemovalTask. The receiver does no other work.
 */
package app.ble;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.bodyfat.util.TaskPool;

/**
 * Receives the adapter's on and off broadcasts and hands the new state to BleHandler on the work
 * thread.
 */
public class StateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            // ERROR is the fallback when the state extra is missing.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            TaskPool.getInstance().postSync(new DeviceRemovalTask(this, state));
        }
    }
}
