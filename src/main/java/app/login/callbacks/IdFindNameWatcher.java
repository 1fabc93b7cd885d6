/*
 * Name-field counterpart of the other ID-find watchers. After each edit it shows the name clear
 * button only for non-empty text, then sets the find button's selected and clickable flags from
 * the activity's validateInputs.
 */
package app.login.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.login.IDFindActivity;

/**
 * Toggles the name clear button and enables the find button only while the activity reports all
 * inputs as valid.
 */
public class IdFindNameWatcher implements TextWatcher {

    public final IDFindActivity activity;

    public IdFindNameWatcher(IDFindActivity activity) {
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
        // Any non-empty text, even a single space, counts as content. GONE on empty leaves no gap
        // in the layout.
        if (s.toString().length() > 0) {
            activity.nameDeleteButton.setVisibility(View.VISIBLE);
        }
        else {
            activity.nameDeleteButton.setVisibility(View.GONE);
        }
        // The validity check covers every input, not just this field.
        if (activity.validateInputs()) {
            activity.findButton.setSelected(true);
            activity.findButton.setClickable(true);
        }
        else {
            activity.findButton.setSelected(false);
            activity.findButton.setClickable(false);
        }
    }
}
