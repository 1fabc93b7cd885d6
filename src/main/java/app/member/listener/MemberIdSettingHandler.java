package app.member.listener;

import android.os.Handler;
import android.os.Message;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.member.MemberIDSettingActivity;

/**
 * Handler that flips the password and confirm-password fields between visible and masked, keyed by
 * message what values 1000 and 2000.
 */
public class MemberIdSettingHandler extends Handler {

    public final MemberIDSettingActivity activity;

    public MemberIdSettingHandler(MemberIDSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        // Codes other than 1000 and 2000 are ignored by the default branch.
        switch (msg.what) {
            case 1000:
                // The activity's flag, not the field itself, decides the direction, so the flag
                // and the transformation must be changed together.
                if (!activity.isPasswordVisible()) {
                    // 비밀번호 표시 버튼 클릭
                    activity.setPasswordVisible(true);
                    activity.getPasswordEyeIcon().setBackgroundResource(R.drawable.eye_on);
                    activity.getPasswordInput().setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Changing the transformation method resets the cursor, so it is moved back to
                    // the end of the text.
                    activity.getPasswordInput().setSelection(activity.getPasswordInput().getText().toString().length());
                } else {
                    // 비밀번호 숨김 버튼 클릭
                    activity.setPasswordVisible(false);
                    activity.getPasswordEyeIcon().setBackgroundResource(R.drawable.eye_off);
                    activity.getPasswordInput().setTransformationMethod(PasswordTransformationMethod.getInstance());
                    activity.getPasswordInput().setSelection(activity.getPasswordInput().getText().toString().length());
                }
                break;
            case 2000:
                // Same toggle as code 1000, applied to the confirm-password field and its own
                // flag.
                if (!activity.isRePasswordVisible()) {
                    // 비밀번호 표시 버튼 클릭
                    activity.setRePasswordVisible(true);
                    activity.getRePasswordEyeIcon().setBackgroundResource(R.drawable.eye_on);
                    activity.getRePasswordInput().setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    activity.getRePasswordInput().setSelection(activity.getRePasswordInput().getText().toString().length());
                } else {
                    // 비밀번호 숨김 버튼 클릭
                    activity.setRePasswordVisible(false);
                    activity.getRePasswordEyeIcon().setBackgroundResource(R.drawable.eye_off);
                    activity.getRePasswordInput().setTransformationMethod(PasswordTransformationMethod.getInstance());
                    activity.getRePasswordInput().setSelection(activity.getRePasswordInput().getText().toString().length());
                }
                break;
            default:
                break;
        }
    }
}
