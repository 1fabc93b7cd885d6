/*
 * Confirm handler for the code-specific dialog of DuplicateCardRegisterCallback: it calls
 * AppUtils.openMyPage with the key FCUS006 on the owner's activity, then finishes that activity so
 * registration ends.
 */
package app.counsellor.payment;

import android.view.View;

import app.dialog.AlertConfirmRedDialogFragment;
import app.util.AppUtils;

public class DuplicateCardConfirmListener implements AlertConfirmRedDialogFragment.OnConfirmListener {
    public final DuplicateCardRegisterCallback owner;

    public DuplicateCardConfirmListener(DuplicateCardRegisterCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AppUtils.openMyPage(owner.activity, "FCUS006");
        owner.activity.finish();
    }
}
