/*
 * Confirm handler for the alert shown by ScratchRewardTextCallback.onError. It posts a mission
 * refresh, tagged with this class and code 0, and then closes that callback's activity.
 */
package app.reward.listener;

import android.view.View;

import app.dialog2.AlertDialogFragment;

public class ScratchErrorConfirmListener implements AlertDialogFragment.AlertConfirmListener {

    public final ScratchRewardTextCallback callback;

    public ScratchErrorConfirmListener(ScratchRewardTextCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {

        final MissionRefreshEvent event = new MissionRefreshEvent();
        event.setTag(ScratchErrorConfirmListener.class.toString());
        event.setCode(0);
        MissionBus.getBus().post(event);

        callback.activity.finish();
    }
}
