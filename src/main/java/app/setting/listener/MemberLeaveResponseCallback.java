/*
 * Handles the CommonResponse to a withdrawal request. A success calls confirmWithdrawal on the
 * activity. An error response is written to the debug log with its message and result status, then
 * shown as a styled toast. Failures and HTTP errors give no feedback.
 */
package app.setting.listener;

import com.galvetia.parecis.amore.obvora.activity.my.setting.MemberLeaveActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import app.util.AppUtils;
import app.util.DebugLog;

public class MemberLeaveResponseCallback implements AsyncCallback<CommonResponse> {
    private final MemberLeaveActivity activity;

    public MemberLeaveResponseCallback(MemberLeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResponse response) {
        activity.confirmWithdrawal();
    }

    @Override
    public void onError(CommonResponse response) {
        DebugLog.log("xxxxxxxxxxxxxxxx" + response.getMessage() + "  " + response.getResultStatus());
        // The toast shows the server message unchanged, so an empty message produces an empty
        // toast.
        AppUtils.showStyledToast(activity, response.getMessage());
    }

    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onHttpError(int code) {
    }
}
