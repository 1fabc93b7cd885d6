/*
 * Text watcher for the member clear form. After each edit it shows or hides the delete button
 * beside the name field and sets the submit button's background and clickability. It uses the same
 * three-part check as the color watcher but sets drawable backgrounds instead of plain colors.
 * Because both fields are read through the activity, the result is the same whichever field
 * triggered it.
 */
package app.login.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.login.MemberClearActivity;

public class MemberClearDrawableWatcher implements TextWatcher {

    public final MemberClearActivity activity;

    public MemberClearDrawableWatcher(MemberClearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Raw length decides the delete button, so spaces alone still show it.
        if (s.toString().length() > 0) {
            MemberClearActivity.getNameDeleteButton(activity).setVisibility(View.VISIBLE);
        } else {
            MemberClearActivity.getNameDeleteButton(activity).setVisibility(View.GONE);
        }
        // The button becomes clickable only when both trimmed fields are non-empty and the
        // activity's phone check passes. For example, a valid phone number with an empty name
        // stays gray and unclickable.
        if (MemberClearActivity.getNameEditText(activity).getText().toString().trim().length() > 0
                && MemberClearActivity.getPhoneNumberEditText(activity).getText().toString().trim().length() > 0
                && MemberClearActivity.isActivityPhoneNumberValid(activity)) {
            MemberClearActivity.getMemberClearButton(activity).setBackgroundResource(R.drawable.bg_radius_4_ff555f);
            MemberClearActivity.getMemberClearButton(activity).setClickable(true);
        } else {
            MemberClearActivity.getMemberClearButton(activity).setBackgroundResource(R.drawable.bg_radius_4_cccccc);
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
