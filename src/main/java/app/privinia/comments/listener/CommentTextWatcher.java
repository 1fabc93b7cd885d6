/*
 * After each edit, keeps the review screen's character counter and its register button in step
 * with the comment field.
 */
package app.privinia.comments.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.my.privinia.PriviNiaCommentsActivity;

public class CommentTextWatcher implements TextWatcher {
    public final PriviNiaCommentsActivity activity;

    public CommentTextWatcher(PriviNiaCommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The length is counted after trim, so leading and trailing spaces add nothing to the
        // counter or to the threshold below.
        final String strCount = Integer.toString(activity.commentsTxt.getText().toString().trim().length());
        activity.commentsCount.setText(strCount);
        // 10자 이상 입력 시 등록 버튼 활성화
        if (activity.commentsTxt.getText().toString().trim().length() >= 10) {
            activity.registrationBtn.setBackgroundResource(R.color.color_ff555f);
            activity.registrationBtn.setClickable(true);
        } else {
            activity.registrationBtn.setBackgroundResource(R.color.color_cccccc);
            activity.registrationBtn.setClickable(false);
        }
    }
}
