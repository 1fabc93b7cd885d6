/*
 * Re-checks the comment input after every edit and sets the send button's selected state to match;
 * the other two watcher hooks do nothing.
 */
package app.comment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.galvetia.parecis.amore.obvora.activity.Comment.CommentActivity;

// Enables the send button only when the input has non-blank text.
public class CommentTextWatcher
        implements TextWatcher
{

    @Override
    public void afterTextChanged(Editable editable)
    {
        // Reads the field itself rather than the editable; trim drops outer whitespace and replace
        // drops inner newlines, so " \n " deselects while "hi\nthere" becomes "hithere" and
        // selects.
        if(!TextUtils.isEmpty(activity.inputText.getText().toString().trim().replace("\n", "")))
            activity.okButton.setSelected(true);
        else
            activity.okButton.setSelected(false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    public final CommentActivity activity;

    public CommentTextWatcher(CommentActivity activity)
    {
        this.activity = activity;
    }
}
