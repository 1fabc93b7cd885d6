/*
 * Handles a CommonResponse from a settings request. A success goes to
 * SettingActivity.handleAutoLoginResponse, and an error response shows its message in a styled
 * toast on the held activity. Transport failures and HTTP errors have empty handlers and produce
 * no feedback.
 */
package app.setting.listener;

import app.util.AppUtils;

import com.galvetia.parecis.amore.obvora.activity.my.setting.SettingActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

public class SettingCommonCallback implements AsyncCallback<CommonResponse> {

    private final SettingActivity activity;

    public SettingCommonCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(CommonResponse vo) {
        AppUtils.showStyledToast(activity, vo.getMessage());
    }

    @Override
    public void onFailure(Throwable error) {

    }

    @Override
    public void onHttpError(int i) {

    }

    @Override
    public void onSuccess(CommonResponse vo) {
        SettingActivity.handleAutoLoginResponse(activity, vo);
    }
}
