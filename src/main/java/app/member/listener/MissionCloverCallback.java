/*
 * Fills the friend code screen's description with the clover reward. The count from the reply is
 * formatted, stored on the activity, and then read back into the member_friendcode_sub format
 * string.
 */
package app.member.listener;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.member.MemberFriendActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.member.MissionCloverVO;

import app.util.AppUtils;

/**
 * 미션 클로버 조회 응답 처리
 */
public class MissionCloverCallback implements AsyncCallback<MissionCloverVO> {

    public final MemberFriendActivity activity;

    public MissionCloverCallback(MemberFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(MissionCloverVO response) {
        // A server error only produces a toast; the description keeps whatever text it already
        // had.
        AppUtils.showStyledToast(activity, response.getMessage());
    }

    @Override
    public void onSuccess(MissionCloverVO response) {
        //클로버 수
        String clvrCo = response.getResponse().getClvrCo();
        // The amount must be stored before the next line runs, because the description reads it
        // back through getRewardAmount rather than using the local value.
        MemberFriendActivity.setRewardAmount(activity, AppUtils.formatNumberString(clvrCo));
        MemberFriendActivity.getFriendDesc(activity).setText(
                String.format(activity.getString(R.string.member_friendcode_sub), MemberFriendActivity.getRewardAmount(activity)));
    }

    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onHttpError(int statusCode) {
    }
}
