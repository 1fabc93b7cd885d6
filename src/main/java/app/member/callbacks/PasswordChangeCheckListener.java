/*
 * Switches the password-change screen between a generated password and manual entry. The switch
 * follows the state of a compound button.
 */
package app.member.callbacks;

import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

import com.galvetia.parecis.amore.obvora.activity.my.profile.PasswordChangeActivity;

public class PasswordChangeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PasswordChangeActivity activity;


    public PasswordChangeCheckListener(PasswordChangeActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // When checked, both password fields are disabled and the activity is asked to request a
        // generated password.
        if (isChecked) {
            activity.newPasswordInput.setEnabled(false);
            activity.rePasswordInput.setEnabled(false);

            activity.requestGeneratedPassword();

        } else {
            // When unchecked, both fields are enabled again and cleared so that no generated value
            // remains. Focus returns to the new-password field with the cursor at 0, and both
            // fields go back to masking their input.
            activity.newPasswordInput.setEnabled(true);
            activity.rePasswordInput.setEnabled(true);

            activity.newPasswordInput.setText("");
            activity.rePasswordInput.setText("");

            activity.newPasswordInput.requestFocus();
            activity.newPasswordInput.setSelection(0);
            activity.newPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            activity.rePasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
