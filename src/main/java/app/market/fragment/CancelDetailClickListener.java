/*
 * Handles the back button on the cancel detail screen by calling the fragment's onDataLoaded,
 * which runs its parent handling and then finishes the host activity.
 */
package app.market.fragment;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

/** 취소 상세 내역 뒤로가기 버튼 클릭 핸들러 */
public class CancelDetailClickListener implements View.OnClickListener {

    public final OrderCancelDetailFragment fragment;

    public CancelDetailClickListener(OrderCancelDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Start and end events share one fixed key, so the performance agent can pair them.
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/fragment/market/OrderCancelDetailFragment$1",
                "onClick");
        // If onDataLoaded throws, the end event below is never sent.
        fragment.onDataLoaded();
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/fragment/market/OrderCancelDetailFragment$1",
                "onClick");
    }
}
