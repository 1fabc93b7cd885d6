/*
 * Handles the server reply to a recommend-code change request. Both error and success responses
 * show the server's message as a toast through the application context. Only success writes the
 * requested code into the activity's recommend-code text and hides the change button. Transport
 * failures and HTTP errors do nothing.
 */
package app.friendinvitation.listeners;

import android.view.View;

import com.galvetia.parecis.amore.obvora.BeautyQApp;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.my.friendInvitation.FriendInvitationActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseMap;

import app.util.AppUtils;

public class CodeChangeCallback implements AsyncCallback<ResponseMap> {

    public final FriendInvitationActivity activity;
    /**
     * The value that was sent in the request. On success it is shown as is, rather than any value
     * read back from the response.
     */
    public final String code;

    public CodeChangeCallback(final FriendInvitationActivity activity, final String code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onError(ResponseMap vo) {
        AppUtils.showStyledToast(BeautyQApp.getContext(), vo.getMessage());
    }

    @Override
    public void onSuccess(ResponseMap vo) {
        AppUtils.showStyledToast(BeautyQApp.getContext(), vo.getMessage());

        FriendInvitationActivity.getRecommendCodeText(activity).setText(code);

        activity.findViewById(R.id.btn_code_ch).setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Throwable error) {
    }

    @Override
    public void onHttpError(int status) {
    }
}
