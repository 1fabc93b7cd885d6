/*
 * Forwards screen-on and screen-off broadcasts to notifiers kept under string keys, and reports
 * the current screen state. init registers the shared static instance with the app context for
 * those two actions, so notifiers must be added to the instance getInstance returns. CoreContext
 * must already hold a non-null app context when init or isScreenOn runs.
 */
package io.ralvotro.core.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.PowerManager;

import io.ralvotro.core.CoreContext;

import java.util.HashMap;
import java.util.Map;

public class ScreenReceiver extends BroadcastReceiver {

    public static ScreenReceiver screenReceiver = new ScreenReceiver();
    public Map<String, ScreenNotifier> notifierList = new HashMap<>();

    public static ScreenReceiver getInstance() {
        if (screenReceiver == null) {
            screenReceiver = new ScreenReceiver();
        }
        return screenReceiver;
    }


    public void addNotifier(String key, ScreenNotifier notifier) {
        // A duplicate key is ignored, keeping the first notifier.
        if (this.notifierList.containsKey(key)) {
            return;
        }

        this.notifierList.put(key, notifier);
    }

    public void init() {

        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        CoreContext.getInstance().getAppContext().registerReceiver(screenReceiver, intentFilter);


    }

    public boolean isScreenOn() {
        PowerManager powerManager = ((PowerManager) CoreContext.getInstance().getAppContext()
                .getSystemService(Context.POWER_SERVICE));
        if (powerManager != null) {
            // isInteractive exists from API level 20; older devices use isScreenOn.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                return powerManager.isInteractive();
            } else {
                return powerManager.isScreenOn();
            }
        }

        return false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        for (ScreenNotifier notifier : notifierList.values()) {
            // Any other action reaches no notifier, and each notifier gets at most one call per
            // broadcast.
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                notifier.screenOff(context, intent);
            } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                notifier.screenOn(context, intent);
            }
        }


    }

    public void removeNotifier(String key) {
        notifierList.remove(key);
    }
}
