/*
 * Confirm-button handler that opens the member terms screen from the phone-login flow, reaching
 * the screen through the owning PhoneLoginCallback's activity.
 */
package app.login.callbacks;

import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.login.PhoneNumberLoginActivity;
import com.galvetia.parecis.amore.obvora.activity.member.MemberTermsActivity;

import app.dialog.AlertConfirmRedDialogFragment;

public class PhoneTermsClickListener
implements AlertConfirmRedDialogFragment.OnConfirmListener {

    public final PhoneLoginCallback owner;

    public PhoneTermsClickListener(PhoneLoginCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The intent, with progressValue 0, is stored as the activity's next intent before
        // starting. The login activity is not finished, so going back returns to it.
        PhoneNumberLoginActivity.setNextIntent(owner.activity, new Intent(owner.activity, MemberTermsActivity.class));
        PhoneNumberLoginActivity.getNextIntent(owner.activity).putExtra("progressValue", 0);
        owner.activity.startActivity(PhoneNumberLoginActivity.getNextIntent(owner.activity));

    }
}
