/*
 * Opens the order-change screen for one order when its button is tapped, sending the order number
 * and the fixed code "2000" as extras. The launch sits between startEvent and endEvent calls on
 * IMQAMpmAgent that use identical labels. MyOrderDetailAdapter creates a new instance on each
 * bind, with the order it is showing.
 */
package app.market.basket.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.market.basket.MarketBasketOrderChange;
import com.galvetia.parecis.amore.obvora.net.parse.market.MyOrderDetailRes;

import io.ralvotro.mpm.IMQAMpmAgent;

public class BasketOrderChangeClickListener implements View.OnClickListener {
    private final MyOrderDetailAdapter adapter;
    private final Context context;
    private final MyOrderDetailRes order;
    
    public BasketOrderChangeClickListener(MyOrderDetailAdapter adapter, Context context, MyOrderDetailRes order) {
        this.adapter = adapter;
        this.context = context;
        this.order = order;
    }
    
    @Override
    public void onClick(View tv) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketOrderDetailAdapter$2",
                "onClick");
        // Both extras use the RETURN_ODER_ keys, and the code value is a fixed string rather than
        // anything read from the order.
        context.startActivity(new Intent(context, MarketBasketOrderChange.class)
                .putExtra("RETURN_ODER_NO", order.odrNo)
                .putExtra("RETURN_ODER_CD", "2000"));
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketOrderDetailAdapter$2",
                "onClick");
    }
}
