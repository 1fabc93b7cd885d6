/*
 * Opens the market basket screen from the market header. Each click sends a click-tracking event
 * and starts MarketBasketActivity from the fragment's activity. The work sits between the
 * monitoring agent's start and end events under one event key, so the measured span covers the
 * whole handler.
 */
package app.market.fragment;

import android.content.Intent;
import android.view.View;

import app.util.TrackerHelper;
import com.galvetia.parecis.amore.obvora.activity.market.basket.MarketBasketActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

class MarketBasketClickListener implements View.OnClickListener {

    private final MarketFragment fragment;

    MarketBasketClickListener(MarketFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/fragment/market/MarketMainFragment$2", "onClick");
        TrackerHelper.sendClickEvent("마켓메인", "prd", "장바구니", "마켓 상단 장바구니", "");
        Intent intent = new Intent(fragment.getActivity(), MarketBasketActivity.class);
        fragment.startActivity(intent);
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/fragment/market/MarketMainFragment$2", "onClick");
    }
}
