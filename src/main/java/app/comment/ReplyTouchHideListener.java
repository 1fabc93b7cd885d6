/*
 * Hides the soft keyboard of CommentReplyActivity whenever a touch reaches the view, with the work
 * wrapped in start and end events sent to the IMQA agent under a fixed identifier.
 */
package app.comment;

import android.view.MotionEvent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.Comment.CommentReplyActivity;

import app.util.AppUtils;
import io.ralvotro.mpm.IMQAMpmAgent;

// CommentReplyActivity$2
public class ReplyTouchHideListener implements View.OnTouchListener
{

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/Comment/CommentReplyActivity$2", "onTouch");
        AppUtils.hideKeyboard(activity);
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/Comment/CommentReplyActivity$2", "onTouch");
        // False leaves the event unconsumed, so the view's normal touch handling goes on after the
        // keyboard is hidden.
        return false;
    }

    public final CommentReplyActivity activity;

    public ReplyTouchHideListener(CommentReplyActivity activity)
    {
        this.activity = activity;
    }
}
