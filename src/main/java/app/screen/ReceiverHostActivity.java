package app.screen;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import app.util.DebugLog;

/**
 * Base activity that holds a single {@link android.content.BroadcastReceiver}
 * registered for one action and releases it on destroy.
 */
public class ReceiverHostActivity extends androidx.appcompat.app.AppCompatActivity {

    public String appLabel;
    public BroadcastReceiver receiver = null;

    /**
     * Registers a new receiver for the given intent action.
     *
     * @param action The broadcast action to listen for.
     */
    public void registerAction(final String action) {
        // Only one receiver is held at a time; a second call with another action is ignored until
        // unregisterAction runs.
        if (receiver != null) {
            return;
        }

        final IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        DebugLog.log("xxxxxxxx  registerReceiver " + action);
        receiver = new AppLabelReceiver(this);
        // The receiver is kept in the field so it can be unregistered later.
        registerReceiver(receiver, filter);
    }

    /**
     * Unregisters the currently held receiver, if any.
     */
    public void unregisterAction() {
        // Clearing the field allows a later registerAction and makes repeated calls harmless.
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy so a registered receiver never outlives the activity.
        unregisterAction();
    }
}
