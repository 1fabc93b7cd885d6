/*
 * Turns a choice in the select dialog into a report of the comment cmtSn, using the reason code
 * found at the chosen position.
 */
package app.comment;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.Comment.CommentActivity;

import app.dialog.AlertSelectDialogFragment;

public class CommentReasonSelectListener
        implements AlertSelectDialogFragment.OnItemSelectedListener
{
    @Override
    public void onItemSelected(View view, String s, int i)
    {
        // A negative position skips the report; position 2 sends the code of the third entry in
        // stmRsnList, replacing the label passed in as s.
        if(i > -1)
        {
            s = activity.stmRsnInfo.getStmRsnList().get(i).getCd();
            activity.reportComment(cmtSn, s);
        }
    }

    public final CommentActivity activity;
    public final String cmtSn;

    public CommentReasonSelectListener(CommentActivity activity, String cmtSn)
    {
        this.activity = activity;
        this.cmtSn = cmtSn;
    }
}
