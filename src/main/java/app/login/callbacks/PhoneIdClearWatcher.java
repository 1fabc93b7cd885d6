/*
 * Watches a phone-login field and shows the name delete button while the field holds any text. The
 * certification-request button is enabled only when the name and phone fields both have non-blank
 * text and the phone number passes validation.
 */
package app.login.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.login.PhoneNumberLoginActivity;

public class PhoneIdClearWatcher implements TextWatcher {

    public final PhoneNumberLoginActivity activity;

    public PhoneIdClearWatcher(PhoneNumberLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // no operation
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // no operation
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This check uses the untrimmed length while the button check trims, so a field of only
        // spaces shows the delete button but leaves certification request disabled.
        if (s.toString().length() > 0) {
            PhoneNumberLoginActivity.getNameDeleteButton(activity).setVisibility(View.VISIBLE);
        }
        else {


                PhoneNumberLoginActivity.getNameDeleteButton(activity).setVisibility(View.GONE);

        }
        // The && chain short-circuits, so invokeValidatePhoneNumber runs only when both fields are
        // non-blank.
        if (PhoneNumberLoginActivity.getNameEdit(activity).getText().toString().trim().length() > 0 && PhoneNumberLoginActivity.getPhoneNumberEdit(activity).getText().toString().trim().length() > 0 && PhoneNumberLoginActivity.invokeValidatePhoneNumber(activity)
        ) {
            PhoneNumberLoginActivity.getCertRequestButton(activity).setSelected(true);
            PhoneNumberLoginActivity.getCertRequestButton(activity).setClickable(true);
        }
        else {
            PhoneNumberLoginActivity.getCertRequestButton(activity).setSelected(false);
            PhoneNumberLoginActivity.getCertRequestButton(activity).setClickable(false);

            // Every failed check also hides the phone-number error text.
            PhoneNumberLoginActivity.getPhoneNumberErrorText(activity).setVisibility(View.GONE);
        }
    }
}
