/*
 * Starts MyProfileActivity's nickname duplicate check when the view is clicked, wrapping the call
 * in IMQAMpmAgent start and end events under one string pair. Whatever follows the check is left
 * to checkNicknameDuplicate.
 */
package app.member.callbacks;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.my.profile.MyProfileActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class ProfileEditClickListener implements View.OnClickListener {
    private final MyProfileActivity activity;

    public ProfileEditClickListener(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/my/profile/MyProfileActivity$8", "onClick");
        activity.checkNicknameDuplicate();
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/my/profile/MyProfileActivity$8", "onClick");
    }
}
