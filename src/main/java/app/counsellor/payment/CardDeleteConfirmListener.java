/*
 * Confirm action of the card deletion dialog. CardManageDeleteClickListener passes itself in as
 * owner, and a confirm click runs invokeDeleteCard on that owner's manage activity.
 */
package app.counsellor.payment;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentCardManageActivity;

import app.dialog.AlertConfirmRedDialogFragment;

public class CardDeleteConfirmListener implements AlertConfirmRedDialogFragment.OnConfirmListener {
    public final CardManageDeleteClickListener owner;

    public CardDeleteConfirmListener(CardManageDeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        CounsellorPaymentCardManageActivity.invokeDeleteCard(owner.activity);
    }
}
