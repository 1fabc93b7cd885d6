/*
 * Watches a phone-login field and shows the phone-number delete button while it has text. It then
 * re-evaluates the certification-request button as PhoneIdClearWatcher does: enabled when name and
 * phone are both non-blank and the number validates, disabled otherwise.
 */
package app.login.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.login.PhoneNumberLoginActivity;

public class PhonePasswordClearWatcher implements TextWatcher {

    public final PhoneNumberLoginActivity activity;

    public PhonePasswordClearWatcher(
        PhoneNumberLoginActivity activity
    ) {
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
            PhoneNumberLoginActivity.getPhoneNumberDeleteButton(activity).setVisibility(View.VISIBLE);
        } else {
            PhoneNumberLoginActivity.getPhoneNumberDeleteButton(activity).setVisibility(View.GONE);
        }
        // Duplicates the condition in PhoneIdClearWatcher. Both must change together, or the
        // button state will depend on which field was edited last.
        if (PhoneNumberLoginActivity.getNameEdit(activity).getText().toString().trim().length() > 0 && PhoneNumberLoginActivity.getPhoneNumberEdit(activity).getText().toString().trim().length() > 0 && PhoneNumberLoginActivity.invokeValidatePhoneNumber(activity)) {
            PhoneNumberLoginActivity.getCertRequestButton(activity).setSelected(true);
            PhoneNumberLoginActivity.getCertRequestButton(activity).setClickable(true);
        } else {
            PhoneNumberLoginActivity.getCertRequestButton(activity).setSelected(false);
            PhoneNumberLoginActivity.getCertRequestButton(activity).setClickable(false);

            // Hiding the error text on each failed check also clears an earlier phone-number error
            // while the user is still typing.
            PhoneNumberLoginActivity.getPhoneNumberErrorText(activity).setVisibility(View.GONE);
        }
    }
}
