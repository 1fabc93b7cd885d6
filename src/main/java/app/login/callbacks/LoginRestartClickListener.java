/*
 * Restarts the ID login screen when the alert is confirmed. The current intent is captured before
 * finish, the transition animation is suppressed with zero resources, and then the same intent is
 * started again.
 */
package app.login.callbacks;

import android.content.Intent;
import android.view.View;

import app.dialog2.AlertDialogFragment;

public class LoginRestartClickListener implements AlertDialogFragment.AlertConfirmListener {

    public final IdLoginCallback owner;

    public LoginRestartClickListener(IdLoginCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = owner.activity.getIntent();
        owner.activity.finish();
        owner.activity.overridePendingTransition(0, 0);
        owner.activity.startActivity(intent);
    }
}
