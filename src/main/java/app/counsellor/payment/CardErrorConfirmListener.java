/*
 * Handles the confirm button of the code-specific card registration error dialog: it calls
 * AppUtils.openMyPage with the key FCUS006 on the owner's activity, then finishes that activity so
 * the user leaves the registration screen.
 */
package app.counsellor.payment;

import android.view.View;

import app.dialog.AlertConfirmRedDialogFragment;
import app.util.AppUtils;

public class CardErrorConfirmListener implements AlertConfirmRedDialogFragment.OnConfirmListener {
    public final CardRegisterCallback owner;

    public CardErrorConfirmListener(CardRegisterCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View btn) {
        AppUtils.openMyPage(owner.activity, "FCUS006");
        owner.activity.finish();
    }
}
