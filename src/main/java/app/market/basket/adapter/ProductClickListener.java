/*
 * Opens the market product detail screen for a product shown in an order-history list, passing the
 * product's serial number. The IMQA agent times the click.
 */
package app.market.basket.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.market.MarketDetailActivity;
import com.galvetia.parecis.amore.obvora.net.parse.market.OrderDetailMultiResInnerOdrPrdList;

import io.ralvotro.mpm.IMQAMpmAgent;

public class ProductClickListener implements View.OnClickListener {
    public final MarketOrderHistorySubAdapter adapter;
    public final OrderDetailMultiResInnerOdrPrdList product;
    public final Context context;

    public ProductClickListener(MarketOrderHistorySubAdapter adapter, OrderDetailMultiResInnerOdrPrdList product, Context context) {
        this.adapter = adapter;
        this.product = product;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketOrderHistorySubAdapter$1", "onClick");
        // The numeric prdSn is sent as text, so a serial of 1234 arrives as the string "1234".
        String prdCd = String.valueOf(product.prdSn);
        Intent intent = new Intent(context, MarketDetailActivity.class);
        // The extra key is the target's simple class name, "MarketDetailActivity", so the key and
        // the target screen share one name.
        intent.putExtra(MarketDetailActivity.class.getSimpleName(), prdCd);
        context.startActivity(intent);
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketOrderHistorySubAdapter$1", "onClick");
    }

}
