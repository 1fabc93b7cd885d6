/*
 * Handles the reply to the member-account update. Success hands the response to the activity, an
 * error response shows its message as a toast, and HTTP errors and failures do nothing.
 */
package app.profile.listener;

import com.galvetia.parecis.amore.obvora.activity.my.MemberInfoChangeActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.my.profile.UpdateMyAccount;

import app.util.AppUtils;

public final class  UpdateAccountCallback implements AsyncCallback<UpdateMyAccount> {

    public final MemberInfoChangeActivity activity;

    public UpdateAccountCallback(MemberInfoChangeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onHttpError(int code) {

    }

    @Override
    public void onError(UpdateMyAccount response) {
        // The message is read straight from the response, so a null error response throws
        // NullPointerException.
        AppUtils.showStyledToast(activity, response.getMessage());
    }

    @Override
    public void onSuccess(UpdateMyAccount response) {
        // Everything after a successful update is left to the activity, which receives the full
        // response.
        activity.onAccountUpdated(response);
    }

    @Override
    public void onFailure(Throwable t) {
    }
}
