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
        // Spaces and newlines are ignored, so a reply made only of blank lines cannot enable the
        // send button.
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
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    public final CommentReplyActivity activity;

    public ReplyTextWatcher(CommentReplyActivity commentreplyactivity)
    {
        activity = commentreplyactivity;
    }
}
