/*
 * Sends every finished text edit to MemberLeaveActivity's form check and ignores the before and
 * during phases.
 */
package app.setting.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.galvetia.parecis.amore.obvora.activity.my.setting.MemberLeaveActivity;

/**
 * Shared by the password and comment fields: any edit re-runs the withdrawal form check, so the
 * leave button follows what is typed.
 */
public class LeaveTextWatcher implements TextWatcher {
    private final MemberLeaveActivity activity;

    public LeaveTextWatcher(MemberLeaveActivity activity) {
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
        // Runs after every change, including deletions and setText calls. It passes the held
        // activity and never the edited text, so the check re-reads the fields itself.
        MemberLeaveActivity.runValidateForm(activity);
    }
}
