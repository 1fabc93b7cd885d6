/*
 * Asks for confirmation before deleting the registered card. A click shows a red confirm dialog
 * asking whether the user really wants to delete the card. Deletion runs only on confirm, through
 * CardDeleteConfirmListener.
 */
package app.counsellor.payment;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentCardManageActivity;

import app.dialog.DialogHelper;
import io.ralvotro.mpm.IMQAMpmAgent;

public class CardManageDeleteClickListener implements View.OnClickListener {

    public final CounsellorPaymentCardManageActivity activity;

    public CardManageDeleteClickListener(CounsellorPaymentCardManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/my/counsellor/CounsellorPaymentCardManageActivity$4", "onClick");
        DialogHelper.showConfirmRedDialog(
                activity.getSupportFragmentManager(),
                "정말 등록하신 카드를 삭제하시겠습니까?",
                new CardDeleteConfirmListener(this)
        );
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/my/counsellor/CounsellorPaymentCardManageActivity$4", "onClick");
    }
}
