/*
 * Sends the secession request through MemberLeaveActivity.runRequestSecession when the dialog's
 * button is clicked. The listener is registered in the dialog's OnCancelListener slot, so the
 * button wired to that slot is the one that submits.
 */
package app.setting.listener;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.my.setting.MemberLeaveActivity;

import app.dialog.AlertConfirmRedDialogFragment;

public class MemberLeaveSubmitListener implements AlertConfirmRedDialogFragment.OnCancelListener {
    private final MemberLeaveActivity activity;

    public MemberLeaveSubmitListener(MemberLeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MemberLeaveActivity.runRequestSecession(activity);
    }
}
