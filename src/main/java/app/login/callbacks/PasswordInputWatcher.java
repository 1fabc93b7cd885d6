/*
 * Re-validates the new password field after each edit. It toggles the field's clear button, shows
 * a format error when the text fails the shared password rule, and then asks the activity to
 * refresh its login button. It does not compare the two fields, so editing this one leaves any
 * mismatch error as it was.
 */
package app.login.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.login.PasswordFindSuccessActivity;

import app.util.AppUtils;

public class PasswordInputWatcher implements TextWatcher {
    public final PasswordFindSuccessActivity activity;

    public PasswordInputWatcher(final PasswordFindSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(final Editable editable) {
        if (PasswordFindSuccessActivity.getPasswordNew(activity).getText().toString().length() > 0) {
            PasswordFindSuccessActivity.getPasswordNewDelete(activity).setVisibility(View.VISIBLE);
        } else {
            PasswordFindSuccessActivity.getPasswordNewDelete(activity).setVisibility(View.GONE);
        }
        // Checked after the length test, so losing focus hides the clear button even if text
        // remains.
        if (!PasswordFindSuccessActivity.getPasswordNew(activity).isFocused()) {
            PasswordFindSuccessActivity.getPasswordNewDelete(activity).setVisibility(View.GONE);
        }
        // The format rule is checked only from eight characters on. Shorter text hides the error,
        // so a seven-character entry never shows it while typing.
        if (PasswordFindSuccessActivity.getPasswordNew(activity).getText().toString().length() >= 8) {
            if (AppUtils.isValidPassword(PasswordFindSuccessActivity.getPasswordNew(activity).getText().toString())) {
                PasswordFindSuccessActivity.getPasswordNewError(activity).setVisibility(View.GONE);
            } else {
                PasswordFindSuccessActivity.getPasswordNewError(activity).setVisibility(View.VISIBLE);
            }
        } else {
            PasswordFindSuccessActivity.getPasswordNewError(activity).setVisibility(View.GONE);
        }
        PasswordFindSuccessActivity.refreshLoginButton(activity);
    }

    @Override
    public void beforeTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
    }

    @Override
    public void onTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
    }
}
