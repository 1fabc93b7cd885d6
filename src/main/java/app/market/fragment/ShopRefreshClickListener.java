/*
 * Handles the "browse other products" button: after a click tracking event it opens the FSHP001
 * page with refresh=true and finishes the current activity. These are the same two steps as
 * OrderCompleteFragment.onDataLoaded.
 */
package app.market.fragment;

import android.view.View;

import app.util.AppUtils;
import app.util.TrackerHelper;

import io.ralvotro.mpm.IMQAMpmAgent;

/** 다른 상품 구경 클릭 핸들러 */
public class ShopRefreshClickListener implements View.OnClickListener {

    public final OrderCompleteFragment fragment;

    public ShopRefreshClickListener(OrderCompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/fragment/market/OrderCompleteFragment$3", "onClick");
        TrackerHelper.sendClickEvent("마켓메인_주문하기_주문완료", "prd", "마켓", "주문완료", "다른상품구경");

        // 쇼핑 화면을 새로고침 파라미터와 함께 연 뒤 현재 화면 종료
        AppUtils.openMyPage(fragment.getActivity(), "FSHP001" + "&refresh=true");
        // Finishing after the open call takes the order-complete screen off the back stack, so
        // pressing back does not return to it.
        fragment.getActivity().finish();
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/fragment/market/OrderCompleteFragment$3", "onClick");
    }
}
