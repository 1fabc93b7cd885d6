/*
 * Compares the password field with the confirm field after each edit. It shows a notice when they
 * differ and records whether they match through setIdAvailable.
 */
package app.member.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.member.MemberIDSettingActivity;

/**
 * 비밀번호 확인 입력 시 비밀번호와 일치하는지 검사하는 TextWatcher
 */
public class PasswordConfirmWatcher implements TextWatcher {

    public final MemberIDSettingActivity activity;

    public PasswordConfirmWatcher(MemberIDSettingActivity activity) {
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
        String 비밀번호 = MemberIDSettingActivity.getPasswordInput(activity).getText().toString();
        String 비밀번호확인 = MemberIDSettingActivity.getRePasswordInput(activity).getText().toString();

        // The flag is cleared first, so it ends true only when the two strings are equal right
        // now. Two empty fields count as equal.
        MemberIDSettingActivity.setIdAvailable(activity, false);

        if (비밀번호.equals(비밀번호확인)) {
            // INVISIBLE keeps the notice's space, so the layout does not shift as the notice
            // toggles.
            MemberIDSettingActivity.getRePasswordNotiText(activity).setVisibility(View.INVISIBLE);
            MemberIDSettingActivity.setIdAvailable(activity, true);
        } else {
            MemberIDSettingActivity.getRePasswordNotiText(activity).setVisibility(View.VISIBLE);
        }
    }
}
