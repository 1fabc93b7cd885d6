/*
 * Receives the profile-type response on the ID-find success screen. A success is passed to
 * onSendSmsMbrIdSuccess, and a server-reported error shows its message as a toast.
 */
package app.login.callbacks;

import com.galvetia.parecis.amore.obvora.activity.login.IDFindSuccessActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.my.profile.RegMyProfileVO;

import app.util.AppUtils;

public class IdFindSuccessCallback implements AsyncCallback<RegMyProfileVO> {
    public final IDFindSuccessActivity activity;

    public IdFindSuccessCallback(IDFindSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(RegMyProfileVO vo) {
        // Only this error path gives feedback; an HTTP error or a failure leaves the screen
        // unchanged.
        AppUtils.showStyledToast(activity, vo.getMessage());
    }

    @Override
    public void onSuccess(RegMyProfileVO vo) {
        activity.onSendSmsMbrIdSuccess(vo);
    }

    @Override
    public void onFailure(Throwable throwable) {}

    @Override
    public void onHttpError(int i) {}
}
