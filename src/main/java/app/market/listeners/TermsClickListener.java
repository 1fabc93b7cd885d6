/*
 * Opens the terms screen when the cancel form's badge image is tapped, with the start and end
 * event calls bracketing the launch.
 */
package app.market.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.market.MarketTermsActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class TermsClickListener implements View.OnClickListener {
    public final CancelOrderCallback callback;

    public TermsClickListener(CancelOrderCallback cancelOrderCallback) {
        this.callback = cancelOrderCallback;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketOrderCancelActivity$2$7",
                        "onClick");
        Activity activity;
        activity = this.callback.activity;
        // startActivity only queues the launch, so the end event fires right after the request,
        // not after the terms screen appears.
        activity.startActivity(new Intent(activity, MarketTermsActivity.class));
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketOrderCancelActivity$2$7",
                        "onClick");
    }
}
