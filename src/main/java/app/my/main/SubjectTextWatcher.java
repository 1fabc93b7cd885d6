/*
 * Forwards every change of the inquiry subject field to the owning fragment's form check and does
 * nothing in the other two callbacks.
 */
package app.my.main;

import android.text.Editable;
import android.text.TextWatcher;

//문의 제목 입력이 바뀔 때 등록 버튼 상태를 다시 확인
public class SubjectTextWatcher implements TextWatcher {

    /**
     * The fragment whose validateForm runs after every edit.
     */
    public final QuestionFragment fragment;

    public SubjectTextWatcher(QuestionFragment fragment) {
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
        // The subject is one of the required fields, so each edit re-checks the form.
        fragment.validateForm();
    }
}
