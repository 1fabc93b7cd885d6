package app.comment;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.Comment.CommentActivity;

import app.dialog.AlertConfirmRedDialogFragment;

/**
 * Confirms deleting the comment identified by the text passed to the constructor.
 */
public class CommentTextClickListener
        implements AlertConfirmRedDialogFragment.OnConfirmListener
{
    @Override
    public void onClick(View view)
    {
        // The text captured at construction is passed unchanged to the delete call.
        activity.deleteComment(text);
    }

    public final CommentActivity activity;
    public final String text;

    public CommentTextClickListener(CommentActivity activity, String s)
    {
        this.activity = activity;
        text = s;
    }
}
