/*
 * Handles the review screen's close control by finishing the screen, opening the my-page screen
 * with a fixed code and suppressing the transition animation, all bracketed by a start and an end
 * monitoring event.
 */
package app.profile.listener;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.my.MyReviewActivity;

import app.util.AppUtils;
import io.ralvotro.mpm.IMQAMpmAgent;

public final class  CloseClickListener implements View.OnClickListener {
    public final MyReviewActivity activity;

    public CloseClickListener(MyReviewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        IMQAMpmAgent.getInstance()
            .startEvent("com/galvetia/parecis/amore/obvora/activity/my/MyReviewActivity$onCreate$2", "onClick");
        this.activity.finish();
        AppUtils.openMyPage(this.activity, "FSHP001");
        // Passing 0 for both enter and exit animations makes the switch to the my-page screen
        // happen without an animation.
        this.activity.overridePendingTransition(0, 0);
        IMQAMpmAgent.getInstance()
            .endEvent("com/galvetia/parecis/amore/obvora/activity/my/MyReviewActivity$onCreate$2", "onClick");
    }
}
