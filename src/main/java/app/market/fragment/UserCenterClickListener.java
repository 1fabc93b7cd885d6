/*
 * When the bound view is clicked, it sends a click tracking event and opens the user center screen
 * from the plan list fragment's activity. The work is bracketed by start and end events on the
 * monitoring agent under one key.
 */
package app.market.fragment;

import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.my.usercenter.UserCenterActivity;

import app.util.TrackerHelper;
import io.ralvotro.mpm.IMQAMpmAgent;

public class UserCenterClickListener implements View.OnClickListener {
    private final MarketPlanListFragment fragment;

    public UserCenterClickListener(final MarketPlanListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/fragment/market/MarketPlanListFragment$4", "onClick");
        TrackerHelper.sendClickEvent("마켓메인", "main","홈", "고객센터", "");
        // The intent is built from the clicked view's context, while the fragment's activity
        // starts it.
        Intent intent = new Intent(v.getContext(), UserCenterActivity.class);
        fragment.getActivity().startActivity(intent);
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/fragment/market/MarketPlanListFragment$4", "onClick");
    }
}
