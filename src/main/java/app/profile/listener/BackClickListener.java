/*
 * Closes the review screen when its back control is tapped, bracketing the finish call between a
 * start and an end monitoring event.
 */
package app.profile.listener;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.my.MyReviewActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public final class  BackClickListener implements View.OnClickListener {
    public final MyReviewActivity activity;

    public BackClickListener(MyReviewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The start and end events use the same key and label, so the agent can pair them and time
        // only the work done between them.
        IMQAMpmAgent.getInstance()
            .startEvent("com/galvetia/parecis/amore/obvora/activity/my/MyReviewActivity$onCreate$1", "onClick");
        this.activity.finish();
        IMQAMpmAgent.getInstance()
            .endEvent("com/galvetia/parecis/amore/obvora/activity/my/MyReviewActivity$onCreate$1", "onClick");

    }
}
