/*
 * Opens a fixed web page in the in-app web view when the bound view is clicked. The page opens
 * from the plan list fragment's activity with no transition animation. The work is bracketed by
 * start and end events on the monitoring agent singleton, which share the same key and method
 * name.
 */
package app.market.fragment;

import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.webview.CustomWebview;

import io.ralvotro.mpm.IMQAMpmAgent;

public class BizInfoClickListener implements View.OnClickListener {
    private final MarketPlanListFragment fragment;

    public BizInfoClickListener(final MarketPlanListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/fragment/market/MarketPlanListFragment$8", "onClick");
        // The intent and its launch go through the fragment's activity, so the click must come
        // while the fragment is attached; getActivity() returns null otherwise.
        Intent intent = new Intent(fragment.getActivity(), CustomWebview.class);
        intent.putExtra("webUrl", "http://www.ftc.go.kr/bizCommPop.do?wrkr_no=BUSINESS_NUMBER&apv_perm_no=");
        fragment.getActivity().startActivity(intent);
        fragment.getActivity().overridePendingTransition(0, 0);
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/fragment/market/MarketPlanListFragment$8", "onClick");
    }
}
