/*
 * Opens MarketBasketOrderChange for an order-history row. It passes the order number as
 * "RETURN_ODER_NO" and the code "2000" as "RETURN_ODER_CD", and the IMQA agent times the click.
 */
package app.market.basket.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.market.basket.MarketBasketOrderChange;
import com.galvetia.parecis.amore.obvora.net.parse.market.MyOrderListInnerOrdMultiRes;

import io.ralvotro.mpm.IMQAMpmAgent;

public class ExchangeClickListener implements View.OnClickListener {

    public final MarketOrderHistoryAdapter adapter;
    public final Context context;
    public final MyOrderListInnerOrdMultiRes order;

    public ExchangeClickListener(MarketOrderHistoryAdapter adapter, Context context, MyOrderListInnerOrdMultiRes order)
    {
        this.adapter = adapter;
        this.context = context;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketOrderHistoryAdapter$2", "onClick");
        // ReturnClickListener sends extras under the same two keys with code "3000" to a different
        // screen. The two paths differ only in the target class and the code value.
        context.startActivity(new Intent(context, MarketBasketOrderChange.class).putExtra("RETURN_ODER_NO", order.odrNo).putExtra("RETURN_ODER_CD", "2000"));
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketOrderHistoryAdapter$2", "onClick");
    }
}
