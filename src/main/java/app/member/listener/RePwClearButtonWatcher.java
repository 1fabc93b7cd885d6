/*
 * Runs after each edit of the password confirmation field. It first sets the clear button from the
 * field's text and focus, then asks the activity to refresh the password notice and the next
 * button. It reaches the activity's views and steps through static accessors rather than fields.
 * The later visibility call overrides the earlier one, so an unfocused field always hides the
 * button.
 */
package app.member.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.member.MemberIDPWActivity;

/**
 * 비밀번호 확인 입력창 지우기 버튼 전환
 */
public class RePwClearButtonWatcher implements TextWatcher {

    /**
     * Held only so the activity's views can be reached through its static helpers.
     */
    public final MemberIDPWActivity activity;

    public RePwClearButtonWatcher(MemberIDPWActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {

        // The clear button is shown only when the field has text.
        if (s.toString().length() > 0) {
            MemberIDPWActivity.getRePwDeleteButton(activity).setVisibility(View.VISIBLE);
        } else {
            MemberIDPWActivity.getRePwDeleteButton(activity).setVisibility(View.GONE);
        }
        // The clear button is shown only while the confirmation field has focus, even when it
        // holds text.
        if (!MemberIDPWActivity.getRePwField(activity).isFocused()) {
            MemberIDPWActivity.getRePwDeleteButton(activity).setVisibility(View.GONE);
        }
        //비밀번호 조건 문구 갱신
        MemberIDPWActivity.requestPwNoticeUpdate(activity);
        //다음 버튼 활성화/비활성화 배경 전환
        MemberIDPWActivity.requestNextButtonUpdate(activity);
    }
}
