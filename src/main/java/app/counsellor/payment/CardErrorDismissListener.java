/*
 * Red-button handler for the generic card registration failure dialog that CardRegisterCallback
 * shows; its empty body runs no code on the click.
 */
package app.counsellor.payment;

import android.view.View;

import app.dialog2.AlertDialogRedBtnFragment;

public class CardErrorDismissListener implements AlertDialogRedBtnFragment.RedBtnConfirmListener {
    public final CardRegisterCallback owner;

    public CardErrorDismissListener(CardRegisterCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
