/*
 * Opens the return screen for one order when tapped, sending the order number and the fixed code
 * "3000" under the RETURN_ODER_NO and RETURN_ODER_CD keys. It matches
 * BasketOrderChangeClickListener except for the target screen and the code value. The launch sits
 * between startEvent and endEvent calls on IMQAMpmAgent that carry matching labels.
 */
package app.market.basket.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.market.basket.MarketBasketReturn;
import com.galvetia.parecis.amore.obvora.net.parse.market.MyOrderDetailRes;

import io.ralvotro.mpm.IMQAMpmAgent;

public class BasketReturnClickListener implements View.OnClickListener {
    private final MyOrderDetailAdapter adapter;
    private final Context context;
    private final MyOrderDetailRes order;
    
    public BasketReturnClickListener(MyOrderDetailAdapter adapter, Context context, MyOrderDetailRes order) {
        this.adapter = adapter;
        this.context = context;
        this.order = order;
    }
    
    @Override
    public void onClick(View tv) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketOrderDetailAdapter$3",
                "onClick");
        context.startActivity(new Intent(context, MarketBasketReturn.class)
                .putExtra("RETURN_ODER_NO", order.odrNo)
                .putExtra("RETURN_ODER_CD", "3000"));
        // endEvent runs only if startActivity returns normally, because an exception from the
        // launch skips this call.
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketOrderDetailAdapter$3",
                "onClick");
    }
}
