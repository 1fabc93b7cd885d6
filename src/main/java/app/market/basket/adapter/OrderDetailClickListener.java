/*
 * Opens the detail page for an order-history row. It starts OrderActivity with one extra naming
 * the fragment to show and another naming the order to load, and the IMQA agent times the click.
 */
package app.market.basket.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.market.fragment.OrderDetailFragment;

import com.galvetia.parecis.amore.obvora.activity.market.OrderActivity;
import com.galvetia.parecis.amore.obvora.net.parse.market.MyOrderListInnerOrdMultiRes;

import io.ralvotro.mpm.IMQAMpmAgent;

public class OrderDetailClickListener implements View.OnClickListener {

    public final MarketOrderHistoryAdapter adapter;
    public final Context context;
    public final MyOrderListInnerOrdMultiRes order;

    public OrderDetailClickListener(MarketOrderHistoryAdapter adapter, Context context, MyOrderListInnerOrdMultiRes order) {
        this.adapter = adapter;
        this.context = context;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketOrderHistoryAdapter$6", "onClick");
        Intent intent = new Intent(context, OrderActivity.class);
        // Class.toString() yields "class " followed by the fully qualified name, not the bare name
        // that getName() returns, so whatever reads this extra gets that prefixed form.
        intent.putExtra(OrderActivity.fragmentTypeKey, OrderDetailFragment.class.toString());
        // The key here is "ordNo", while the cancel paths use "odrNo", so the two must not be
        // swapped.
        intent.putExtra("ordNo", order.odrNo);
        context.startActivity(intent);
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketOrderHistoryAdapter$6", "onClick");
    }
}
