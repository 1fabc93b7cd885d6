/*
 * Restarts the password-find success screen when its alert is confirmed, relaunching it with its
 * own intent and no transition animation.
 */
package app.login.callbacks;

import android.content.Intent;
import android.view.View;

import app.dialog2.AlertDialogFragment;

public class RestartActivityClickListener
implements AlertDialogFragment.AlertConfirmListener {

    public final PasswordFindCallback parent;

    public RestartActivityClickListener(PasswordFindCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // The intent is read before finish so the relaunch carries the same extras.
        Intent intent = parent.activity.getIntent();
        parent.activity.finish();

        parent.activity.overridePendingTransition(0, 0);
        parent.activity.startActivity(intent);
    }
}
