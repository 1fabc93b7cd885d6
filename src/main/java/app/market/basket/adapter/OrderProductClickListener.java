/*
 * Opens OrderActivity showing the seller information screen for the clicked order group item. The
 * fragment to show and the item's prdMgntBsenSn are passed as string extras, and the launch is
 * timed as an IMQA event.
 */
package app.market.basket.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.market.OrderActivity;
import com.galvetia.parecis.amore.obvora.net.parse.market.MyOrderListInnerBsenMultiRes;

import app.market.fragment.SellerInfoFragment;

import io.ralvotro.mpm.IMQAMpmAgent;

public class OrderProductClickListener implements View.OnClickListener {
    private final OrderGroupAdapter adapter;
    private final Context context;
    private final MyOrderListInnerBsenMultiRes item;

    public OrderProductClickListener(OrderGroupAdapter adapter, Context context, MyOrderListInnerBsenMultiRes item) {
        this.adapter = adapter;
        this.context = context;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketOrderProductAdapter$1",
                "onClick");
        // Class.toString adds a prefix, so the fragment-type extra is "class
        // app.market.fragment.SellerInfoFragment", not the bare class name. OrderActivity must
        // compare against that same form. The "" + prdMgntBsenSn concatenation sends the serial as
        // text.
        context.startActivity(new Intent(context, OrderActivity.class).putExtra(OrderActivity.fragmentTypeKey, SellerInfoFragment.class.toString()).putExtra("prdMgntBsenSn", "" + item.prdMgntBsenSn));
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketOrderProductAdapter$1",
                "onClick");
    }
}
