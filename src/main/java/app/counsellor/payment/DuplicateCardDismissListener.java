/*
 * Button handler for the generic card registration failure dialog that
 * DuplicateCardRegisterCallback shows; its empty body runs no code on the click.
 */
package app.counsellor.payment;

import android.view.View;

import app.dialog2.AlertDialogRedBtnFragment;

public class DuplicateCardDismissListener implements AlertDialogRedBtnFragment.RedBtnConfirmListener {
    public final DuplicateCardRegisterCallback owner;

    public DuplicateCardDismissListener(DuplicateCardRegisterCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
