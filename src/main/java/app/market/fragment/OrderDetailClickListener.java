/*
 * Forwards a click to the given OrderDetailFragment's onDataLoaded, between start and end events
 * of the performance agent.
 */
package app.market.fragment;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

/** 주문 상세 화면 클릭 시 onDataLoaded()를 호출하는 핸들러 */
public class OrderDetailClickListener implements View.OnClickListener {

    public final OrderDetailFragment fragment;

    public OrderDetailClickListener(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The key and the "onClick" name must match the endEvent call below so the two events pair
        // up.
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/fragment/market/OrderDetailFragment$1", "onClick");
        fragment.onDataLoaded();
        // Reached only when onDataLoaded returns normally.
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/fragment/market/OrderDetailFragment$1", "onClick");
    }
}
