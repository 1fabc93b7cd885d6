/*
 * Opens a fixed web page in the in-app web view when the bound view is clicked. The page opens
 * from the plan list fragment's activity with no transition animation. Start and end events on the
 * monitoring agent share one key.
 */
package app.market.fragment;

import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.webview.CustomWebview;

import io.ralvotro.mpm.IMQAMpmAgent;

public class TermsClickListener implements View.OnClickListener {
    private final MarketPlanListFragment fragment;

    public TermsClickListener(final MarketPlanListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/fragment/market/MarketPlanListFragment$6", "onClick");
        // The intent and its launch both use getActivity(), which is null if the fragment is
        // detached.
        Intent intent = new Intent(fragment.getActivity(), CustomWebview.class);
        intent.putExtra("webUrl", "https://join.member-site.example/agree/pop_agree1_1.jsp");
        fragment.getActivity().startActivity(intent);
        fragment.getActivity().overridePendingTransition(0, 0);
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/fragment/market/MarketPlanListFragment$6", "onClick");
    }
}
