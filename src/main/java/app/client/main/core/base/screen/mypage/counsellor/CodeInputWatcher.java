/*
 * After every edit, the code field's text is trimmed and the confirm button's enabled state is
 * recomputed, so surrounding spaces never count toward the minimum. For example, " 12345 " trims
 * to 5 characters and leaves the button disabled.
 */
package app.client.main.core.base.screen.mypage.counsellor;

import android.text.Editable;
import android.text.TextWatcher;

import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentVerifyCertActivity;

/**
 * Enables the confirm button of the counsellor payment verification once the received code has
 * at least 6 characters.
 */
public class CodeInputWatcher implements TextWatcher {
    /**
     * Each callback reaches the button through this activity's binding, so the binding must be set
     * before the first text change.
     */
    public final CounsellorPaymentVerifyCertActivity activity;

    public CodeInputWatcher(CounsellorPaymentVerifyCertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.binding.certTitle.setEnabled(s.toString().trim().length() >= 6);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
