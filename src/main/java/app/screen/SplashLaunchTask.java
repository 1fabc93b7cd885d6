/*
 * Runnable that stores an explicit intent on SplashActivity as its pending intent,
 * StartSelectActivity when toSelect is true and StartApplicationActivity otherwise, then starts
 * it.
 */
package app.screen;

import android.content.Intent;

import com.galvetia.parecis.amore.obvora.activity.SplashActivity;
import com.galvetia.parecis.amore.obvora.activity.StartApplicationActivity;
import com.galvetia.parecis.amore.obvora.activity.StartSelectActivity;

/**
 * Starts the next start-up screen and closes the splash screen.
 */
public class SplashLaunchTask implements Runnable {

    public final SplashActivity activity;
    public final boolean toSelect;

    public SplashLaunchTask(final SplashActivity activity, final boolean toSelect) {
        this.activity = activity;
        this.toSelect = toSelect;
    }

    @Override
    public void run() {
        if (toSelect) {
            SplashActivity.setPendingIntent(activity, new Intent(activity, StartSelectActivity.class));
        } else {
            SplashActivity.setPendingIntent(activity, new Intent(activity, StartApplicationActivity.class));
        }
        activity.startActivity(SplashActivity.getPendingIntent(activity));
        // Finishing after the start removes the splash screen from the back stack, so Back does
        // not return to it.
        activity.finish();
    }
}
