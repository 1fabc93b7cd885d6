/*
 * Forwards a tab click to the owning MarketFragment's selectTabView, wrapped between startEvent
 * and endEvent calls on the IMQAMpmAgent singleton that use one identical key and the name
 * "onClick".
 */
package app.market.fragment;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 마켓 메인 탭 클릭 리스너
 */
public class MarketMainClickListener implements View.OnClickListener {
    public final MarketFragment marketFragment;


    /**
     * 생성자
     */
    public MarketMainClickListener(MarketFragment marketFragment) {
        this.marketFragment = marketFragment;
    }



    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/fragment/market/MarketFragment$8", "onClick");
        // Sits between the two agent calls so the measured event spans the whole tab switch.
        marketFragment.selectTabView(view);
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/fragment/market/MarketFragment$8", "onClick");
    }
}
