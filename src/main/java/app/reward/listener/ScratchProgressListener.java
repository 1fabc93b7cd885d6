package app.reward.listener;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.reward.ScratchActivity;

import in.myinnos.androidscratchcard.ScratchCard;

/**
 * Watches how much of the scratch card has been uncovered. Past the threshold it hides the card,
 * marks the activity's scratchStarted flag and, once the activity's result data and
 * scratchFinished flag are both set, asks the activity to request the mission change.
 */
public class ScratchProgressListener implements ScratchCard.OnScratchListener {

    public final ScratchBitmapTarget container;

    public final ScratchCard card;

    public ScratchProgressListener(ScratchBitmapTarget container, ScratchCard card) {
        this.container = container;
        this.card = card;
    }

    @Override
    public void onScratch(ScratchCard scratchCard, float visiblePercent) {

        // visiblePercent is a fraction, so 0.7 means more than 70% uncovered: 0.72 passes, while
        // 0.65 leaves the card in place.
        if(visiblePercent > 0.7) {

            card.setVisibility(View.GONE);
            container.activity.scratchStarted = true;

            // The mission change waits until responseScratchDTO has arrived and the activity has
            // set scratchFinished; otherwise the card is only hidden here.
            if(container.activity.responseScratchDTO != null &&
                    container.activity.scratchFinished &&
                    container.activity.scratchStarted) {

                container.activity.requestMissionChange();
            }
        }
    }
}
