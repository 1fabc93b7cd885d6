/*
 * Alert confirm handler that closes SplashActivity when the dialog button is clicked, with no
 * other action; it matches SplashExitClickListener step for step.
 */
package app.screen;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.SplashActivity;

import app.dialog2.AlertDialogFragment;

public class SplashDismissClickListener implements AlertDialogFragment.AlertConfirmListener {

    public final SplashActivity activity;

    public SplashDismissClickListener(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.finish();
    }
}
