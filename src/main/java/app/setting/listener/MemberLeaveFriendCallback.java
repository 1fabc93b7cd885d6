/*
 * Passes a successful RegMyFriendVO reply to MemberLeaveActivity.runShowPoints. Error responses,
 * failures and HTTP errors are ignored, so in those cases the screen keeps whatever it showed
 * before the request.
 */
package app.setting.listener;

import com.galvetia.parecis.amore.obvora.activity.my.setting.MemberLeaveActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.my.profile.RegMyFriendVO;

public class MemberLeaveFriendCallback implements AsyncCallback<RegMyFriendVO> {
    private final MemberLeaveActivity activity;

    public MemberLeaveFriendCallback(MemberLeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RegMyFriendVO response) {
        MemberLeaveActivity.runShowPoints(activity, response);
    }

    @Override
    public void onError(RegMyFriendVO response) {
    }

    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onHttpError(int code) {
    }
}
