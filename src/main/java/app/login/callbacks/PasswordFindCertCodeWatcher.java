/*
 * Watches the certification code field on the password-find screen. It toggles the field's delete
 * button and arms the find-password button once enough characters are typed. The button is armed
 * by attaching the activity as its click listener and disarmed by removing it, so the gray button
 * does nothing when tapped.
 */
package app.login.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.login.PasswordFindActivity;

public class PasswordFindCertCodeWatcher implements TextWatcher {

    public final PasswordFindActivity activity;

    public PasswordFindCertCodeWatcher(PasswordFindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().length() > 0) {
            PasswordFindActivity.getCertNumberDeleteButton(activity).setVisibility(View.VISIBLE);
        } else {
            PasswordFindActivity.getCertNumberDeleteButton(activity).setVisibility(View.GONE);
        }
        // Six or more characters arm the button: "12345" leaves it gray and "123456" turns it on.
        // The length is read from the field itself rather than from s.
        if (PasswordFindActivity.getCertNumberField(activity).getText().toString().length() >= 6) {
            PasswordFindActivity.getFindPasswordButton(activity).setBackgroundResource(R.color.color_ff555f);
            PasswordFindActivity.getFindPasswordButton(activity).setOnClickListener(activity);
        } else {
            PasswordFindActivity.getFindPasswordButton(activity).setBackgroundResource(R.color.color_cccccc);
            PasswordFindActivity.getFindPasswordButton(activity).setOnClickListener(null);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
