/*
 * Watches the certification-number input on the phone-login screen. It shows the delete button
 * while the watched field has text. Once the field holds at least 6 characters, it colours the
 * login button active and makes the activity its click handler.
 */
package app.login.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.login.PhoneNumberLoginActivity;

public class PhonePasswordWatcher implements TextWatcher {

    public final PhoneNumberLoginActivity activity;

    public PhonePasswordWatcher(PhoneNumberLoginActivity activity) {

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
        if (s.toString().length() > 0) {
            PhoneNumberLoginActivity.getCertNumberDeleteButton(activity).setVisibility(View.VISIBLE);
        } else {
            PhoneNumberLoginActivity.getCertNumberDeleteButton(activity).setVisibility(View.GONE);
        }

        // Reads the certification field directly rather than s, with no trimming. 12345 keeps the
        // button grey, and 123456 activates it.
        if (PhoneNumberLoginActivity.getCertNumberEdit(activity).getText().toString().length() >= 6) {
            PhoneNumberLoginActivity.getLoginButton(activity).setBackgroundResource(R.color.color_ff555f);
            PhoneNumberLoginActivity.getLoginButton(activity).setOnClickListener(activity);
        } else {
            PhoneNumberLoginActivity.getLoginButton(activity).setBackgroundResource(R.color.color_cccccc);
            // With no listener attached, taps on the grey button do nothing.
            PhoneNumberLoginActivity.getLoginButton(activity).setOnClickListener(null);
        }
    }
}
