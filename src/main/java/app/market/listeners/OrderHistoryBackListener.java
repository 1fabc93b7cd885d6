/*
 * Back button handler for the order history screen that closes the activity, wrapped in a measured
 * event.
 */
package app.market.listeners;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.market.MarketOrderHistoryActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class OrderHistoryBackListener implements View.OnClickListener {
    public final MarketOrderHistoryActivity activity;

    public OrderHistoryBackListener(final MarketOrderHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // startEvent and endEvent use the same key pair so the agent can match them. A change to
        // one key must also be made to the other.
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketOrderHistoryActivity$1", "onClick");
        activity.finish();
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketOrderHistoryActivity$1", "onClick");
    }
}
