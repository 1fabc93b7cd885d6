/*
 * After each edit, reads the activity's certification-number field and enables the next button
 * once the field holds at least six characters.
 */
package app.member.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import com.galvetia.parecis.amore.obvora.activity.my.profile.MyMemberCertActivity;

public class CertCodeLengthWatcher implements TextWatcher {
    public final MyMemberCertActivity activity;


    public CertCodeLengthWatcher(MyMemberCertActivity activity) {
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
        // Reads the activity's field, not the Editable passed in. For example, "12345" (5
        // characters) leaves the button unpressed and unclickable, while "123456" (6 characters)
        // sets both pressed and clickable.
        if (activity.certNumberInput.getText().toString().length() >= 6) {
            activity.nextButton.setPressed(true);
            activity.nextButton.setClickable(true);
        } else {
            activity.nextButton.setPressed(false);
            activity.nextButton.setClickable(false);
        }
    }
}
