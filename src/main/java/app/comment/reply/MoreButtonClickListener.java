/*
 * Handles one button click on a comment row in CommentFragment's adapter. The adapter and row
 * position are fixed when the listener is made. A click reports the item at that position to the
 * adapter's listener with action code 1, between start and end tracking events.
 */
package app.comment.reply;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class MoreButtonClickListener implements View.OnClickListener {
    public final CommentFragment.CommentAdapter adapter;
    public final int position;

    public MoreButtonClickListener(CommentFragment.CommentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/fragment/comment/CommentFragment$CommentListAdapter$1", "onClick");
        // Action code 1 is passed with the item at the position captured when the row was bound; a
        // stale position can pick the wrong item.
        adapter.listener.onCommentAction(adapter.items.get(position), position, 1);
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/fragment/comment/CommentFragment$CommentListAdapter$1", "onClick");
    }
}
