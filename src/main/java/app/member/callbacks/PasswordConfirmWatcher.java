/*
 * After every edit, shows newEyeButton only while activity.newPasswordInput holds text, then asks
 * the activity to refresh its error display and its save button. It reads the field from the
 * activity rather than from the Editable it is given.
 */
package app.member.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.my.profile.PasswordChangeActivity;

public class PasswordConfirmWatcher implements TextWatcher {
    private final PasswordChangeActivity activity;

    public PasswordConfirmWatcher(PasswordChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Any length above zero counts, so a single space is enough to show the button.
        if (activity.newPasswordInput.getText().toString().length() > 0) {
            activity.newEyeButton.setVisibility(View.VISIBLE);
        } else {
            activity.newEyeButton.setVisibility(View.GONE);
        }
        // Both refreshes run on every edit, including an edit that empties the field.
        activity.updateErrorVisibility();
        activity.updateSaveButton();
    }
}
