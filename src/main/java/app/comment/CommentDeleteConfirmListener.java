/*
 * Links the red confirm dialog to CommentActivity. The activity and the comment serial are fixed
 * at construction, and tapping confirm asks the activity to delete that one comment.
 */
package app.comment;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.Comment.CommentActivity;

import app.dialog.AlertConfirmRedDialogFragment;

/**
 * Confirms deleting the comment identified by the serial number passed to the constructor.
 */
public class CommentDeleteConfirmListener
        implements AlertConfirmRedDialogFragment.OnConfirmListener
{
    @Override
    public void onClick(View view)
    {
        // The serial number captured at construction is passed unchanged to the delete call.
        activity.deleteComment(cmtSn);
    }

    /**
     * Both fields are final, so one listener always targets the same activity and serial.
     */
    public final CommentActivity activity;
    public final String cmtSn;

    public CommentDeleteConfirmListener(CommentActivity activity, String cmtSn)
    {
        this.activity = activity;
        this.cmtSn = cmtSn;
    }
}
