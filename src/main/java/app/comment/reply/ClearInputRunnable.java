/*
 * Hides the soft keyboard, then empties the comment input only if the fragment's loading flag is
 * set, as the save, delete and write callbacks do, and resets that flag.
 */
package app.comment.reply;

import app.util.AppUtils;

public class ClearInputRunnable implements Runnable {
    public final CommentFragment fragment;

    public ClearInputRunnable(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        AppUtils.hideKeyboard(fragment.getActivity());
        if (fragment.loading) {
            fragment.inputText.setText("");
        }
        fragment.loading = false;
    }
}
