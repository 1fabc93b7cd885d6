/*
 * Hides the keyboard, empties the comment input only while the shared loading flag is set, then
 * clears that flag.
 */
package app.comment;

import com.galvetia.parecis.amore.obvora.activity.Comment.CommentActivity;

import app.util.AppUtils;

public class CommentClearRunnable implements Runnable
{
    @Override
    public void run()
    {
        AppUtils.hideKeyboard(activity);
        if(activity.loading)
            activity.inputText.setText("");
        // Reset on every run, so the input is emptied again only after a callback sets the flag
        // anew.
        activity.loading = false;
    }

    public final CommentActivity activity;

    public CommentClearRunnable(CommentActivity activity)
    {
        this.activity = activity;
    }
}
