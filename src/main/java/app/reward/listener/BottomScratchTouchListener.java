/*
 * On every touch of the scratch area it tells the activity's surrounding scroll view not to
 * intercept. The whole handler is timed by a performance agent under a fixed label.
 */
package app.reward.listener;

import android.view.MotionEvent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.reward.ScratchActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * Stops the enclosing scroll view from taking touches while the user scratches.
 */
public class BottomScratchTouchListener implements View.OnTouchListener {

    public final ScratchActivity activity;

    public BottomScratchTouchListener(ScratchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The start and end calls must use the same label and method name, since they bracket one
        // run of this handler.
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/reward/ScratchActivity$2", "onTouch");
        // Without this, vertical moves would scroll the page and not scratch the card.
        activity.scrollView.requestDisallowInterceptTouchEvent(true);
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/reward/ScratchActivity$2", "onTouch");
        // Returning false leaves the touch to the scratch view itself.
        return false;
    }
}
