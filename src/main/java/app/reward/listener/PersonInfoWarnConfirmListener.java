package app.reward.listener;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.reward.PersonInfoWarnActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * Forwards the tap to the binding's cancelButton ("change later"), so going back does the same as tapping that button.
 */
public class PersonInfoWarnConfirmListener implements View.OnClickListener {

    public final PersonInfoWarnActivity activity;

    public PersonInfoWarnConfirmListener(PersonInfoWarnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/reward/PersonInfoWarnActivity$1", "onClick");
        PersonInfoWarnActivity.getBinding(this.activity).cancelButton.performClick();
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/reward/PersonInfoWarnActivity$1", "onClick");
    }
}
