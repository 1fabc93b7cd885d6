/*
 * When the bound view is clicked, it sends a click tracking event and opens the one-to-one
 * question screen from the plan list fragment's activity. Start and end events on the monitoring
 * agent with one shared key surround the work.
 */
package app.market.fragment;

import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.my.usercenter.QuestionActivity;

import app.util.TrackerHelper;
import io.ralvotro.mpm.IMQAMpmAgent;

public class QuestionClickListener implements View.OnClickListener {
    private final MarketPlanListFragment fragment;

    public QuestionClickListener(final MarketPlanListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/fragment/market/MarketPlanListFragment$5", "onClick");
        TrackerHelper.sendClickEvent("마켓메인", "main","홈", "1:1문의", "");
        // The intent uses the clicked view's context, but it is launched through the fragment's
        // activity.
        Intent intent = new Intent(v.getContext(), QuestionActivity.class);
        fragment.getActivity().startActivity(intent);
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/fragment/market/MarketPlanListFragment$5", "onClick");
    }
}
