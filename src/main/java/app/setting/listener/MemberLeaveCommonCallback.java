/*
 * Handles the CommonResponse to a MemberLeaveActivity request. A success goes to
 * runHandleSecessionDone, and an error response shows its message as a styled toast. Transport
 * failures and HTTP error codes are dropped without feedback.
 */
package app.setting.listener;

import com.galvetia.parecis.amore.obvora.activity.my.setting.MemberLeaveActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import app.util.AppUtils;

public class MemberLeaveCommonCallback implements AsyncCallback<CommonResponse> {
    private final MemberLeaveActivity activity;

    public MemberLeaveCommonCallback(MemberLeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResponse response) {
        MemberLeaveActivity.runHandleSecessionDone(activity, response);
    }

    @Override
    public void onError(CommonResponse response) {
        // The response is read directly here, so onError relies on being given a non-null body.
        AppUtils.showStyledToast(activity, response.getMessage());
    }

    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onHttpError(int code) {
    }
}
