/*
 * Handles the server check of an entered recommender. Success passes the response to
 * FriendInvitationActivity.applyRecommenderCheckPass. An error response writes the server message
 * into the activity's info text in color_9a5458, so the problem appears inline rather than as a
 * toast. Transport failures and HTTP errors leave the screen unchanged.
 */
package app.friendinvitation.listeners;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.my.friendInvitation.FriendInvitationActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.member.RecommenderCheckVO;

public class RecommenderCheckCallback implements AsyncCallback<RecommenderCheckVO> {

    public final FriendInvitationActivity activity;

    public RecommenderCheckCallback(final FriendInvitationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(RecommenderCheckVO vo) {
        FriendInvitationActivity.getInfoText(activity).setTextColor(activity.getColor(R.color.color_9a5458));
        FriendInvitationActivity.getInfoText(activity).setText(vo.getMessage());
    }

    @Override
    public void onSuccess(RecommenderCheckVO vo) {
        FriendInvitationActivity.applyRecommenderCheckPass(activity, vo);
    }

    @Override
    public void onFailure(Throwable error) {

    }

    @Override
    public void onHttpError(int status) {
    }
}
