/*
 * Opens PasswordChangeActivity for a result from the personal-info warning screen, between the
 * performance agent's start and end event calls.
 */
package app.reward.listener;

import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.my.profile.PasswordChangeActivity;
import com.galvetia.parecis.amore.obvora.activity.reward.PersonInfoWarnActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class PersonInfoPasswordChangeListener implements View.OnClickListener {

    public final PersonInfoWarnActivity activity;

    public PersonInfoPasswordChangeListener(PersonInfoWarnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/reward/PersonInfoWarnActivity$3", "onClick");
        final Intent intent = new Intent(activity, PasswordChangeActivity.class);
        // The outcome comes back to PersonInfoWarnActivity's onActivityResult with request code
        // 9006, so that screen's result handling has to check for the same number.
        activity.startActivityForResult(intent, 9006);
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/reward/PersonInfoWarnActivity$3", "onClick");
    }
}
