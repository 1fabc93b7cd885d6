/*
 * Re-runs MemberLeaveActivity's form validation whenever the watched compound button changes
 * state. It ignores which button changed and its new value, so validation has to read the current
 * state from the activity.
 */
package app.setting.listener;

import android.widget.CompoundButton;

import com.galvetia.parecis.amore.obvora.activity.my.setting.MemberLeaveActivity;

public class MemberLeaveCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final MemberLeaveActivity activity;

    public MemberLeaveCheckListener(MemberLeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MemberLeaveActivity.runValidateForm(activity);
    }
}
