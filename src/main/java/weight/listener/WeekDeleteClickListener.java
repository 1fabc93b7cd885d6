/*
 * Handles the week page's delete tap. The prompt names the week's first and last dates and how
 * many records will go, and a red confirm dialog is opened. WeekDeleteDialogListener does the
 * deletion after confirmation.
 */
package weight.listener;

import android.view.View;

import app.dialog.DialogHelper;

import io.ralvotro.mpm.IMQAMpmAgent;

public class WeekDeleteClickListener implements View.OnClickListener {
    public final WeekRecordFragment fragment;
    /**
     * The count is fixed when the listener is created, so the prompt shows the count from that
     * moment.
     */
    public final int recordCount;

    public WeekDeleteClickListener(WeekRecordFragment f, int logSize) {
        this.fragment = f;
        recordCount = logSize;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/weight/tapfragment/WeightWeekFragment$7", "onClick");
        // Indexes 0 and 6 are read, so cuAnlList must hold at least seven entries, one per day of
        // the week.
        String msgExplain = WeekRecordFragment.formatDateOf(fragment, fragment.cuAnlList.get(0).getBcmpAnlDt()) + " ~ " + WeekRecordFragment.formatDateOf(fragment, fragment.cuAnlList.get(6).getBcmpAnlDt()) + "간 측정하신 " +
                recordCount + "건의 기록을 모두 삭제하시겠습니까?";
        DialogHelper.showConfirmRedDialog(fragment.requireActivity().getSupportFragmentManager(), msgExplain, new WeekDeleteDialogListener(this));
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/weight/tapfragment/WeightWeekFragment$7", "onClick");
    }
}
