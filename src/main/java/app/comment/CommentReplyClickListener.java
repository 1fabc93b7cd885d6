/*
 * One instance per bound row. It turns a tap on the reply button into a call to the adapter
 * listener with code 2, the row's comment and its position, timed between start and end
 * performance events.
 */
package app.comment;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.Comment.CommentActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

// CommentActivity$CommentListAdapter$2
public class CommentReplyClickListener implements View.OnClickListener
{
    @Override
    public void onClick(View view)
    {
        // The start and end event names must match so the click is paired in the trace.
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/Comment/CommentActivity$CommentListAdapter$2", "onClick");
        // Action code 2 marks the reply action. Because the position is captured at bind time, it
        // may point to a different row after the list changes.
        adapter.listener.onCommentAction(adapter.comments.get(position), position, 2);
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/Comment/CommentActivity$CommentListAdapter$2", "onClick");
    }

    /**
     * Supplies both the comments list and the listener, read at click time.
     */
    public final CommentActivity.CommentAdapter adapter;
    /**
     * Row index fixed when the row was bound.
     */
    public final int position;

    public CommentReplyClickListener(CommentActivity.CommentAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }
}
