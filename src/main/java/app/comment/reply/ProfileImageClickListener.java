/*
 * Click handler for a comment row's profile image, built with the adapter and the row position.
 * Its click only looks up adapter.items at that position between start and end tracking events,
 * and an out-of-range position throws from that lookup.
 */
package app.comment.reply;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class ProfileImageClickListener implements View.OnClickListener {
    public final CommentFragment.CommentAdapter adapter;
    public final int position;

    public ProfileImageClickListener(CommentFragment.CommentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/fragment/comment/CommentFragment$CommentListAdapter$3", "onClick");
        // The item is fetched but nothing is done with it, so this click only records the tracking
        // event.
        adapter.items.get(position);
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/fragment/comment/CommentFragment$CommentListAdapter$3", "onClick");
    }
}
