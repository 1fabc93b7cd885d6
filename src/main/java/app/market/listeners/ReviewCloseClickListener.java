/*
 * Closes a MarketReviewActivity when its close view is clicked. The finish call is wrapped in
 * start and end events of a performance-monitoring agent, so the click is timed.
 */
package app.market.listeners;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.market.MarketReviewActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public final class ReviewCloseClickListener implements View.OnClickListener {
    public final MarketReviewActivity activity;

    public ReviewCloseClickListener(MarketReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Start and end pass identical key and method strings, and together they bracket only the
        // finish call.
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketReviewActivity$onCreate$1",
                "onClick");
        this.activity.finish();
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketReviewActivity$onCreate$1",
                "onClick");
    }

}
