/*
 * Handles the referrer check reply on the friend code screen. An error shows the server message
 * under the input, and a success goes to handleRecommenderCheck.
 */
package app.member.listener;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.member.MemberFriendActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.member.RecommenderCheckVO;

/**
 * 추천인 확인 응답 처리
 */
public class RecommenderCheckCallback implements AsyncCallback<RecommenderCheckVO> {

    public final MemberFriendActivity activity;

    public RecommenderCheckCallback(MemberFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(RecommenderCheckVO response) {
        // FriendCodeWatcher hides this same view on every edit, so the message stays only until
        // the user changes the code.
        MemberFriendActivity.getFriendCodeError(activity).setVisibility(View.VISIBLE);
        MemberFriendActivity.getFriendCodeError(activity).setText(response.getMessage());
    }

    @Override
    public void onSuccess(RecommenderCheckVO response) {
        MemberFriendActivity.handleRecommenderCheck(activity, response);
    }

    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onHttpError(int statusCode) {
    }
}
