/*
 * One instance is created per bound row. It wraps the more-button tap in a pair of performance
 * events and forwards the row's comment, its position and action code 1 to the adapter's listener.
 */
package app.comment;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.Comment.CommentActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

// CommentActivity$CommentListAdapter$1
public class CommentMoreButtonClickListener implements View.OnClickListener
{
    @Override
    public void onClick(View view)
    {
        // The start and end event names must match so the click is paired in the trace.
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/Comment/CommentActivity$CommentListAdapter$1", "onClick");
        // Action code 1 tells the adapter's listener the more button was tapped; it opens the menu.
        // The position is captured when the row is bound, so it can go stale if the list changes.
        adapter.listener.onCommentAction(adapter.comments.get(position), position, 1);
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/Comment/CommentActivity$CommentListAdapter$1", "onClick");
    }

    /**
     * Its comments list and listener are read when the tap happens, not when the row is bound, so
     * the stored position indexes the list as it is at that moment.
     */
    public final CommentActivity.CommentAdapter adapter;
    /**
     * Row index fixed when the listener was created.
     */
    public final int position;

    public CommentMoreButtonClickListener(CommentActivity.CommentAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }
}
