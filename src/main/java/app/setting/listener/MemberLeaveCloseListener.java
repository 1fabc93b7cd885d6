/*
 * Confirm action for an AlertConfirmRedDialogFragment shown by MemberLeaveActivity. Pressing it
 * finishes the activity without submitting anything, and the clicked view is ignored.
 */
package app.setting.listener;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.my.setting.MemberLeaveActivity;

import app.dialog.AlertConfirmRedDialogFragment;

public class MemberLeaveCloseListener implements AlertConfirmRedDialogFragment.OnConfirmListener {
    private final MemberLeaveActivity activity;

    public MemberLeaveCloseListener(MemberLeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
