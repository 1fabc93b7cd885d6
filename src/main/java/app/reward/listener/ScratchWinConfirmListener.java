/*
 * Confirm handler for the prize dialog shown by ScratchRewardTextCallback. It posts a mission
 * refresh, tagged with this class and code 0, then finishes that callback's ScratchActivity.
 */
package app.reward.listener;

import android.view.View;

import app.dialog.ClvrPrizeAlertDialogFragment;

public class ScratchWinConfirmListener implements ClvrPrizeAlertDialogFragment.ClvrPrizeListener {

    public final ScratchRewardTextCallback callback;

    public ScratchWinConfirmListener(ScratchRewardTextCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {

        final MissionRefreshEvent event = new MissionRefreshEvent();
        event.setTag(ScratchWinConfirmListener.class.toString());
        event.setCode(0);
        MissionBus.getBus().post(event);

        callback.activity.finish();
    }
}
