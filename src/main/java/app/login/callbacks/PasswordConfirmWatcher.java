/*
 * Re-validates the password confirmation field after each edit. It toggles that field's clear
 * button, shows a mismatch error, and finally asks the activity to refresh its login button. All
 * views come through the activity's static getters. The mismatch check compares against the
 * new-password field as it stands at that moment.
 */
package app.login.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.login.PasswordFindSuccessActivity;

public class PasswordConfirmWatcher implements TextWatcher {
    public final PasswordFindSuccessActivity activity;

    public PasswordConfirmWatcher(final PasswordFindSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(final Editable editable) {
        if (PasswordFindSuccessActivity.getPasswordReNew(activity).getText().toString().length() > 0) {
            PasswordFindSuccessActivity.getPasswordReNewDelete(activity).setVisibility(View.VISIBLE);
        } else {
            PasswordFindSuccessActivity.getPasswordReNewDelete(activity).setVisibility(View.GONE);
        }
        // Runs after the length check, so an unfocused field always hides the clear button, even
        // when it holds text.
        if (!PasswordFindSuccessActivity.getPasswordReNew(activity).isFocused()) {
            PasswordFindSuccessActivity.getPasswordReNewDelete(activity).setVisibility(View.GONE);
        }
        // A mismatch is reported only from eight characters on. For example, with new "abcd1234",
        // a confirm of "abcd123" hides the error, "abcd1235" shows it, and "abcd1234" hides it.
        if (PasswordFindSuccessActivity.getPasswordReNew(activity).getText().toString().length() >= 8) {
            if (PasswordFindSuccessActivity.getPasswordNew(activity).getText().toString().equals(PasswordFindSuccessActivity.getPasswordReNew(activity).getText().toString())) {
                PasswordFindSuccessActivity.getPasswordReNewError(activity).setVisibility(View.GONE);
            } else {
                PasswordFindSuccessActivity.getPasswordReNewError(activity).setVisibility(View.VISIBLE);
            }
        } else {
            PasswordFindSuccessActivity.getPasswordReNewError(activity).setVisibility(View.GONE);
        }
        // Called on every edit, whichever branches ran above.
        PasswordFindSuccessActivity.refreshLoginButton(activity);
    }

    @Override
    public void beforeTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
    }

    @Override
    public void onTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
    }
}
