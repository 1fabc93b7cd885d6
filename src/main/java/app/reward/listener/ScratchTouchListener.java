/*
 * Touch listener on the scratch card. While the user scratches, it stops the activity's scroll
 * view from taking over the gesture.
 */
package app.reward.listener;

import android.view.MotionEvent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.reward.ScratchActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class ScratchTouchListener implements View.OnTouchListener {

    public final ScratchBitmapTarget target;

    public ScratchTouchListener(ScratchBitmapTarget target) {

        this.target = target;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/reward/ScratchActivity$4$2", "onTouch");
        // requestDisallowInterceptTouchEvent(true) stops the scroll view and its ancestors from
        // intercepting the rest of this touch gesture, so a vertical scratch does not scroll the
        // page.
        target.activity.scrollView.requestDisallowInterceptTouchEvent(true);
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/reward/ScratchActivity$4$2", "onTouch");
        // Returning false leaves the event unconsumed, so ScratchCard still receives it and
        // processes the scratch.
        return false;
    }
}
