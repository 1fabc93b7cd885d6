/*
 * Closes the order activity's dialog when tapped, between start and end performance events keyed
 * to that click; the activity itself stays open.
 */
package app.market.listeners;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.market.MarketOrderActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 결제 경고창 닫기 클릭 리스너
 */
public class OrderDismissClickListener implements View.OnClickListener {
    public final MarketOrderActivity activity;

    public OrderDismissClickListener(MarketOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketOrderActivity$11", "onClick");
        // The activity's dialog field must be set before this listener fires, or the call throws.
        this.activity.dialog.dismiss();
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketOrderActivity$11", "onClick");
    }
}
