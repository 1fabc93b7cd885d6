/*
 * Opens MyReviewActivity from an order row's review action, inside a start and end performance
 * event.
 */
package app.market.basket.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.my.MyReviewActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * Review action; opens the review screen, which needs no order data.
 */
public class OrderHistoryReviewClickListener implements View.OnClickListener {

    public final MarketOrderHistoryAdapter adapter;
    public final Context context;

    public OrderHistoryReviewClickListener(MarketOrderHistoryAdapter adapter, Context context)
    {
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketOrderHistoryAdapter$5", "onClick");
        // Started with startActivity and not for a result, so nothing returns to the order list
        // when the review screen closes.
        Intent intent = new Intent(context, MyReviewActivity.class);
        context.startActivity(intent);
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketOrderHistoryAdapter$5", "onClick");
    }
}
