/*
 * Keeps the free-text quiz's submit button usable only while the typed answer has visible content,
 * and re-checks after every edit.
 */
package app.fragment.reward;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

public class QuizTextWatcher implements TextWatcher {

    private final QuizType5Fragment parent;

    public QuizTextWatcher(QuizType5Fragment quizType5Fragment) {
        this.parent = quizType5Fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the field through the fragment rather than s. trim drops whitespace at the ends
        // and replace drops inner newlines, so " \n " gives "" and "a\nb" gives "ab".
        String str = parent.getAnswerEditText().getText().toString().trim().replace("\n", "");

        if (!TextUtils.isEmpty(str)) {
            // Both flags are set because the fragment separately turns clickability off in
            // onCreateView and after each submit.
            parent.getSubmitButton().setEnabled(true);
            parent.getSubmitButton().setClickable(true);
        } else {
            parent.getSubmitButton().setEnabled(false);
            parent.getSubmitButton().setClickable(false);
        }
    }
}
