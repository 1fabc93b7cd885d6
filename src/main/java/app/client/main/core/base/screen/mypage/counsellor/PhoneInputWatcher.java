/*
 * After each edit of the phone field, the SMS button's enabled state is set from scratch, so the
 * button also turns off again when the field is cleared. Only afterTextChanged does any work.
 */
package app.client.main.core.base.screen.mypage.counsellor;

import android.text.Editable;
import android.text.TextWatcher;

import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentVerifyCertActivity;

/**
 * Enables the SMS request button of the counsellor payment verification only while the phone
 * number field holds non-blank text.
 */
public class PhoneInputWatcher implements TextWatcher {
    public final CounsellorPaymentVerifyCertActivity activity;

    public PhoneInputWatcher(CounsellorPaymentVerifyCertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is trimmed first, so a field holding only spaces counts as empty.
        activity.binding.certSubmitText.setEnabled(s.toString().trim().length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
