/*
 * Forwards the tap to PersonInfoWarnActivity.requestChangePassword, between the performance
 * agent's start and end event calls.
 */
package app.reward.listener;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.reward.PersonInfoWarnActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class PersonInfoWarnProceedListener implements View.OnClickListener {

    public final PersonInfoWarnActivity activity;

    public PersonInfoWarnProceedListener(PersonInfoWarnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/reward/PersonInfoWarnActivity$2", "onClick");
        // All request logic lives in the activity; this listener keeps no state beyond the
        // activity reference.
        activity.requestChangePassword();
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/reward/PersonInfoWarnActivity$2", "onClick");
    }
}
