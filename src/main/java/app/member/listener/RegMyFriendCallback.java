/*
 * Handles the friend registration reply on the friend screen. Server errors become a styled toast
 * with the response message, and successes go to handleRegisterFriend.
 */
package app.member.listener;

import com.galvetia.parecis.amore.obvora.activity.member.MemberFriendActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.my.profile.RegMyFriendVO;

import app.util.AppUtils;

/**
 * 친구 등록 응답 처리
 */
public class RegMyFriendCallback implements AsyncCallback<RegMyFriendVO> {

    public final MemberFriendActivity activity;

    public RegMyFriendCallback(MemberFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(RegMyFriendVO response) {
        AppUtils.showStyledToast(activity, response.getMessage());
    }

    @Override
    public void onSuccess(RegMyFriendVO response) {
        MemberFriendActivity.handleRegisterFriend(activity, response);
    }

    /**
     * Failures and HTTP errors are ignored, leaving the screen as it was with no message.
     */
    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onHttpError(int statusCode) {
    }
}
