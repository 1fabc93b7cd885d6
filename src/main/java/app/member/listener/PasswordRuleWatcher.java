/*
 * Checks the password field after each edit using the static isValidPassword of
 * MemberIDPWActivity. The outcome is recorded with setPasswordValid on the ID settings screen, and
 * the rule notice is shown or hidden to match.
 */
package app.member.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.member.MemberIDPWActivity;
import com.galvetia.parecis.amore.obvora.activity.member.MemberIDSettingActivity;

/**
 * 비밀번호 입력 시 조건 충족 여부를 검사하는 TextWatcher
 */
public class PasswordRuleWatcher implements TextWatcher {

    public final MemberIDSettingActivity activity;

    public PasswordRuleWatcher(MemberIDSettingActivity activity) {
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
        String password = MemberIDSettingActivity.getPasswordInput(activity).getText().toString();
        // The flag is reset to false up front, so it ends true only when both tests below pass.
        MemberIDSettingActivity.setPasswordValid(activity, false);

        //비밀번호 유효성 체크
        if (MemberIDPWActivity.isValidPassword(password)) {
            // Passing the rule hides the notice even if the length test then fails. A
            // six-character password that passes isValidPassword shows no notice yet stays
            // invalid; eight characters sets it valid.
            MemberIDSettingActivity.getPasswordNotiText(activity).setVisibility(View.INVISIBLE);
            //비밀번호 글자수가 8자 이상인 경우 비밀번호 유효성 체크 성공
            if (MemberIDSettingActivity.getPasswordInput(activity).getText().toString().length() >= 8) {
                MemberIDSettingActivity.setPasswordValid(activity, true);
            }
        } else {
            MemberIDSettingActivity.getPasswordNotiText(activity).setVisibility(View.VISIBLE);
        }
    }
}
