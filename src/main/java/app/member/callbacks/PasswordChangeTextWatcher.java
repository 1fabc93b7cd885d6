/*
 * Runs after each edit on the password-change screen. It toggles the re-enter eye button and then
 * asks the activity to refresh the error views and the save button.
 */
package app.member.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.my.profile.PasswordChangeActivity;

public class PasswordChangeTextWatcher implements TextWatcher {
    public final PasswordChangeActivity activity;


    public PasswordChangeTextWatcher(PasswordChangeActivity activity) {
        this.activity = activity;

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Always reads the re-enter field, whichever field this watcher is attached to. Empty
        // hides the eye button, and one character or more shows it.
        if (activity.rePasswordInput.getText().toString().length() > 0) {
            activity.reEyeButton.setVisibility(View.VISIBLE);
        } else {
            activity.reEyeButton.setVisibility(View.GONE);
        }

        // Error visibility is updated before the save button, in this order, after every edit.
        activity.updateErrorVisibility();
        activity.updateSaveButton();
    }
}
