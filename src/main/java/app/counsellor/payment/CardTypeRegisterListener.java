/*
 * Confirm action of a dialog on the payment card screen. It opens
 * CounsellorPaymentCardRegisterActivity for a result under request code 9017 with type M.
 */
package app.counsellor.payment;

import android.content.Intent;

import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentCardActivity;
import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentCardRegisterActivity;

import app.dialog.AlertConfirmRedDialogFragment;

public class CardTypeRegisterListener implements AlertConfirmRedDialogFragment.OnConfirmListener {

    public final CounsellorPaymentCardActivity activity;

    public CardTypeRegisterListener(CounsellorPaymentCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        Intent intent = new Intent(activity, CounsellorPaymentCardRegisterActivity.class);
        // This sends M rather than the N sent by CardRegisterClickListener; both results return
        // under 9017.
        intent.putExtra("type", "M");
        activity.startActivityForResult(intent, 9017);
    }
}
