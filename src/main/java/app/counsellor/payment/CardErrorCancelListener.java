/*
 * Holds the cancel button handler for the dialog that CardRegisterCallback shows on code
 * BQR_OSTD_0003; clicking it runs no code of its own.
 */
package app.counsellor.payment;

import android.view.View;

import app.dialog.AlertConfirmRedDialogFragment;

public class CardErrorCancelListener implements AlertConfirmRedDialogFragment.OnCancelListener {
    public final CardRegisterCallback owner;

    public CardErrorCancelListener(CardRegisterCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View btn) {
    }
}
