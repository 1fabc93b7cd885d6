/*
 * Handles the result of the member clear request. A success goes to the activity's static handler,
 * a server error shows its message as a toast, and HTTP errors and transport failures are ignored.
 */
package app.login.callbacks;

import com.galvetia.parecis.amore.obvora.activity.login.MemberClearActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import app.util.AppUtils;

public class MemberClearCallback implements AsyncCallback<CommonResponse> {
    public final MemberClearActivity activity;

    public MemberClearCallback(MemberClearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHttpError(int code) {
    }

    @Override
    public void onError(CommonResponse vo) {
        AppUtils.showStyledToast(activity, vo.getMessage());
    }

    @Override
    public void onSuccess(CommonResponse vo) {
        MemberClearActivity.forwardRestoreResponse(activity, vo);
    }

    @Override
    public void onFailure(Throwable t) {
    }
}
