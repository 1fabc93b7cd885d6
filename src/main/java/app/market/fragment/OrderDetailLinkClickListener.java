/*
 * Opens the order detail view from the order-complete screen: sends a click tracking event, builds
 * the FMYH023 view URL with the order number appended, and starts MainActivity with that URL as
 * its intent data.
 */
package app.market.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.MainActivity;

import app.util.TrackerHelper;
import app.util.ViewUrlMapper;

import io.ralvotro.mpm.IMQAMpmAgent;

/** 주문 상세 내역 딥링크 클릭 핸들러 */
public class OrderDetailLinkClickListener implements View.OnClickListener {

    public final OrderCompleteFragment fragment;

    public OrderDetailLinkClickListener(OrderCompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/fragment/market/OrderCompleteFragment$2", "onClick");
        TrackerHelper.sendClickEvent("마켓메인_주문하기_주문완료", "prd", "마켓", "주문완료", "상세주문내역");

        // odrNo comes from the map the fragment parses in onViewCreated; if the map or that entry
        // is null, this line throws before any activity starts.
        String apolloStr = ViewUrlMapper.buildViewUrl("FMYH023") + "&odrNo=" + OrderCompleteFragment.getOrderMap(fragment).get("odrNo").toString();

        Intent intent = new Intent(fragment.getActivity(), MainActivity.class);
        intent.setData(Uri.parse(apolloStr));
        // With SINGLE_TOP and CLEAR_TOP together, an existing MainActivity in the task is reused
        // and the activities above it are cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        fragment.startActivity(intent);
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/fragment/market/OrderCompleteFragment$2", "onClick");
    }
}
