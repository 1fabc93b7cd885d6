/*
 * Applies an installment row picked in the dialog opened by CardMonthPickerClickListener. The
 * label goes to insmMthsText, the month count to insmMths, and the row index to the selected
 * count.
 */
package app.counsellor.payment;

import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentCardActivity;

import app.dialog.ListSelectDialog;
import app.util.DebugLog;

public class CardMonthPickListener implements ListSelectDialog.OnItemSelectListener {
    public final CardMonthPickerClickListener owner;

    public CardMonthPickListener(CardMonthPickerClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelect(String item, int position) {
        CounsellorPaymentCardActivity.getBinding(owner.activity).layoutCard.insmMthsText.setText(item);
        // position + 1 turns the row into months: row 0, the lump sum, gives 1, and row 3,
        // labelled 4개월, gives 4.
        CounsellorPaymentCardActivity.getBalanceInfo(owner.activity).insmMths = (position + 1);
        CounsellorPaymentCardActivity.setSelectedCount(owner.activity, position);
        DebugLog.log("xxxxxxxxx  insmMths "+ CounsellorPaymentCardActivity.getBalanceInfo(owner.activity).insmMths);
    }
}
