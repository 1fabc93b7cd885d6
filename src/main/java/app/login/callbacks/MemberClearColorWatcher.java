/*
 * Text watcher for the member clear form. After each edit it shows or hides the delete button
 * beside the phone field and switches the submit button between an active color and a gray,
 * non-clickable state. It reads both fields and the activity's phone check through static
 * accessors, so the enable state reflects the whole form whichever field changed.
 */
package app.login.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.login.MemberClearActivity;

public class MemberClearColorWatcher implements TextWatcher {

    public final MemberClearActivity activity;

    public MemberClearColorWatcher(MemberClearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Uses the untrimmed length, so a field holding only spaces still shows the delete button,
        // while the enable check below trims.
        if (s.toString().length() > 0) {
            MemberClearActivity.getPhoneNumberDeleteButton(activity).setVisibility(View.VISIBLE);
        } else {
            MemberClearActivity.getPhoneNumberDeleteButton(activity).setVisibility(View.GONE);
        }
        // All three conditions must hold: trimmed name not empty, trimmed phone not empty, and the
        // activity's phone-number check passing. A name of two spaces keeps the button gray.
        if (MemberClearActivity.getNameEditText(activity).getText().toString().trim().length() > 0
                && MemberClearActivity.getPhoneNumberEditText(activity).getText().toString().trim().length() > 0
                && MemberClearActivity.isActivityPhoneNumberValid(activity)) {
            MemberClearActivity.getMemberClearButton(activity).setBackgroundResource(R.color.color_ff555f);
            MemberClearActivity.getMemberClearButton(activity).setClickable(true);
        } else {
            MemberClearActivity.getMemberClearButton(activity).setBackgroundResource(R.color.color_cccccc);
            MemberClearActivity.getMemberClearButton(activity).setClickable(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
