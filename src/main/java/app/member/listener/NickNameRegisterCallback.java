/*
 * Receives the profile registration reply. Success passes the result to finishRegistration, and an
 * error reply shows its message as a toast. HTTP errors and transport failures are left unhandled
 * and show nothing to the user.
 */
package app.member.listener;

import com.galvetia.parecis.amore.obvora.activity.member.MemberNickNameActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.my.profile.RegRegistMyProfile;

import app.util.AppUtils;

public class NickNameRegisterCallback implements AsyncCallback<RegRegistMyProfile> {

    public final MemberNickNameActivity activity;

    public NickNameRegisterCallback(MemberNickNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RegRegistMyProfile regRegistMyProfile) {
        activity.finishRegistration(regRegistMyProfile);
    }

    @Override
    public void onHttpError(int code) {

    }

    @Override
    public void onFailure(Throwable throwable) {

    }

    @Override
    public void onError(RegRegistMyProfile regRegistMyProfile) {
        AppUtils.showStyledToast(activity, regRegistMyProfile.getMessage());
    }
}
