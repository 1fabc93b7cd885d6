/*
 * Opens a fixed web page in the in-app web view when the bound view is clicked. The page opens
 * from the plan list fragment's activity with no transition animation. The work sits between start
 * and end events on the monitoring agent under one shared key.
 */
package app.market.fragment;

import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.webview.CustomWebview;

import io.ralvotro.mpm.IMQAMpmAgent;

public class PrivacyClickListener implements View.OnClickListener {
    private final MarketPlanListFragment fragment;

    public PrivacyClickListener(final MarketPlanListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/fragment/market/MarketPlanListFragment$7", "onClick");
        // Both the intent and the launch use the fragment's activity, so the click needs an
        // attached fragment.
        Intent intent = new Intent(fragment.getActivity(), CustomWebview.class);
        intent.putExtra("webUrl", "https://www.point-shop.example/footer/privacy.do");
        fragment.getActivity().startActivity(intent);
        fragment.getActivity().overridePendingTransition(0, 0);
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/fragment/market/MarketPlanListFragment$7", "onClick");
    }
}
