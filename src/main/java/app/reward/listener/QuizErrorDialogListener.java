/*
 * Confirm handler for the alert shown by QuizCallback.onError; it reaches the activity through
 * that owner callback.
 */
package app.reward.listener;

import android.view.View;

import app.dialog2.AlertDialogFragment;

public class QuizErrorDialogListener implements AlertDialogFragment.AlertConfirmListener {

    public final QuizCallback owner;

    public QuizErrorDialogListener(QuizCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // A refresh event, tagged with this class's toString and code 0, is posted before the
        // activity finishes.
        MissionRefreshEvent event = new MissionRefreshEvent();
        event.setTag(QuizErrorDialogListener.class.toString());
        event.setCode(0);
        MissionBus.getBus().post(event);
        owner.activity.finish();
    }
}
