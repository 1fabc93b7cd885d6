/*
 * ReceiverHostActivity registers this receiver for one action; on each broadcast it walks every
 * extra, treats the extra as a ComponentName, looks up that package's label through
 * PackageManager, and writes it into the activity's appLabel field.
 */
package app.screen;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import app.util.DebugLog;

import java.util.Objects;

/**
 * Reads the component names from the broadcast extras and stores the matching
 * application label on the owning activity.
 */
public class AppLabelReceiver extends BroadcastReceiver {

    public final ReceiverHostActivity owner;

    public AppLabelReceiver(final ReceiverHostActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // requireNonNull throws NullPointerException when the broadcast carries no extras, and
        // that happens outside the try block.
        for (final String key : Objects.requireNonNull(intent.getExtras()).keySet()) {
            try {
                // An extra that is not a ComponentName fails this cast, and a package that is not
                // installed fails the lookup; both are caught, so the remaining keys are still
                // processed.
                final ComponentName cn = (ComponentName) intent.getExtras().get(key);
                final PackageManager pm = context.getPackageManager();
                final android.content.pm.ApplicationInfo ai = pm.getApplicationInfo(
                        cn.getPackageName(),
                        PackageManager.GET_META_DATA);
                // Each successful key overwrites the field, so with several extras the label from
                // the last one processed wins.
                owner.appLabel = (String) pm.getApplicationLabel(ai);
                DebugLog.log("xxxx " + " registerReceiver = " + owner.appLabel + "  " + cn.getPackageName());
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }
}
