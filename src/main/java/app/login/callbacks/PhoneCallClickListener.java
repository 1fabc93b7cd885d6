/*
 * Dialog button handler for the phone login error dialog. It opens the phone dialer with a fixed
 * number through ACTION_DIAL, which fills in the number without placing the call.
 */
package app.login.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.dialog.AlertConfirmRedDialogFragment;

public class PhoneCallClickListener implements AlertConfirmRedDialogFragment.OnConfirmListener {

    public final MdnLoginCallback owner;

    public PhoneCallClickListener(MdnLoginCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        String number = "tel:" + "0801234567";
        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(number));
        owner.activity.startActivity(dialIntent);
    }
}
