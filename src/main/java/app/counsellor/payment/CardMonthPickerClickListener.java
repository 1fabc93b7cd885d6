/*
 * Opens the installment picker on the payment card screen. A click lists a lump sum plus 2 to 12
 * months in a list dialog, passes the last stored row index along, and hands selections to
 * CardMonthPickListener.
 */
package app.counsellor.payment;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentCardActivity;

import app.dialog.DialogHelper;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;

public class CardMonthPickerClickListener implements View.OnClickListener {

    public final CounsellorPaymentCardActivity activity;

    public CardMonthPickerClickListener(CounsellorPaymentCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/my/counsellor/CounsellorPaymentCardActivity$5", "onClick");
        ArrayList<String> monthOfDatas = new ArrayList<>();
        monthOfDatas.add("일시불");
        // Rows 1 to 11 read 2 to 12 months, so each row's month count is its index plus one, the
        // rule CardMonthPickListener applies.
        for (int count = 2; count < 13; count++) {
            monthOfDatas.add(count + "개월");
        }
        DialogHelper.showListSelectDialogAt(activity, monthOfDatas, new CardMonthPickListener(this), CounsellorPaymentCardActivity.getSelectedCount(activity));
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/my/counsellor/CounsellorPaymentCardActivity$5", "onClick");
    }
}
