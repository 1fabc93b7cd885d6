/*
 * Submit handler for the recommender-code input. On click it sends the trimmed text to
 * FriendInvitationActivity.passRecommenderCode, or shows a toast asking for a code when nothing
 * usable was typed. The work is wrapped in start and end events of the IMQAMpmAgent, using a fixed
 * class label and "onClick".
 */
package app.friendinvitation.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.galvetia.parecis.amore.obvora.activity.my.friendInvitation.FriendInvitationActivity;

import app.util.AppUtils;

import io.ralvotro.mpm.IMQAMpmAgent;

public class RecommendCodeSubmitListener implements View.OnClickListener {

    public final FriendInvitationActivity activity;
    public final EditText input;

    public RecommendCodeSubmitListener(final FriendInvitationActivity activity,
                                       final EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/my/friendInvitation/FriendInvitationActivity$9",
                "onClick");

        // Whitespace-only input such as "   " passes the isEmpty check but trims to length 0. It
        // gets the toast instead of being sent, and sent codes never carry leading or trailing
        // spaces.
        if (!TextUtils.isEmpty(input.getText()) && input.getText().toString().trim().length() > 0) {
            FriendInvitationActivity.passRecommenderCode(activity, input.getText().toString().trim());

        } else {
            AppUtils.showStyledToast(activity, "추천인 코드를 입력해 주세요.");
        }

        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/my/friendInvitation/FriendInvitationActivity$9",
                "onClick");
    }
}
