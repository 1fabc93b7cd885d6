/*
 * Runs when the user confirms the week-delete dialog. It asks WeekRecordFragment to delete using
 * the first day's date and year-week.
 */
package weight.listener;

import android.view.View;

import app.dialog.AlertConfirmRedDialogFragment;

public class WeekDeleteDialogListener implements AlertConfirmRedDialogFragment.OnConfirmListener {
    public final WeekDeleteClickListener clickListener;

    public WeekDeleteDialogListener(WeekDeleteClickListener f) {
        clickListener = f;
    }

    @Override public void onClick(View v) {
        System.out.println("devuser weight_record_reset_week_month  serverCuAnlMainRes.get(0).getBcmpAnlDt() : " + clickListener.fragment.cuAnlList.get(0).getBcmpAnlDt() + "   serverCuAnlMainRes.get(0).getBcmpAnlYrwk() : " + clickListener.fragment.cuAnlList.get(0).getBcmpAnlYrwk());
        // Unlike the month path, the date is passed through unchanged; the list is read at confirm
        // time.
        WeekRecordFragment.requestDeleteRecord(clickListener.fragment, clickListener.fragment.cuAnlList.get(0).getBcmpAnlDt(), clickListener.fragment.cuAnlList.get(0).getBcmpAnlYrwk());
    }
}
