/*
 * Handles the purchase confirm tap of one order row. It opens a performance event, sends a click
 * analytics event naming the first product of the order, then starts
 * MarketOrderConfirmationActivity with the order number and waits for its result.
 */
package app.market.basket.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.util.TrackerHelper;

import com.galvetia.parecis.amore.obvora.activity.market.MarketOrderConfirmationActivity;
import com.galvetia.parecis.amore.obvora.net.parse.market.MyOrderListInnerOrdMultiRes;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * Purchase confirm action of one order row; logs a click event, then opens the confirm screen and
 * waits for a result.
 */
public class OrderHistoryConfirmClickListener implements View.OnClickListener {

    public final MarketOrderHistoryAdapter adapter;
    public final MyOrderListInnerOrdMultiRes order;
    public final Context context;

    public OrderHistoryConfirmClickListener(MarketOrderHistoryAdapter adapter, MyOrderListInnerOrdMultiRes order, Context context) {
        this.adapter = adapter;
        this.order = order;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // The same key string opens and closes the measured event, so both strings must stay
        // identical.
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketOrderHistoryAdapter$4", "onClick");
        // The product name of the first entry's first product is logged; an empty entry or product
        // list throws here.
        TrackerHelper.sendClickEvent("주문내역","prd","구매확정","주문내역_구매확정",order.odrBsenList.get(0).orderProductList.get(0).prdNm);
        Intent intent = new Intent(context, MarketOrderConfirmationActivity.class);
        intent.putExtra("odrNo", order.odrNo);
        ((Activity)context).startActivityForResult(intent, 9014);
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketOrderHistoryAdapter$4", "onClick");
    }
}
