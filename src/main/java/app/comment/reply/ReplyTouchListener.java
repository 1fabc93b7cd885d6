/*
 * Touch listener for the reply-writing fragment that hides the soft keyboard on every touch it
 * receives, wrapping that call in a monitoring start and end event pair.
 */
package app.comment.reply;

import android.view.MotionEvent;
import android.view.View;

import app.util.AppUtils;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 터치 리스너
 * 빈 영역 탭 시 키보드 숨김
 */
public class ReplyTouchListener implements View.OnTouchListener {

    public final CommentReplyWriteFragment fragment;

    public ReplyTouchListener(CommentReplyWriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/fragment/comment/CommentReplyFragment$2", "onTouch");
        AppUtils.hideKeyboard(fragment.getActivity());
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/fragment/comment/CommentReplyFragment$2", "onTouch");
        // Returning false leaves the touch unconsumed, so the touched view still gets its normal
        // touch handling after the keyboard is hidden.
        return false;
    }
}
