/*
 * Click handler that only dismisses the activity's recommender dialog. The dismiss call is wrapped
 * in start and end events of the IMQAMpmAgent, using a fixed class label and "onClick".
 */
package app.friendinvitation.listeners;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.my.friendInvitation.FriendInvitationActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class DismissClickListener implements View.OnClickListener {

    public final FriendInvitationActivity activity;

    public DismissClickListener(final FriendInvitationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/my/friendInvitation/FriendInvitationActivity$10",
                "onClick");

        // This closes the recommender dialog, not the invitation dialog that the other dismiss
        // listeners close.
        FriendInvitationActivity.getRecommenderDialog(activity).dismiss();

        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/my/friendInvitation/FriendInvitationActivity$10",
                "onClick");
    }
}
