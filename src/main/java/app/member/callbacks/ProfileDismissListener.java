/*
 * Closes activity.nicknameDialog when the view is clicked, with the dismiss call bracketed by
 * IMQAMpmAgent startEvent and endEvent. nicknameDialog must already be set by the time a click can
 * arrive.
 */
package app.member.callbacks;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.my.profile.MyProfileActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class ProfileDismissListener implements View.OnClickListener {
    private final MyProfileActivity activity;

    public ProfileDismissListener(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/my/profile/MyProfileActivity$7", "onClick");
        activity.nicknameDialog.dismiss();
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/my/profile/MyProfileActivity$7", "onClick");
    }
}
