package app.comment.reply;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

public class ReplyTextWatcher implements TextWatcher {
    public final CommentReplyWriteFragment fragment;

    public ReplyTextWatcher(CommentReplyWriteFragment commentFragment) {
        this.fragment = commentFragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Spaces and newlines alone do not enable the send button. For example, " \n " trims to
        // empty.
        String input = CommentReplyWriteFragment.getInput(fragment).getText().toString().trim().replace("\n", "");
        if (!TextUtils.isEmpty(input)) {
            CommentReplyWriteFragment.getSendButton(fragment).setSelected(true);
        } else {
            CommentReplyWriteFragment.getSendButton(fragment).setSelected(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
