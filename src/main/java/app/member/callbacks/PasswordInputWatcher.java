/*
 * After every edit, shows nowEyeButton only while activity.nowPasswordInput holds text, then
 * refreshes the save button. Unlike the watcher for the new password, it does not call
 * updateErrorVisibility.
 */
package app.member.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.my.profile.PasswordChangeActivity;

public class PasswordInputWatcher implements TextWatcher {
    private final PasswordChangeActivity activity;

    public PasswordInputWatcher(PasswordChangeActivity activity) {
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
        if (activity.nowPasswordInput.getText().toString().length() > 0) {
            activity.nowEyeButton.setVisibility(View.VISIBLE);
        } else {
            // GONE takes the button out of the layout rather than only hiding it.
            activity.nowEyeButton.setVisibility(View.GONE);
        }
        activity.updateSaveButton();
    }
}
