/*
 * Links endless scrolling of the friend list to paging. When the EndlessScrollListener base asks
 * for more, it requests page current_page + 1 through FriendInvitationActivity.passInvitePage. The
 * scroll-change override only delegates to the base class.
 */
package app.friendinvitation.listeners;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvetia.parecis.amore.obvora.activity.my.friendInvitation.FriendInvitationActivity;

import list.EndlessScrollListener;

public class PageScrollListener extends EndlessScrollListener {

    public final FriendInvitationActivity activity;

    public PageScrollListener(final FriendInvitationActivity activity, final LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int current_page, int totalItemsCount) {
        // For example, current_page 1 requests page 2.
        FriendInvitationActivity.passInvitePage(activity, current_page + 1);
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY);
    }
}
