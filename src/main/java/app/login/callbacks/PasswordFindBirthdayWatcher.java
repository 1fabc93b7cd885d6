/*
 * Birthday-field watcher for the password-find screen. Views and the validity check are reached
 * through static accessors on PasswordFindActivity, with the activity passed in, not through
 * fields. After each edit it shows or hides the birthday delete button. It then sets the cert
 * request button's selected and clickable flags from isFormValid, the same check the name, phone
 * and user ID watchers run.
 */
package app.login.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.login.PasswordFindActivity;

/**
 * Watches the birthday field: toggles its delete button and rechecks the whole form for the cert
 * request button.
 */
public class PasswordFindBirthdayWatcher implements TextWatcher {
    public final PasswordFindActivity activity;

    public PasswordFindBirthdayWatcher(PasswordFindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text gives GONE, so the delete button takes no space.
        if (s.toString().length() > 0) {
            PasswordFindActivity.getBirthdayDeleteButton(activity).setVisibility(View.VISIBLE);
        } else {
            PasswordFindActivity.getBirthdayDeleteButton(activity).setVisibility(View.GONE);
        }
        // Same check as the other fields, so the button follows the state of the whole form.
        if (PasswordFindActivity.isFormValid(activity)) {
            PasswordFindActivity.getCertRequestButton(activity).setSelected(true);
            PasswordFindActivity.getCertRequestButton(activity).setClickable(true);
        } else {
            PasswordFindActivity.getCertRequestButton(activity).setSelected(false);
            PasswordFindActivity.getCertRequestButton(activity).setClickable(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
