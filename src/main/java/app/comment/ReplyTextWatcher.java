/*
 * Keeps the reply screen's send button in step with the reply input after every edit, reaching
 * both views through CommentReplyActivity's static getters; the before and on hooks are empty.
 */
package app.comment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.galvetia.parecis.amore.obvora.activity.Comment.CommentReplyActivity;

// Enables the send button only when the reply input has non-blank text.
public class ReplyTextWatcher implements TextWatcher
{
    @Override
    public void afterTextChanged(Editable editable)
    {
        // Reads the field's current text, not the editable passed in; after trimming outer
        // whitespace and removing newlines, "\n\n" is empty and deselects, while "a\nb" becomes
        // "ab" and selects.
        if(!TextUtils.isEmpty(
                CommentReplyActivity.getInputText(activity).getText()
                        .toString()
                        .trim()
                        .replace("\n", "")
        )) {
            CommentReplyActivity.getOkButton(activity).setSelected(true);
        }
        else {
            CommentReplyActivity.getOkButton(activity).setSelected(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    public final CommentReplyActivity activity;

    public ReplyTextWatcher(CommentReplyActivity activity)
    {
        this.activity = activity;
    }
}
