/*
 * Opens the escrow service-registration check page in CustomWebview when the precautions screen's
 * link is clicked. The page address goes under "webUrl" and a title under "title", all between the
 * monitoring agent's start and end events.
 */
package app.market.fragment;

import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.webview.CustomWebview;

import io.ralvotro.mpm.IMQAMpmAgent;

class ServiceRegistrationClickListener implements View.OnClickListener {

    private final PrecautionsFragment fragment;

    ServiceRegistrationClickListener(PrecautionsFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/fragment/market/PrecautionsFragment$2", "onClick");
        // Launched from the fragment's activity, so the web page opens on top of the precautions
        // screen.
        Intent intent = new Intent(fragment.getActivity(), CustomWebview.class);
        intent.putExtra("webUrl", "https://pg.nicepay.co.kr/issue/IssueEscrow.jsp?Mid=YOUR_MERCHANT_ID&CoNo=YOUR_COMPANY_NO");
        intent.putExtra("title", "서비스 가입사실 확인");
        fragment.startActivity(intent);
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/fragment/market/PrecautionsFragment$2", "onClick");
    }
}
