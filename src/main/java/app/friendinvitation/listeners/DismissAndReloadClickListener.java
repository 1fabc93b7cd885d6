/*
 * Click handler that dismisses the activity's invitation dialog and then calls the activity's
 * showRecommenderInput. The work sits between start and end events of the IMQAMpmAgent under a
 * fixed class label.
 */
package app.friendinvitation.listeners;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.my.friendInvitation.FriendInvitationActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class DismissAndReloadClickListener implements View.OnClickListener {

    public final FriendInvitationActivity activity;

    public DismissAndReloadClickListener(final FriendInvitationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/my/friendInvitation/FriendInvitationActivity$12",
                "onClick");

        FriendInvitationActivity.getInvitationDialog(activity).dismiss();

        // Runs only after the dismiss above, so the invitation dialog is already closed when the
        // recommender input is requested.
        activity.showRecommenderInput();

        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/my/friendInvitation/FriendInvitationActivity$12",
                "onClick");
    }
}
