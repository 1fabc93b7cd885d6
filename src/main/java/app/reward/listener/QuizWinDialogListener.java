/*
 * Button handler for the prize dialog shown by QuizTextCallback.onSuccess; it reaches the quiz
 * activity through that owner callback.
 */
package app.reward.listener;

import android.view.View;

import app.dialog.ClvrPrizeAlertDialogFragment;

public class QuizWinDialogListener implements ClvrPrizeAlertDialogFragment.ClvrPrizeListener {

    public final QuizTextCallback owner;

    public QuizWinDialogListener(QuizTextCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Posts a refresh event tagged with this class's toString and code 0, then finishes the
        // quiz activity.
        MissionRefreshEvent event = new MissionRefreshEvent();
        event.setTag(QuizWinDialogListener.class.toString());
        event.setCode(0);
        MissionBus.getBus().post(event);
        owner.activity.finish();
    }
}
