/*
 * Confirm handler for the attendance lookup error alert, reached through AttendanceCheckCallback;
 * it broadcasts a mission refresh and closes that callback's activity.
 */
package app.reward.listener;

import android.view.View;

import app.dialog2.AlertDialogFragment;

public class AttendanceErrorOkListener implements AlertDialogFragment.AlertConfirmListener {

    public final AttendanceCheckCallback owner;

    public AttendanceErrorOkListener(AttendanceCheckCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        final MissionRefreshEvent event = new MissionRefreshEvent();
        // The tag carries the "class " prefix that Class.toString() adds, and the code is fixed at
        // 0.
        event.setTag(AttendanceErrorOkListener.class.toString());
        event.setCode(0);
        MissionBus.getBus().post(event);

        owner.activity.finish();
    }
}
