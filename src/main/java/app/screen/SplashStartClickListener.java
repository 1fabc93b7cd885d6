/*
 * Confirm handler for the splash auto-login error alert: it stores an intent for
 * StartApplicationActivity as the splash's pending intent, starts it, and finishes the splash so
 * that back does not return there.
 */
package app.screen;

import android.content.Intent;
import android.view.View;

import app.dialog2.AlertDialogFragment;

import com.galvetia.parecis.amore.obvora.activity.SplashActivity;
import com.galvetia.parecis.amore.obvora.activity.StartApplicationActivity;

public class SplashStartClickListener implements AlertDialogFragment.AlertConfirmListener {
    public final SplashAutologinCallback callback;
    public SplashStartClickListener(SplashAutologinCallback callback){this.callback = callback;}
    @Override
    public void onClick(View v) {
        SplashActivity.setPendingIntent(callback.activity, new Intent(callback.activity, StartApplicationActivity.class));
        // The intent is read back through the getter, so what starts is whatever the splash holds
        // once the setter has run.
        callback.activity.startActivity(SplashActivity.getPendingIntent(callback.activity));
        callback.activity.finish();
    }
}
