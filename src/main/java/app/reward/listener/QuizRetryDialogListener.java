/*
 * Confirm handler for the red-button dialog shown by QuizTextCallback.onError; it reaches the quiz
 * activity through that owner callback.
 */
package app.reward.listener;

import android.view.View;

import app.dialog2.AlertDialogRedBtnFragment;

public class QuizRetryDialogListener implements AlertDialogRedBtnFragment.RedBtnConfirmListener {

    public final QuizTextCallback owner;

    public QuizRetryDialogListener(QuizTextCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Posts a refresh event tagged with this class's toString and code 0, then finishes the
        // quiz activity.
        MissionRefreshEvent event = new MissionRefreshEvent();
        event.setTag(QuizRetryDialogListener.class.toString());
        event.setCode(0);
        MissionBus.getBus().post(event);
        owner.activity.finish();
    }
}
