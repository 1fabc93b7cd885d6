/*
 * Created per row with the adapter and the row position. On a tap it records start and end
 * performance events around a lookup of that row's comment.
 */
package app.comment;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.Comment.CommentActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

// CommentActivity$CommentListAdapter$3
public class CommentProfileImageClickListener implements View.OnClickListener
{
    @Override
    public void onClick(View view)
    {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/Comment/CommentActivity$CommentListAdapter$3", "onClick");
        // The comment is fetched and then discarded, so this click does nothing except throw if
        // the position is out of range.
        adapter.comments.get(position);
        // Reached only if the lookup above returns normally.
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/Comment/CommentActivity$CommentListAdapter$3", "onClick");
    }

    /**
     * The adapter's comments are read at click time, so the lookup uses the current list, not the
     * one from bind time.
     */
    public final CommentActivity.CommentAdapter adapter;
    public final int position;

    public CommentProfileImageClickListener(CommentActivity.CommentAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }
}
