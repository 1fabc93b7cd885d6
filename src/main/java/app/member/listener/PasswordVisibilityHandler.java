/*
 * Toggles whether a password field shows its text, chosen by Message.what: 1000 for the password
 * field, 2000 for the confirm field. Each case flips its own flag on the activity, swaps the eye
 * icon, switches the transformation method and moves the caret to the end. Because the two cases
 * keep separate flags, each field toggles on its own. Any other what value is ignored.
 */
package app.member.listener;

import android.os.Handler;
import android.os.Message;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.member.MemberIDPWActivity;

/**
 * 비밀번호 보기 토글 처리
 * - 1000: 비밀번호 입력창
 * - 2000: 비밀번호 확인 입력창
 */
public class PasswordVisibilityHandler extends Handler {

    public final MemberIDPWActivity activity;

    /**
     * The implicit Handler() superclass constructor binds to the Looper of the thread that creates
     * the object. It must therefore be built on a thread that has one, such as the main thread.
     */
    public PasswordVisibilityHandler(MemberIDPWActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1000: {
                // A false flag means the text is masked now, so this branch reveals it with
                // HideReturnsTransformationMethod and the eye-on icon.
                if (!MemberIDPWActivity.isPwEyeToggled(activity)) {
                    MemberIDPWActivity.setPwEyeToggled(activity, true);
                    MemberIDPWActivity.getPwEyeView(activity).setBackgroundResource(R.drawable.icon_pw_eye_on);
                    MemberIDPWActivity.getPwField(activity).setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    //커서를 텍스트 마지막으로 이동
                    MemberIDPWActivity.getPwField(activity).setSelection(MemberIDPWActivity.getPwField(activity).getText().toString().length());
                } else {
                    // A second message in a row masks the text again: the flag goes back to false,
                    // the icon to eye-off, and the method to PasswordTransformationMethod.
                    MemberIDPWActivity.setPwEyeToggled(activity, false);
                    MemberIDPWActivity.getPwEyeView(activity).setBackgroundResource(R.drawable.icon_pw_eye_off);
                    MemberIDPWActivity.getPwField(activity).setTransformationMethod(PasswordTransformationMethod.getInstance());
                    //커서를 텍스트 마지막으로 이동
                    MemberIDPWActivity.getPwField(activity).setSelection(MemberIDPWActivity.getPwField(activity).getText().toString().length());
                }
                break;
            }

            // This case repeats the steps of the 1000 case on the confirm field, using that
            // field's own flag and eye view.
            case 2000: {
                if (!MemberIDPWActivity.isRePwEyeToggled(activity)) {
                    MemberIDPWActivity.setRePwEyeToggled(activity, true);
                    MemberIDPWActivity.getRePwEyeView(activity).setBackgroundResource(R.drawable.icon_pw_eye_on);
                    MemberIDPWActivity.getRePwField(activity).setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    //커서를 텍스트 마지막으로 이동
                    MemberIDPWActivity.getRePwField(activity).setSelection(MemberIDPWActivity.getRePwField(activity).getText().toString().length());
                } else {
                    MemberIDPWActivity.setRePwEyeToggled(activity, false);
                    MemberIDPWActivity.getRePwEyeView(activity).setBackgroundResource(R.drawable.icon_pw_eye_off);
                    MemberIDPWActivity.getRePwField(activity).setTransformationMethod(PasswordTransformationMethod.getInstance());
                    //커서를 텍스트 마지막으로 이동
                    MemberIDPWActivity.getRePwField(activity).setSelection(MemberIDPWActivity.getRePwField(activity).getText().toString().length());
                }
                break;
            }
        }
    }
}
