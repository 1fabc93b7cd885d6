/*
 * Network callback for the automatic password request. Only a successful response is handed on, to
 * the activity's static result handler. Error, failure and HTTP-error outcomes are ignored and
 * leave the screen unchanged.
 */
package app.login.callbacks;

import com.galvetia.parecis.amore.obvora.activity.login.PasswordFindSuccessActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.member.PasswordAutoVO;

public class PasswordAutoCallback implements AsyncCallback<PasswordAutoVO> {
    public final PasswordFindSuccessActivity activity;

    public PasswordAutoCallback(final PasswordFindSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(final PasswordAutoVO vo) {

    }

    @Override
    public void onSuccess(final PasswordAutoVO vo) {
        // Passes the activity explicitly because the handler is static.
        PasswordFindSuccessActivity.onAutoPasswordResult(activity, vo);
    }

    @Override
    public void onFailure(final Throwable throwable) {

    }

    @Override
    public void onHttpError(final int i) {

    }
}
