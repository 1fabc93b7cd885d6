/*
 * Confirm listener that reads the code stored as the clicked view's tag and passes it to
 * FriendInvitationActivity.passUpdateCode. The tag must be a String or null, or the cast throws
 * ClassCastException.
 */
package app.friendinvitation.listeners;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.my.friendInvitation.FriendInvitationActivity;

import app.dialog.DialogHelper;

public class TagClickListener implements DialogHelper.OnConfirmClickListener {

    public final FriendInvitationActivity activity;

    public TagClickListener(final FriendInvitationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String code = (String) v.getTag();

        FriendInvitationActivity.passUpdateCode(activity, code);
    }
}
