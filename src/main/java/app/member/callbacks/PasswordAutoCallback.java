/*
 * Receives a generated password for the password-change screen and passes it to the activity's
 * showAutoPassword. Errors, failures and HTTP errors are ignored.
 */
package app.member.callbacks;

import com.galvetia.parecis.amore.obvora.activity.my.profile.PasswordChangeActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.member.PasswordAutoVO;

public class PasswordAutoCallback implements AsyncCallback<PasswordAutoVO> {
    public final PasswordChangeActivity activity;


    public PasswordAutoCallback(PasswordChangeActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onSuccess(PasswordAutoVO data) {
        // The whole PasswordAutoVO is forwarded; the activity reads what it needs from it.
        activity.showAutoPassword(data);
    }

    @Override
    public void onError(PasswordAutoVO data) {
    }

    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onHttpError(int httpStatusCode) {
    }
}
