/*
 * Cancel button handler for the dialog that DuplicateCardRegisterCallback shows on code
 * BQR_OSTD_0003; clicking it runs no code of its own.
 */
package app.counsellor.payment;

import android.view.View;

import app.dialog.AlertConfirmRedDialogFragment;

public class DuplicateCardCancelListener implements AlertConfirmRedDialogFragment.OnCancelListener {
    public final DuplicateCardRegisterCallback owner;

    public DuplicateCardCancelListener(DuplicateCardRegisterCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
