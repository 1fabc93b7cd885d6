/*
 * Confirm handler for the alert shown by ScratchResultCallback.onError. It posts a mission
 * refresh, tagged with this class and code 0, then finishes that callback's activity.
 */
package app.reward.listener;

import android.view.View;

import app.dialog2.AlertDialogFragment;

public class ScratchErrorOkListener implements AlertDialogFragment.AlertConfirmListener {

    public final ScratchResultCallback callback;

    public ScratchErrorOkListener(ScratchResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        final MissionRefreshEvent event = new MissionRefreshEvent();
        event.setTag(ScratchErrorOkListener.class.toString());
        event.setCode(0);
        MissionBus.getBus().post(event);

        callback.activity.finish();
    }
}
