/*
 * Phone-field watcher for the ID-find screen, run after every edit. It shows the phone delete
 * button while the field holds any text. It copies the activity's validateInputs result into the
 * find button, setting selected and clickable together.
 */
package app.login.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.login.IDFindActivity;

/**
 * Watches the phone field of the ID-find screen, mirroring the birthday watcher but toggling the
 * phone delete button.
 */
public class IdFindPhoneWatcher implements TextWatcher {
    /**
     * The phone delete button and find button are read from this activity on every edit, so they
     * must be assigned before the first one.
     */
    public final IDFindActivity activity;

    public IdFindPhoneWatcher(IDFindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

    @Override
    public void afterTextChanged(Editable editable) {
        // Length is taken from the whole text, so deleting the last character hides the button at
        // once.
        if (editable.toString().length() > 0) {
            activity.phoneDeleteButton.setVisibility(View.VISIBLE);
        } else {
            activity.phoneDeleteButton.setVisibility(View.GONE);
        }
        // The find button depends on the whole form, so a change here can enable or disable it.
        if (activity.validateInputs()) {
            activity.findButton.setSelected(true);
            activity.findButton.setClickable(true);
        } else {
            activity.findButton.setSelected(false);
            activity.findButton.setClickable(false);
        }
    }
}
