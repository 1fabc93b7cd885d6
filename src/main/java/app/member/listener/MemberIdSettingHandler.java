/*
 * Toggles password visibility on MemberIDSettingActivity according to the message code. Code 1000
 * flips the first password field and 2000 flips the confirmation field. Each toggle updates its
 * flag, swaps the eye icon, switches the transformation method and moves the cursor to the end.
 * Any other code is ignored.
 */
package app.member.listener;

import android.os.Handler;
import android.os.Message;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.member.MemberIDSettingActivity;

public class MemberIdSettingHandler extends Handler {

    public final MemberIDSettingActivity activity;

    /**
     * The implicit no-argument Handler constructor binds to the looper of the creating thread.
     * Since the messages touch views, this must be built on the main thread.
     */
    public MemberIdSettingHandler(MemberIDSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 1000:
                if (!activity.passwordVisible) {
                    // 비밀번호 표시 버튼 클릭
                    activity.passwordVisible = true;
                    activity.passwordEyeIcon.setBackgroundResource(R.drawable.eye_on);
                    activity.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Changing the transformation method can move the cursor, so setSelection puts
                    // it back after the last character. For example, with 8 characters it goes to
                    // index 8.
                    activity.passwordInput.setSelection(activity.passwordInput.getText().toString().length());
                } else {
                    // 비밀번호 숨김 버튼 클릭
                    activity.passwordVisible = false;
                    activity.passwordEyeIcon.setBackgroundResource(R.drawable.eye_off);
                    activity.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    activity.passwordInput.setSelection(activity.passwordInput.getText().toString().length());
                }
                break;
            case 2000:
                if (!activity.rePasswordVisible) {
                    // 비밀번호 표시 버튼 클릭
                    activity.rePasswordVisible = true;
                    activity.rePasswordEyeIcon.setBackgroundResource(R.drawable.eye_on);
                    // This is the same toggle as case 1000, but it uses rePasswordVisible, so the
                    // two fields switch independently.
                    activity.rePasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    activity.rePasswordInput.setSelection(activity.rePasswordInput.getText().toString().length());
                } else {
                    // 비밀번호 숨김 버튼 클릭
                    activity.rePasswordVisible = false;
                    activity.rePasswordEyeIcon.setBackgroundResource(R.drawable.eye_off);
                    activity.rePasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    activity.rePasswordInput.setSelection(activity.rePasswordInput.getText().toString().length());
                }
                break;
            default:
                break;
        }
    }
}
