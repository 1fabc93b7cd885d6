/*
 * Handles the reply to completing attendance. On success it starts the coin animation, shows a
 * confirmation toast and asks AttendanceCheckActivity to reload its attendance data so the screen
 * picks up the new check-in. On a server error it shows the response message in an alert whose
 * confirm goes to AttendanceCompleteErrorListener.
 */
package app.reward.listener;

import app.dialog.DialogHelper;
import app.util.AppUtils;

import com.galvetia.parecis.amore.obvora.activity.reward.AttendanceCheckActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ResponseText;

public class AttendanceCompleteCallback implements AsyncCallback<ResponseText> {

    /**
     * Public so AttendanceCompleteErrorListener can finish this activity after the error alert is
     * confirmed.
     */
    public final AttendanceCheckActivity activity;

    public AttendanceCompleteCallback(AttendanceCheckActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseText text) {
        AttendanceCheckActivity.getCoinAnimator(activity).start();
        AppUtils.showStyledToast(activity, "출석체크를 완료하였습니다!");
        AttendanceCheckActivity.reloadAttendance(activity);
    }

    @Override
    public void onError(ResponseText text) {

        DialogHelper.showAlertDialogWithListener(activity.getSupportFragmentManager(),
                text.getMessage(), new AttendanceCompleteErrorListener(this));
    }

    @Override
    public void onHttpError(int code) {

    }

    @Override
    public void onFailure(Throwable t) {

    }
}
