/*
 * Confirm-button handler for the dialog that the login callback shows on one error code. It opens
 * the system dialer with a fixed number filled in and does not place the call.
 */
package app.login.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.dialog.AlertConfirmRedDialogFragment;

/** KakaoLoginActivity 의 콜센터 다이얼 클릭 listener. */
public class DialCallCenterClickListener implements AlertConfirmRedDialogFragment.OnConfirmListener {

    public final KakaoLoginCallback owner;

    public DialCallCenterClickListener(KakaoLoginCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.startActivity(new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:0000000000")));
    }
}
