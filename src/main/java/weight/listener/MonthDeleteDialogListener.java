/*
 * Runs when the user confirms the month-delete dialog. It sends the first loaded entry's month key
 * and year-week to MonthWeightFragment.deleteMonthRecords.
 */
package weight.listener;

import android.view.View;

import app.dialog.AlertConfirmRedDialogFragment;

public class MonthDeleteDialogListener implements AlertConfirmRedDialogFragment.OnConfirmListener {
    public final MonthDeleteClickListener f;

    public MonthDeleteDialogListener(MonthDeleteClickListener f) {
        this.f = f;
    }

    @Override public void onClick(View v) {
        System.out.println("devuser weight_record_reset_week_month  serverCuAnlMainRes.get(0).getBcmpAnlDt() : " + f.fragment.currentMainResList.get(0).getBcmpAnlDt() + "   serverCuAnlMainRes.get(0).getBcmpAnlYrwk() : " + f.fragment.currentMainResList.get(0).getBcmpAnlYrwk());
        // The list is read when confirm is tapped, not when the dialog was built. The date is
        // converted with monthKeyOf, which is the same conversion MonthRemoveClickListener sends.
        MonthWeightFragment.deleteMonthRecords(f.fragment, MonthWeightFragment.monthKeyOf(f.fragment, f.fragment.currentMainResList.get(0).getBcmpAnlDt()), f.fragment.currentMainResList.get(0).getBcmpAnlYrwk());
    }
}
