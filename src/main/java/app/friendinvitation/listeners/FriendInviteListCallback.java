/*
 * Applies one page of the friend-invitation response to FriendInvitationActivity. On success it
 * stops the swipe refresh and stores the response on the activity. It then sets the code-change
 * button from a flag and turns each returned friend into an ItemLabels row. Page 1 replaces the
 * adapter's rows and later pages append to them. Finally it switches between the empty-state and
 * list layouts and sets the recommender label. Error responses and failures stop the refresh and
 * set the activity's has-more flag to false.
 */
package app.friendinvitation.listeners;

import android.text.TextUtils;
import android.view.View;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.my.friendInvitation.FriendInvitationActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.my.friendinvite.RegFriendInviteVO;

import app.reward.model.ItemLabels;

import java.util.ArrayList;

public class FriendInviteListCallback implements AsyncCallback<RegFriendInviteVO> {

    public final FriendInvitationActivity activity;
    /**
     * Decides how the rows reach the adapter: page 1 replaces the adapter's rows, and any other
     * value appends to them.
     */
    public final int page;

    public FriendInviteListCallback(final FriendInvitationActivity activity, final int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onError(RegFriendInviteVO vo) {
        FriendInvitationActivity.getSwipeLayout(activity).setRefreshing(false);

        FriendInvitationActivity.setHasMore(activity, false);
    }

    @Override
    public void onSuccess(RegFriendInviteVO vo) {
        FriendInvitationActivity.getSwipeLayout(activity).setRefreshing(false);

        // Every read below goes through this field on the activity, not through the local
        // response.
        activity.inviteFriendList = vo.getResponse();

        // Only the exact string "Y" shows the code-change button. Null, "N" or any other value
        // hides it.
        if ("Y".equals(activity.inviteFriendList.getCaInvtIdChgPsblYn())) {
            activity.findViewById(R.id.btn_code_ch).setVisibility(View.VISIBLE);
        } else {
            activity.findViewById(R.id.btn_code_ch).setVisibility(View.GONE);
        }

        // A fresh list is set for every response, so the activity's friend list holds only this
        // page's rows and never rows from earlier pages.
        FriendInvitationActivity.setFriendList(activity, new ArrayList<ItemLabels>());

        if (page == 1) {
            // When page 1 returns no friends, setFriends is not called, so the adapter keeps
            // whatever rows it already held.
            if (activity.inviteFriendList.getFriendList().size() > 0) {

                for (int i = 0; i < activity.inviteFriendList.getFriendList().size(); i++) {
                    // Each friend becomes one row: the name as label, the getRsvgClvrCo int as a
                    // decimal string code (30 becomes "30"), and the image URL as value. Inserting
                    // at index i into the empty list keeps the server's order.
                    ItemLabels item = new ItemLabels();

                    item.setLabel(activity.inviteFriendList.getFriendList().get(i).getMbrNm());
                    item.setCode(Integer.toString(activity.inviteFriendList.getFriendList().get(i).getRsvgClvrCo()));
                    item.setValue(activity.inviteFriendList.getFriendList().get(i).getImgUrl());

                    FriendInvitationActivity.getFriendList(activity).add(i, item);
                }

                activity.adapter.setFriends(FriendInvitationActivity.getFriendList(activity));
            }
        } else {
            if (activity.inviteFriendList.getFriendList().size() > 0) {

                for (int i = 0; i < activity.inviteFriendList.getFriendList().size(); i++) {
                    ItemLabels item = new ItemLabels();

                    item.setLabel(activity.inviteFriendList.getFriendList().get(i).getMbrNm());
                    item.setCode(Integer.toString(activity.inviteFriendList.getFriendList().get(i).getRsvgClvrCo()));
                    item.setValue(activity.inviteFriendList.getFriendList().get(i).getImgUrl());

                    FriendInvitationActivity.getFriendList(activity).add(i, item);
                }

                // Only this page's rows are passed to addFriends, because the list was reset
                // above.
                activity.adapter.addFriends(FriendInvitationActivity.getFriendList(activity));
            }
        }

        // Visibility follows the adapter's total count, not this page's size. An empty later page
        // therefore keeps the list shown.
        if (activity.adapter.getItemCount() > 0) {
            FriendInvitationActivity.getFriendNullLayout(activity).setVisibility(View.GONE);
            FriendInvitationActivity.getListLayout(activity).setVisibility(View.VISIBLE);
        } else {
            FriendInvitationActivity.getFriendNullLayout(activity).setVisibility(View.VISIBLE);
            FriendInvitationActivity.getListLayout(activity).setVisibility(View.GONE);
        }

        // A null or empty recommender nickname means none is set: the label becomes clickable,
        // shows the recommend-code string, and the icon appears. Otherwise the label shows a fixed
        // prefix plus the nickname, becomes unclickable, and the icon is hidden.
        if (TextUtils.isEmpty(activity.inviteFriendList.getRcmMbrNicNm())) {
            FriendInvitationActivity.getRecommenderNicknameText(activity).setClickable(true);
            FriendInvitationActivity.getRecommenderNicknameText(activity).setText(activity.getString(R.string.my_friend_recommend_code));

            FriendInvitationActivity.getRecommenderIcon(activity).setVisibility(View.VISIBLE);
        } else {
            FriendInvitationActivity.getRecommenderNicknameText(activity).setClickable(false);
            FriendInvitationActivity.getRecommenderNicknameText(activity).setText("추천인 "
                    + activity.inviteFriendList.getRcmMbrNicNm());

            FriendInvitationActivity.getRecommenderIcon(activity).setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Throwable error) {
        FriendInvitationActivity.getSwipeLayout(activity).setRefreshing(false);

        FriendInvitationActivity.setHasMore(activity, false);
    }

    @Override
    public void onHttpError(int status) {
    }
}
