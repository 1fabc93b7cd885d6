/*
 * Receives the nickname check reply. Success passes the response to proceedToRegister. An error
 * reply shows nicknameErrorText with the server's message. HTTP errors and failures give no
 * feedback.
 */
package app.member.listener;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.member.MemberNickNameActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

public class NickNameCallback implements AsyncCallback<CommonResponse> {

    public final MemberNickNameActivity activity;

    public NickNameCallback(MemberNickNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResponse commonResponse) {
        activity.proceedToRegister(commonResponse);
    }

    @Override
    public void onHttpError(int code) {

    }

    @Override
    public void onFailure(Throwable throwable) {

    }

    @Override
    public void onError(CommonResponse commonResponse) {
        // NickNameTextWatcher hides this label again on the next edit, so the message stays only
        // until the nickname changes.
        activity.nicknameErrorText.setVisibility(View.VISIBLE);
        activity.nicknameErrorText.setText(commonResponse.getMessage());
    }
}
