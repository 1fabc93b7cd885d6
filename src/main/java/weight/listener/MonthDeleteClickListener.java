/*
 * Handles the month page's delete tap. It builds a prompt from the month label of the first loaded
 * entry and opens a red confirm dialog. The real deletion is left to MonthDeleteDialogListener,
 * which reaches the fragment through this listener.
 */
package weight.listener;

import android.view.View;

import app.dialog.DialogHelper;

import io.ralvotro.mpm.IMQAMpmAgent;

public class MonthDeleteClickListener implements View.OnClickListener {
    public final MonthWeightFragment fragment;

    public MonthDeleteClickListener(MonthWeightFragment f) {
        this.fragment = f;
    }

    @Override public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/weight/tapfragment/WeightMonthFragment$6", "onClick");
        // Expects currentMainResList to hold at least one entry, since its first date names the
        // month.
        String msgExplain = MonthWeightFragment.getMonthLabel(fragment, fragment.currentMainResList.get(0).getBcmpAnlDt()) + "의 기록을 모두 삭제하시겠습니까?";
        DialogHelper.showConfirmRedDialog(fragment.requireActivity().getSupportFragmentManager(), msgExplain, new MonthDeleteDialogListener(this));
        // These start and end calls bracket the handler with the same key and method strings, so
        // the two must be changed together.
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/weight/tapfragment/WeightMonthFragment$6", "onClick");
    }
}
