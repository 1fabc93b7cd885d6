/*
 * Hides the soft keyboard on every touch, and brackets that call with start and end events of a
 * performance-monitoring agent under a fixed event key.
 */
package app.comment.reply;

import android.view.MotionEvent;
import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

import app.util.AppUtils;

public class TouchHideListener implements View.OnTouchListener {
    public final CommentFragment fragment;

    public TouchHideListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/fragment/comment/CommentFragment$6", "onTouch");
        AppUtils.hideKeyboard(fragment.getActivity());
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/fragment/comment/CommentFragment$6", "onTouch");
        // Returning false leaves the touch unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
