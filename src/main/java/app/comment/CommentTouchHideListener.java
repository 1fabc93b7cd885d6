/*
 * Touch listener that hides the soft keyboard on the comment screen for any touch, bracketing the
 * work with start and end events sent to the IMQA agent under one fixed identifier.
 */
package app.comment;

import android.view.MotionEvent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.Comment.CommentActivity;

import app.util.AppUtils;
import io.ralvotro.mpm.IMQAMpmAgent;

public class CommentTouchHideListener
        implements View.OnTouchListener
{
    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/Comment/CommentActivity$6", "onTouch");
        AppUtils.hideKeyboard(activity);
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/Comment/CommentActivity$6", "onTouch");
        // Returning false leaves the touch unconsumed, so the view still handles it normally.
        return false;
    }

    public final CommentActivity activity;

    public CommentTouchHideListener(CommentActivity activity)
    {
        this.activity = activity;
    }
}
