/*
 * Runnable that, when run, looks up the reply fragment's input view and passes it to
 * AppUtils.focusAndShowKeyboard so the field gets focus and the keyboard appears.
 */
package app.comment.reply;

import app.util.AppUtils;

/**
 * 300ms 후 입력창 포커스/키보드 표시 Runnable
 */
public class ReplyScrollTask implements Runnable {

    public final CommentReplyWriteFragment fragment;

    public ReplyScrollTask(CommentReplyWriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        AppUtils.focusAndShowKeyboard(CommentReplyWriteFragment.getInput(fragment));
    }
}
