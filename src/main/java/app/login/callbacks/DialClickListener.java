/*
 * Confirm action of a red alert dialog that opens the phone dialer, prefilled with a fixed number,
 * through the activity held by its owning callback.
 */
package app.login.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.dialog.AlertConfirmRedDialogFragment;

public class DialClickListener implements AlertConfirmRedDialogFragment.OnConfirmListener {
    public final PasswordFindCallback owner;

    public DialClickListener(final PasswordFindCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View view) {
        // ACTION_DIAL only fills in the number in the dialer, and the user still has to start the
        // call.
        final Intent dial_intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:0800000000"));
        owner.activity.startActivity(dial_intent);
    }
}
