package app.member.callbacks;

import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

import com.galvetia.parecis.amore.obvora.activity.my.profile.PasswordChangeActivity;

/**
 * Toggles between a generated password and manual entry.
 */
public class PasswordChangeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PasswordChangeActivity activity;


    public PasswordChangeCheckListener(PasswordChangeActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // While checked, both fields are locked so typing cannot overwrite the generated value
        // that the request fills in.
        if (isChecked) {
            PasswordChangeActivity.getNewPasswordInput(activity).setEnabled(false);
            PasswordChangeActivity.getRePasswordInput(activity).setEnabled(false);

            PasswordChangeActivity.runRequestGeneratedPassword(activity);

        } else {
            PasswordChangeActivity.getNewPasswordInput(activity).setEnabled(true);
            PasswordChangeActivity.getRePasswordInput(activity).setEnabled(true);

            PasswordChangeActivity.getNewPasswordInput(activity).setText("");
            PasswordChangeActivity.getRePasswordInput(activity).setText("");

            PasswordChangeActivity.getNewPasswordInput(activity).requestFocus();
            PasswordChangeActivity.getNewPasswordInput(activity).setSelection(0);
            PasswordChangeActivity.getNewPasswordInput(activity).setTransformationMethod(PasswordTransformationMethod.getInstance());
            PasswordChangeActivity.getRePasswordInput(activity).setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
