/*
 * Handles the close button of the plan exhibition screen by finishing the activity, wrapped in
 * start and end performance events keyed to that click.
 */
package app.market.listeners;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.market.PlanExhibitionActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 기획전 닫기 버튼 클릭 리스너
 */
public class ExhibitionCloseClickListener implements View.OnClickListener {

    public final PlanExhibitionActivity activity;

    public ExhibitionCloseClickListener(PlanExhibitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/market/PlanExhibitionActivity$2", "onClick");
        // finish() only asks the activity to close and returns at once, so the end event below
        // still runs in the same call.
        activity.finish();
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/market/PlanExhibitionActivity$2", "onClick");
    }
}
