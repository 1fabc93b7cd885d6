/*
 * Confirm action of a dialog owned by CardManageErrorCallback. It calls AppUtils.openMyPage with
 * the code FCUS006, then finishes the owner's activity.
 */
package app.counsellor.payment;

import android.view.View;

import app.dialog.AlertConfirmRedDialogFragment;
import app.util.AppUtils;

public class CardDialogCloseListener implements AlertConfirmRedDialogFragment.OnConfirmListener {
    public final CardManageErrorCallback owner;

    public CardDialogCloseListener(CardManageErrorCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        AppUtils.openMyPage(owner.activity, "FCUS006");
        owner.activity.finish();
    }
}
