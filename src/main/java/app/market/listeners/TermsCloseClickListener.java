/*
 * Handles the close button on the terms screen by finishing the activity, between start and end
 * performance events keyed to that click.
 */
package app.market.listeners;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.market.MarketTermsActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 약관 닫기 클릭 리스너
 */
public class TermsCloseClickListener implements View.OnClickListener {
    public final MarketTermsActivity activity;

    public TermsCloseClickListener(MarketTermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketTermsActivity$1", "onClick");
        // finish() returns right away, so the end event is still recorded within the same click.
        this.activity.finish();
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketTermsActivity$1", "onClick");
    }
}
