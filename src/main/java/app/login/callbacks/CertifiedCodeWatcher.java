/*
 * Enables the login button once the certification code field holds at least six characters, and
 * disables it otherwise. It swaps the button's background between two colour resources to match.
 */
package app.login.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.login.CertifiedActivity;

public class CertifiedCodeWatcher implements TextWatcher {
    public final CertifiedActivity activity;

    public CertifiedCodeWatcher(final CertifiedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(final Editable s) {
        // Reads the activity's code field rather than the Editable argument. A length of 5 leaves
        // the button disabled, and 6 or more enables it, with no check on which characters were
        // typed.
        if (activity.certNumberInput.getText().toString().length() >= 6) {
            activity.loginButton.setEnabled(true);
            activity.loginButton.setBackgroundResource(R.color.color_ff555f);
        } else {
            activity.loginButton.setEnabled(false);
            activity.loginButton.setBackgroundResource(R.color.color_cccccc);
        }
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

    }
}
