/*
 * Keeps the submit button's selected state in step with the comment input after each edit.
 */
package app.comment.reply;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

public class InputWatcher implements TextWatcher {
    public final CommentFragment fragment;

    public InputWatcher(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Surrounding whitespace and every newline are removed before the test, so input such as "
        // \n " becomes empty and leaves the button unselected.
        String str = fragment.inputText.getText().toString().trim().replace("\n", "");
        if (!TextUtils.isEmpty(str)) {
            fragment.okButton.setSelected(true);
        } else {
            fragment.okButton.setSelected(false);
        }
    }
}
