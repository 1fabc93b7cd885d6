/*
 * Enables the certification request button only while both the name and phone fields hold
 * non-blank text. The check runs again after every edit of a field it watches.
 */
package app.login.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.login.CertifiedActivity;

public class CertifiedInputWatcher implements TextWatcher {
    public final CertifiedActivity activity;

    public CertifiedInputWatcher(final CertifiedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(final Editable editable) {
        // Both values are trimmed, so a field of only spaces counts as empty. For example, name
        // "A" with phone "   " takes the else branch.
        if (activity.nameInput.getText().toString().trim().length() > 0 && activity.phoneInput.getText().toString().trim().length() > 0) {
            activity.certRequestButton.setEnabled(true);
            activity.certRequestButton.setBackgroundResource(R.color.color_ff555f);
        } else {
            activity.certRequestButton.setEnabled(false);
            activity.certRequestButton.setBackgroundResource(R.color.color_cccccc);
            // The phone number error is hidden only when the button gets disabled. While both
            // fields stay filled, an error shown elsewhere stays visible.
            activity.phoneNumberError.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
    }

    @Override
    public void onTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
    }
}
