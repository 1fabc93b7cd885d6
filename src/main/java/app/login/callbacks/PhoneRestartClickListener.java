/*
 * Restarts the phone login screen when the alert is confirmed. The current intent is captured
 * before finish, the transition animation is suppressed, and then the same intent is started
 * again.
 */
package app.login.callbacks;

import android.content.Intent;
import android.view.View;

import app.dialog2.AlertDialogFragment;

public class PhoneRestartClickListener implements AlertDialogFragment.AlertConfirmListener {

    public final MdnLoginCallback owner;

    public PhoneRestartClickListener(MdnLoginCallback owner) {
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
