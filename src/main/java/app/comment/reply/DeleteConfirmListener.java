/*
 * Links the red confirm dialog to CommentFragment. It holds the fragment and a code captured when
 * the dialog is set up, and the later click passes that code to deleteComment without any new
 * lookup.
 */
package app.comment.reply;

import android.view.View;

import app.dialog.AlertConfirmRedDialogFragment;

public class DeleteConfirmListener implements AlertConfirmRedDialogFragment.OnConfirmListener {
    public final CommentFragment fragment;
    public final String code;

    public DeleteConfirmListener(CommentFragment fragment, String code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        // Runs when the red confirm dialog is accepted; code is the comment the dialog was opened
        // for.
        fragment.deleteComment(code);
    }
}
