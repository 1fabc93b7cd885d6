/*
 * User ID watcher for the password-find screen. After each edit it shows the user ID delete button
 * only while the field has text. It then lets PasswordFindActivity.isFormValid judge the whole
 * form and applies the verdict to the cert request button. The other password-find watchers do the
 * same, so the button always reflects the latest edit.
 */
package app.login.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.login.PasswordFindActivity;

/**
 * Watches the user ID field: toggles its delete button and rechecks the whole form for the cert
 * request button.
 */
public class PasswordFindUserIdWatcher implements TextWatcher {
    public final PasswordFindActivity activity;

    public PasswordFindUserIdWatcher(PasswordFindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty input, for example after clearing the field, hides the delete button with GONE.
        if (s.toString().length() > 0) {
            PasswordFindActivity.getUserIdDeleteButton(activity).setVisibility(View.VISIBLE);
        } else {
            PasswordFindActivity.getUserIdDeleteButton(activity).setVisibility(View.GONE);
        }
        // Selected and clickable are set together so the button's look always matches whether it
        // works.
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
