/*
 * Opens the market terms screen from the return form and records the tap as a start and end event
 * pair.
 */
package app.market.basket.listener;

import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.market.MarketTermsActivity;
import com.galvetia.parecis.amore.obvora.activity.market.basket.MarketBasketReturn;

import io.ralvotro.mpm.IMQAMpmAgent;

public class TermsClickListener implements View.OnClickListener {
    public final MarketBasketReturn activity;

    public TermsClickListener(MarketBasketReturn activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/market/basket/MarketBasketReturn$6",
                "onClick");
        // startActivity returns without waiting for the terms screen, so the end event marks only
        // the launch.
        this.activity.startActivity(new Intent(this.activity, MarketTermsActivity.class));
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/market/basket/MarketBasketReturn$6",
                "onClick");
    }
}
