/*
 * Reacts to each edit of the nickname field. It shows the clear button while there is text and
 * hides any earlier error message. It also enables the next button for any non-empty input,
 * leaving validity to the check whose reply NickNameCallback handles.
 */
package app.member.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.member.MemberNickNameActivity;

public class NickNameTextWatcher implements TextWatcher {

    public final MemberNickNameActivity activity;

    public NickNameTextWatcher(MemberNickNameActivity activity) {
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
        // The string is not trimmed, so a single space counts as text here and in the length check
        // below.
        if(s.toString().length() > 0){
            activity.nicknameDeleteButton.setVisibility(View.VISIBLE);
        } else {
            activity.nicknameDeleteButton.setVisibility(View.GONE);
        }

        // 닉네임 유효성 검사 에러 문구 hide
        activity.nicknameErrorText.setVisibility(View.GONE);

        // 사용 가능한지 상관없이 다음 버튼 활성화
        if(activity.nicknameInput.getText().toString().length()>=1){
            // This uses setClickable instead of replacing the listener, so the button keeps its
            // own click listener. An empty field turns it grey and blocks taps.
            activity.nextButton.setBackgroundResource(R.color.color_ff555f);
            activity.nextButton.setClickable(true);
        } else {
            activity.nextButton.setBackgroundResource(R.color.color_cccccc);
            activity.nextButton.setClickable(false);
        }

    }
}
