/*
 * Handles the result of the profile save request on the password-find screen. A success goes to
 * the activity's static handler, a server error shows its message as a toast, and HTTP errors and
 * transport failures are ignored.
 */
package app.login.callbacks;

import com.galvetia.parecis.amore.obvora.activity.login.PasswordFindActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.my.profile.RegMyProfileVO;

import app.util.AppUtils;

public class PasswordFindProfileCallback implements AsyncCallback<RegMyProfileVO> {

    public final PasswordFindActivity activity;

    public PasswordFindProfileCallback(PasswordFindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHttpError(int code) {
    }

    @Override
    public void onSuccess(RegMyProfileVO vo) {
        PasswordFindActivity.onProfileSavedStatic(activity, vo);
    }

    @Override
    public void onError(RegMyProfileVO vo) {
        AppUtils.showStyledToast(activity, vo.getMessage());
    }

    @Override
    public void onFailure(Throwable t) {
    }
}
