/*
 * Opens the confirmation screen for one order, passing its number under odrNo. The screen is
 * started for a result with request code 9014, so the hosting Activity's onActivityResult receives
 * the outcome. Before the launch, the tapped view and a 1000 ms duration are passed to
 * AppUtils.disableClickTemporarily.
 */
package app.market.basket.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.market.MarketOrderConfirmationActivity;
import com.galvetia.parecis.amore.obvora.net.parse.market.MyOrderDetailRes;

import io.ralvotro.mpm.IMQAMpmAgent;

import app.util.AppUtils;

public class OrderConfirmClickListener implements View.OnClickListener {
    private final MyOrderDetailAdapter adapter;
    private final Context context;
    private final MyOrderDetailRes order;
    
    public OrderConfirmClickListener(MyOrderDetailAdapter adapter, Context context, MyOrderDetailRes order) {
        this.adapter = adapter;
        this.context = context;
        this.order = order;
    }
    
    @Override
    public void onClick(View tv) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketOrderDetailAdapter$4",
                "onClick");
        AppUtils.disableClickTemporarily(tv, 1000L);

        // The cast below requires the listener's context to be an Activity, and any other Context
        // throws ClassCastException.
        Intent intent = new Intent(context, MarketOrderConfirmationActivity.class);
        intent.putExtra("odrNo", order.odrNo);
        ((Activity) context).startActivityForResult(intent, 9014);
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketOrderDetailAdapter$4",
                "onClick");
    }
}
