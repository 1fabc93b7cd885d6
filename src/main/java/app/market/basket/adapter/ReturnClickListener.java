/*
 * Opens MarketBasketReturn for an order-history row. It passes the order number as
 * "RETURN_ODER_NO" and the code "3000" as "RETURN_ODER_CD", and the IMQA agent times the click.
 */
package app.market.basket.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.market.basket.MarketBasketReturn;
import com.galvetia.parecis.amore.obvora.net.parse.market.MyOrderListInnerOrdMultiRes;

import io.ralvotro.mpm.IMQAMpmAgent;

public class ReturnClickListener implements View.OnClickListener {

    public final MarketOrderHistoryAdapter adapter;
    public final Context context;
    public final MyOrderListInnerOrdMultiRes order;

    public ReturnClickListener(MarketOrderHistoryAdapter adapter, Context context, MyOrderListInnerOrdMultiRes order)
    {
        this.adapter = adapter;
        this.context = context;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketOrderHistoryAdapter$3", "onClick");
        // The keys match ExchangeClickListener's exactly; only the target screen and the code
        // ("3000" here, "2000" there) differ.
        context.startActivity(new Intent(context, MarketBasketReturn.class).putExtra("RETURN_ODER_NO", order.odrNo).putExtra("RETURN_ODER_CD", "3000"));
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketOrderHistoryAdapter$3", "onClick");
    }
}
