/*
 * Opens a fixed web page, with a title, in the in-app web view when the bound view is clicked. The
 * page opens from the plan list fragment's activity with no transition animation. Start and end
 * events on the monitoring agent use one shared key.
 */
package app.market.fragment;

import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.webview.CustomWebview;

import io.ralvotro.mpm.IMQAMpmAgent;

public class EscrowClickListener implements View.OnClickListener {
    private final MarketPlanListFragment fragment;

    public EscrowClickListener(final MarketPlanListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/fragment/market/MarketPlanListFragment$9", "onClick");
        Intent intent = new Intent(fragment.getActivity(), CustomWebview.class);
        intent.putExtra("webUrl", "https://pg.nicepay.co.kr/issue/IssueEscrow.jsp?Mid=MERCHANT_ID&CoNo=BUSINESS_NUMBER");
        // A "title" extra goes with "webUrl" here, while the terms, privacy and business-info
        // listeners send only the URL.
        intent.putExtra("title", "구매안전 서비스 가입확인");
        fragment.getActivity().startActivity(intent);
        fragment.getActivity().overridePendingTransition(0, 0);
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/fragment/market/MarketPlanListFragment$9", "onClick");
    }
}
