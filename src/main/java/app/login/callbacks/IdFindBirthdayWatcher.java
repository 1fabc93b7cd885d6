/*
 * Text watcher for the birthday field of the ID-find screen that acts only after each edit. It
 * reads and writes the activity's public views directly. It then asks the activity's
 * validateInputs to judge the whole form and turns the find button on or off. The name and phone
 * watchers do the same, so the latest edit in any field sets the button.
 */
package app.login.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.login.IDFindActivity;

/**
 * Watches the birthday field of the ID-find screen: toggles its delete button and re-evaluates
 * whether the find button may be used.
 */
public class IdFindBirthdayWatcher implements TextWatcher {
    /**
     * Kept for the watcher's lifetime. Its delete and find buttons must already be assigned when
     * the first edit arrives.
     */
    public final IDFindActivity activity;

    public IdFindBirthdayWatcher(IDFindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

    @Override
    public void afterTextChanged(Editable editable) {
        // Empty text hides the delete button with GONE, so it takes no layout space.
        if (editable.toString().length() > 0) {
            activity.birthdayDeleteButton.setVisibility(View.VISIBLE);
        } else {
            activity.birthdayDeleteButton.setVisibility(View.GONE);
        }
        // Validity covers the whole form, not just this field, so every watcher on the screen
        // repeats this check.
        if (activity.validateInputs()) {
            // Selected state drives the button's look; clickable is set alongside it so the look
            // and the behaviour never disagree.
            activity.findButton.setSelected(true);
            activity.findButton.setClickable(true);
        } else {
            activity.findButton.setSelected(false);
            activity.findButton.setClickable(false);
        }
    }
}
