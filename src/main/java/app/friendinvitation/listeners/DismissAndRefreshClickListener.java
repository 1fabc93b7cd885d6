/*
 * Click handler that dismisses the activity's invitation dialog and then calls
 * FriendInvitationActivity.passRegisterFriend. The work is wrapped in start and end events of the
 * IMQAMpmAgent, using a fixed class label and "onClick".
 */
package app.friendinvitation.listeners;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.my.friendInvitation.FriendInvitationActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class DismissAndRefreshClickListener implements View.OnClickListener {

    public final FriendInvitationActivity activity;

    public DismissAndRefreshClickListener(final FriendInvitationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/my/friendInvitation/FriendInvitationActivity$11",
                "onClick");

        FriendInvitationActivity.getInvitationDialog(activity).dismiss();

        FriendInvitationActivity.passRegisterFriend(activity);

        // Pairs with the start event above. If an exception is thrown in between, this end event
        // is never sent.
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/my/friendInvitation/FriendInvitationActivity$11",
                "onClick");
    }
}
