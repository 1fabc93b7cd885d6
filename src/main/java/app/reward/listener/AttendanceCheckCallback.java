/*
 * Receives the attendance lookup result for AttendanceCheckActivity. A successful response goes to
 * the activity's static setAttendance. A server-reported error shows the response message in an
 * alert, and that alert's confirm button, through AttendanceErrorOkListener, posts a mission
 * refresh and closes the screen.
 */
package app.reward.listener;

import app.dialog.DialogHelper;

import com.galvetia.parecis.amore.obvora.activity.reward.AttendanceCheckActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ResponseAttendance;

public class AttendanceCheckCallback implements AsyncCallback<ResponseAttendance> {

    /**
     * Public and final so AttendanceErrorOkListener can reach the screen through this callback and
     * finish it.
     */
    public final AttendanceCheckActivity activity;

    public AttendanceCheckCallback(AttendanceCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseAttendance attendance) {

        AttendanceCheckActivity.setAttendance(activity, attendance);
    }

    @Override
    public void onError(ResponseAttendance attendance) {

        DialogHelper.showAlertDialogWithListener(activity.getSupportFragmentManager(),
                attendance.getMessage(), new AttendanceErrorOkListener(this));
    }

    @Override
    public void onHttpError(int code) {

    }

    @Override
    public void onFailure(Throwable t) {
    }
}
