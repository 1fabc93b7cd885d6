/*
 * Forwards a successful member-ID lookup response to IDFindActivity.onFindOutMbrIdSuccess. Error
 * responses, transport failures and HTTP errors are ignored, so in those cases this callback gives
 * the user no feedback and leaves the screen unchanged.
 */
package app.login.callbacks;

import com.galvetia.parecis.amore.obvora.activity.login.IDFindActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.my.profile.RegMyProfileVO;

public class IdFindCallback implements AsyncCallback<RegMyProfileVO> {

    public final IDFindActivity activity;

    public IdFindCallback(IDFindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RegMyProfileVO response) {
        activity.onFindOutMbrIdSuccess(response);
    }

    @Override
    public void onError(RegMyProfileVO response) {
        // no operation
    }

    @Override
    public void onFailure(Throwable t) {
        // no operation
    }

    @Override
    public void onHttpError(int statusCode) {
        // no operation
    }
}
