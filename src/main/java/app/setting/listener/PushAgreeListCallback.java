/*
 * Applies a successfully loaded push-setting list to PushAgreeActivity through runApplyPushList.
 * Error responses, failures and HTTP errors are ignored, so after any of them the screen stays as
 * it was before the request.
 */
package app.setting.listener;

import com.galvetia.parecis.amore.obvora.activity.my.setting.PushAgreeActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.my.push.RegPushListVO;

public class PushAgreeListCallback implements AsyncCallback<RegPushListVO> {
    private final PushAgreeActivity activity;

    public PushAgreeListCallback(PushAgreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RegPushListVO response) {
        PushAgreeActivity.runApplyPushList(activity, response);
    }

    @Override
    public void onError(RegPushListVO response) {
    }

    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onHttpError(int code) {
    }
}
