/*
 * Cancel handler of the permission dialog on the splash screen. It records the permission check in
 * preferences and then continues the splash flow.
 */
package app.screen;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.SplashActivity;

import app.dialog.DialogHelper;
import app.util.AppPrefs;

public class SplashPermissionCancelListener implements DialogHelper.OnCancelClickListener {

    public final SplashActivity activity;

    public SplashPermissionCancelListener(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Cancel does the same as confirm: stores the check as done and continues.
        new AppPrefs().setPermissionCheck(activity, true);
        // The preference is written first, so it is stored before the splash flow continues.
        SplashActivity.proceedToCheck(activity);
    }
}
