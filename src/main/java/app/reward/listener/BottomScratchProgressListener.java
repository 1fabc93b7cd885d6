/*
 * Watches scratch progress on the reward card. Once more than 70 percent is scratched, it hides
 * the card and marks the activity's scratch as finished. It then asks the activity to send the
 * mission change, but only if the activity already holds a scratch response and the scratch was
 * started. All three flags live on the activity, and this listener only reads and sets them.
 */
package app.reward.listener;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.reward.ScratchActivity;

import in.myinnos.androidscratchcard.ScratchCard;

/**
 * Progress listener for the scratch card; past 70% it hides the card and reports the mission.
 */
public class BottomScratchProgressListener implements ScratchCard.OnScratchListener {

    public final ScratchActivity activity;

    public BottomScratchProgressListener(ScratchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScratch(ScratchCard scratchCard, float percent) {

        // Fires on every progress update above 0.7, so the steps below may run more than once.
        if (percent > 0.7) {
            activity.scratchCard.setVisibility(View.GONE);
            // Set before the check below, so that check always sees finished as true.
            activity.scratchFinished = true;
            // The mission is sent only when the scratch response exists and scratching was
            // started.
            if (activity.responseScratchDTO != null
                    && activity.scratchFinished
                    && activity.scratchStarted) {
                activity.requestMissionChange();
            }
        }
    }
}
