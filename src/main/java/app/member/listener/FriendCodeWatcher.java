/*
 * Keeps the friend code screen in step with what is typed. After each edit it shows or hides the
 * clear button, hides any earlier error text, and enables the confirm button only while the input
 * holds text. Only afterTextChanged does any work; the other two callbacks are empty.
 */
package app.member.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.member.MemberFriendActivity;

/**
 * 친구코드 입력창 변경 시 지우기 버튼, 오류 문구, 확인 버튼 상태를 갱신하는 TextWatcher
 */
public class FriendCodeWatcher implements TextWatcher {

    public final MemberFriendActivity activity;

    public FriendCodeWatcher(MemberFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Empty text hides the clear button with GONE, so the button takes no layout space.
        if (editable.toString().length() > 0) {
            MemberFriendActivity.getFriendCodeDeleteButton(activity).setVisibility(View.VISIBLE);
        } else {
            MemberFriendActivity.getFriendCodeDeleteButton(activity).setVisibility(View.GONE);
        }
        // Any edit hides the error, so a message set by the server check stays only until the user
        // types again.
        MemberFriendActivity.getFriendCodeError(activity).setVisibility(View.GONE);

        // This reads the input field itself rather than the editable passed in. One or more
        // characters makes the button enabled and clickable; empty text turns both off.
        if (MemberFriendActivity.getFriendCodeInput(activity).getText().toString().length() >= 1) {
            MemberFriendActivity.getClovaButton(activity).setEnabled(true);
            MemberFriendActivity.getClovaButton(activity).setClickable(true);

        } else {
            MemberFriendActivity.getClovaButton(activity).setEnabled(false);
            MemberFriendActivity.getClovaButton(activity).setClickable(false);

        }
    }
}
