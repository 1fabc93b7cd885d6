/*
 * Confirm handler for the splash dialog: it stores the permission-check flag as true in
 * preferences, then lets SplashActivity continue through proceedToCheck.
 */
package app.screen;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.SplashActivity;

import app.dialog.DialogHelper;
import app.util.AppPrefs;

public class SplashAgreeClickListener implements DialogHelper.OnConfirmClickListener {

    public final SplashActivity activity;

    public SplashAgreeClickListener(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        new AppPrefs().setPermissionCheck(activity, true);
        SplashActivity.proceedToCheck(activity);
    }
}
