/*
 * Cancel action for a dialog owned by CardManageErrorCallback. Unlike CardDialogCloseListener, its
 * click neither opens another page nor finishes the activity.
 */
package app.counsellor.payment;

import android.view.View;

import app.dialog.AlertConfirmRedDialogFragment;

public class CardDialogNoopListener implements AlertConfirmRedDialogFragment.OnCancelListener {
    public final CardManageErrorCallback owner;

    public CardDialogNoopListener(CardManageErrorCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
    }
}
