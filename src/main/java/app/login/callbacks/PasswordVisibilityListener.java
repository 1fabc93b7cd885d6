/*
 * Toggles between generated and manual password entry. Checking the switch locks both password
 * fields and asks the activity to generate a password. Unchecking unlocks them, empties them and
 * returns the screen to manual typing.
 */
package app.login.callbacks;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.login.PasswordFindSuccessActivity;

public class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final PasswordFindSuccessActivity activity;

    public PasswordVisibilityListener(final PasswordFindSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
        if (b) {
            // Lock the inputs while a password is generated for the user
            PasswordFindSuccessActivity.getPasswordNew(activity).setEnabled(false);
            PasswordFindSuccessActivity.getPasswordReNew(activity).setEnabled(false);
            PasswordFindSuccessActivity.generatePassword(activity);
        } else {
            PasswordFindSuccessActivity.getPasswordNew(activity).setEnabled(true);
            PasswordFindSuccessActivity.getPasswordReNew(activity).setEnabled(true);
            PasswordFindSuccessActivity.getPasswordNew(activity).setText("");
            PasswordFindSuccessActivity.getPasswordReNew(activity).setText("");
            PasswordFindSuccessActivity.getPasswordNew(activity).requestFocus();
            PasswordFindSuccessActivity.getPasswordNew(activity).setSelection(0);
            activity.findViewById(R.id.password_auto_text).setVisibility(View.GONE);
            // Masking is set again on both fields, so typed characters are hidden whatever
            // transformation the generated path left in place.
            PasswordFindSuccessActivity.getPasswordNew(activity).setTransformationMethod(PasswordTransformationMethod.getInstance());
            PasswordFindSuccessActivity.getPasswordReNew(activity).setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
