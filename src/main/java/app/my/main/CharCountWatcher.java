/*
 * Keeps the fragment's comment character counter in step with the comment input and rechecks the
 * form after each edit; only afterTextChanged does any work.
 */
package app.my.main;

import android.text.Editable;
import android.text.TextWatcher;

//문의내용 입력 바뀔시 문자열 길이 카운팅
public class CharCountWatcher implements TextWatcher {

    public final QuestionFragment fragment;

    public CharCountWatcher(QuestionFragment fragment) {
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
        // Reads the fragment's input rather than s and trims it, so outer spaces are not counted:
        // "  hi " shows 2.
        String string = fragment.commentsInput.getText().toString().trim();
        String number =  Integer.toString(string.length());
        fragment.commentsCount.setText(number);
        fragment.validateForm();
    }
}
