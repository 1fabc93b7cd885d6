package app.login.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.login.IDFindActivity;

/**
 * Toggles the name clear button and enables the find button only while the activity reports all
 * inputs as valid.
 */
public class IdFindInputWatcher implements TextWatcher {

    public final IDFindActivity activity;

    public IdFindInputWatcher(IDFindActivity activity) {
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
        if (s.toString().length() > 0) {
            IDFindActivity.getNameDeleteButton(activity).setVisibility(View.VISIBLE);
        }
        else {
            IDFindActivity.getNameDeleteButton(activity).setVisibility(View.GONE);
        }
        // The validity check covers every input, not just this field.
        if (IDFindActivity.isInputValid(activity)) {
            IDFindActivity.getFindButton(activity).setSelected(true);
            IDFindActivity.getFindButton(activity).setClickable(true);
        }
        else {
            IDFindActivity.getFindButton(activity).setSelected(false);
            IDFindActivity.getFindButton(activity).setClickable(false);
        }
    }
}
