/*
 * Handles taps on the seller image of a product row. It wraps the work in a performance event and
 * starts OrderActivity, naming the fragment to host and the seller to show.
 */
package app.market.basket.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.market.OrderActivity;
import com.galvetia.parecis.amore.obvora.net.parse.market.OrderDetailMultiResInnerOdrPrdList;

import app.market.fragment.SellerInfoFragment;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * Opens OrderActivity on the seller info screen for the seller of one ordered product.
 */
public class SellerInfoClickListener implements View.OnClickListener {
    private final MarketOrderHistorySubAdapter adapter;
    private final Context context;
    private final OrderDetailMultiResInnerOdrPrdList product;

    public SellerInfoClickListener(MarketOrderHistorySubAdapter adapter, Context context, OrderDetailMultiResInnerOdrPrdList product) {
        this.adapter = adapter;
        this.context = context;
        this.product = product;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketOrderHistorySubAdapter$3",
                "onClick");
        // The fragment is named by SellerInfoFragment.class.toString(), which gives "class "
        // followed by the full class name, so OrderActivity must compare against that same form.
        // The seller number travels as its string form.
        context.startActivity(new Intent(context, OrderActivity.class)
                .putExtra(OrderActivity.fragmentTypeKey, SellerInfoFragment.class.toString())
                .putExtra("prdMgntBsenSn", "" + product.prdMgntBsenSn));
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketOrderHistorySubAdapter$3",
                "onClick");
    }
}
