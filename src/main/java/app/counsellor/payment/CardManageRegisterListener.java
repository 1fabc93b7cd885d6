/*
 * Confirm action of a dialog on the card management screen. It starts
 * CounsellorPaymentCardRegisterActivity for a result under request code 9017, with the type extra
 * set to M.
 */
package app.counsellor.payment;

import android.content.Intent;

import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentCardManageActivity;
import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentCardRegisterActivity;

import app.dialog.AlertConfirmRedDialogFragment;

public class CardManageRegisterListener implements AlertConfirmRedDialogFragment.OnConfirmListener {

    public final CounsellorPaymentCardManageActivity activity;

    public CardManageRegisterListener(CounsellorPaymentCardManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        Intent intent = new Intent(activity, CounsellorPaymentCardRegisterActivity.class);
        intent.putExtra("type", "M");
        // CardTypeRegisterListener makes the same launch, M and 9017, from the payment card
        // screen.
        activity.startActivityForResult(intent, 9017);
    }
}
