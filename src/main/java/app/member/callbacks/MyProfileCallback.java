/*
 * Receives the result of a profile registration request and hands a successful response to
 * MyProfileActivity.onNicknameSaved. Error responses, transport failures and HTTP error codes are
 * accepted but ignored, so the screen gets no signal in those cases.
 */
package app.member.callbacks;

import com.galvetia.parecis.amore.obvora.activity.my.profile.MyProfileActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.my.profile.RegRegistMyProfile;

public class MyProfileCallback implements AsyncCallback<RegRegistMyProfile> {
    private final MyProfileActivity activity;

    public MyProfileCallback(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RegRegistMyProfile response) {
        activity.onNicknameSaved(response);
    }

    @Override
    public void onError(RegRegistMyProfile response) {
    }

    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onHttpError(int code) {
    }
}
