/*
 * Forwards a successful CommonResponse to PushAgreeActivity.runRefreshAllCheck. The three other
 * outcomes have empty bodies, so a failed update leaves the screen untouched by this callback.
 */
package app.setting.listener;

import com.galvetia.parecis.amore.obvora.activity.my.setting.PushAgreeActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

public class PushAgreeResultCallback implements AsyncCallback<CommonResponse> {
    private final PushAgreeActivity activity;

    public PushAgreeResultCallback(PushAgreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResponse response) {
        PushAgreeActivity.runRefreshAllCheck(activity, response);
    }

    @Override
    public void onError(CommonResponse response) {
    }

    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onHttpError(int code) {
    }
}
