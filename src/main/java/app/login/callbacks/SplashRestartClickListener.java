/*
 * Cancel action of a red alert dialog that relaunches the splash screen from the owner's activity.
 */
package app.login.callbacks;

import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.SplashActivity;

import app.dialog.AlertConfirmRedDialogFragment;

public class SplashRestartClickListener implements AlertConfirmRedDialogFragment.OnCancelListener {
    public final PasswordFindCallback owner;

    public SplashRestartClickListener(final PasswordFindCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View view) {
        final Intent startMarketIntent = new Intent(owner.activity, SplashActivity.class);
        // With CLEAR_TOP and SINGLE_TOP together, a splash activity already in the task is brought
        // to the front and the activities above it are closed. That splash activity then receives
        // the intent via onNewIntent instead of being recreated.
        startMarketIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startMarketIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        owner.activity.startActivity(startMarketIntent);
    }
}
