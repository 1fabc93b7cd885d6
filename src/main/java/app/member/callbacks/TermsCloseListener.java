/*
 * Finishes MyTermsActivity when the view is clicked, wrapping the finish call in IMQAMpmAgent
 * start and end events under the same string pair. finish only requests closing, so endEvent still
 * runs within the same click.
 */
package app.member.callbacks;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.my.profile.MyTermsActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class TermsCloseListener implements View.OnClickListener {
    private final MyTermsActivity activity;

    public TermsCloseListener(MyTermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/my/profile/MyTermsActivity$1", "onClick");
        activity.finish();
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/my/profile/MyTermsActivity$1", "onClick");
    }
}
