/*
 * Cancel listener for DialogHelper dialogs whose click does nothing. Choosing cancel runs no code
 * of its own, and the stored activity is never read.
 */
package app.friendinvitation.listeners;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.my.friendInvitation.FriendInvitationActivity;

import app.dialog.DialogHelper;

public class EmptyClickListener implements DialogHelper.OnCancelClickListener {

    public final FriendInvitationActivity activity;

    public EmptyClickListener(final FriendInvitationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
