/*
 * Confirm handler for the attendance-completion error alert. It posts a MissionRefreshEvent on
 * MissionBus and then finishes the activity held by the AttendanceCompleteCallback it came from.
 */
package app.reward.listener;

import android.view.View;

import app.dialog2.AlertDialogFragment;

public class AttendanceCompleteErrorListener implements AlertDialogFragment.AlertConfirmListener {

    public final AttendanceCompleteCallback callback;

    public AttendanceCompleteErrorListener(AttendanceCompleteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {

        final MissionRefreshEvent event = new MissionRefreshEvent();
        // Class.toString() yields "class app.reward.listener.AttendanceCompleteErrorListener",
        // with the "class " prefix included in the tag.
        event.setTag(AttendanceCompleteErrorListener.class.toString());
        event.setCode(0);
        MissionBus.getBus().post(event);

        callback.activity.finish();
    }
}
