/*
 * Refreshes the ID login screen after each edit of the password field. It toggles the password
 * clear view and sets the login button's colour and clickability.
 */
package app.login.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.login.IDLoginActivity;

// PW 입력 (TextWatcher)
public class LoginPasswordWatcher implements TextWatcher {
    public final IDLoginActivity activity;

    public LoginPasswordWatcher(IDLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

    @Override
    public void afterTextChanged(Editable editable) {
        // The length is read from passwordInput itself, not from the editable passed in.
        if (activity.passwordInput.getText().toString().length() > 0) {
            activity.passwordDeleteView.setVisibility(View.VISIBLE);
        } else {
            activity.passwordDeleteView.setVisibility(View.GONE);
        }
        // This check runs after the length check and overrides it: while the field lacks focus,
        // the clear view stays hidden even when text is present.
        if (!activity.passwordInput.isFocused()) {
            activity.passwordDeleteView.setVisibility(View.GONE);
        }
        // Uses the same isInputValid rule as the ID watcher, so the button's state does not depend
        // on which field was edited last.
        if (activity.isInputValid()) {
            activity.loginButton.setBackgroundResource(R.color.color_ff555f);
            activity.loginButton.setClickable(true);
        } else {
            activity.loginButton.setBackgroundResource(R.color.color_cccccc);
            activity.loginButton.setClickable(false);
        }
    }
}
