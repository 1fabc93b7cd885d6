/*
 * Confirm handler for the scratch screen's close alert. It posts a MissionRefreshEvent on
 * MissionBus, tagged with this class and code 0, then finishes ScratchActivity.
 */
package app.reward.listener;

import android.view.View;

import app.dialog.AlertConfirmDialogFragment;

import com.galvetia.parecis.amore.obvora.activity.reward.ScratchActivity;

public class ScratchCloseListener implements AlertConfirmDialogFragment.OnConfirmListener {

    public final ScratchActivity activity;

    public ScratchCloseListener(ScratchActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        final MissionRefreshEvent event = new MissionRefreshEvent();
        event.setTag(ScratchCloseListener.class.toString());
        event.setCode(0);
        MissionBus.getBus().post(event);

        // The event is posted before the screen closes.
        activity.finish();
    }
}
