package app.reward.listener;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.reward.PushActivity;

import app.util.AppUtils;
import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * Click handler for the push screen button: opens the link as a URI, then closes the activity.
 */
public class PushButtonListener implements View.OnClickListener {

    public final PushActivity activity;
    public final String link;

    public PushButtonListener(PushActivity activity, String link) {
        this.activity = activity;
        this.link = link;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/reward/PushActivity$1", "onClick");
        // The link is passed straight through as the URI to open.
        AppUtils.openUri(activity, link);
        // Finish after opening so the push screen does not stay in the back stack.
        activity.finish();
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/reward/PushActivity$1", "onClick");
    }
}
