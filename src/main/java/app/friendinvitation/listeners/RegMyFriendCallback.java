/*
 * Handles the friend-registration response. Success forwards the RegMyFriendVO to
 * FriendInvitationActivity.passRegistration, and an error response shows its message as a toast on
 * the activity. Transport failures and HTTP errors do nothing.
 */
package app.friendinvitation.listeners;

import com.galvetia.parecis.amore.obvora.activity.my.friendInvitation.FriendInvitationActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.my.profile.RegMyFriendVO;

import app.util.AppUtils;

public class RegMyFriendCallback implements AsyncCallback<RegMyFriendVO> {

    public final FriendInvitationActivity activity;

    public RegMyFriendCallback(final FriendInvitationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(RegMyFriendVO vo) {
        AppUtils.showStyledToast(activity, vo.getMessage());
    }

    @Override
    public void onSuccess(RegMyFriendVO vo) {
        // All success handling lives in the activity's static passRegistration; this callback adds
        // none.
        FriendInvitationActivity.passRegistration(activity, vo);
    }

    @Override
    public void onFailure(Throwable error) {

    }

    @Override
    public void onHttpError(int status) {
    }
}
