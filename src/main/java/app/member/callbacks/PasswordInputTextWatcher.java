/*
 * Enables or disables the OK button of the password-input screen after each edit, and shows or
 * hides the eye button. Both depend on whether the password field holds any text.
 */
package app.member.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.my.profile.PasswordInputActivity;

public class PasswordInputTextWatcher implements TextWatcher {
    public final PasswordInputActivity activity;


    public PasswordInputTextWatcher(PasswordInputActivity activity) {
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

        // Any text at all enables the button. For example, "a" makes it pressed and clickable with
        // color_ff555f and shows the eye button, while an empty field reverses all four.
        if (activity.passwordInput.getText().toString().length() > 0) {
            activity.okButton.setPressed(true);
            activity.okButton.setClickable(true);
            activity.eyeButton.setVisibility(View.VISIBLE);
            // The colour is resolved through activity.getColor, which needs Android API 23 or
            // newer.
            activity.okButton.setBackgroundColor(activity.getColor(R.color.color_ff555f));
        } else {
            activity.okButton.setPressed(false);
            activity.okButton.setClickable(false);
            activity.eyeButton.setVisibility(View.GONE);
            activity.okButton.setBackgroundColor(activity.getColor(R.color.color_cccccc));
        }

    }
}
