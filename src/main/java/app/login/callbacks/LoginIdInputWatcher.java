/*
 * Refreshes the ID login screen after each edit of the ID field. The ID clear view shows only
 * while the field has text, and the login button's colour and clickability follow the activity's
 * isInputValid.
 */
package app.login.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.login.IDLoginActivity;

// ID 입력 (TextWatcher)
public class LoginIdInputWatcher implements TextWatcher {
    public final IDLoginActivity activity;

    public LoginIdInputWatcher(IDLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.toString().length() > 0) {
            activity.idDeleteView.setVisibility(View.VISIBLE);
        } else {
            activity.idDeleteView.setVisibility(View.GONE);
        }
        // Validity comes from isInputValid on the activity, not from this field's length. This
        // watcher and the password watcher therefore apply the same rule to the button, whichever
        // field changed.
        if (activity.isInputValid()) {
            activity.loginButton.setBackgroundResource(R.color.color_ff555f);
            activity.loginButton.setClickable(true);
        } else {
            activity.loginButton.setBackgroundResource(R.color.color_cccccc);
            activity.loginButton.setClickable(false);
        }
    }
}
