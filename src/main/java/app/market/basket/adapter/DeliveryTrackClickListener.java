/*
 * Opens the delivery tracking web view for one ordered product. It passes the product's logistics
 * code and invoice number as intent extras and wraps the launch in an IMQA start/end event. The
 * adapter passed in is stored but never read here.
 */
package app.market.basket.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.util.AppUtils;

import com.galvetia.parecis.amore.obvora.net.parse.market.OrderDetailMultiResInnerOdrPrdList;
import com.galvetia.parecis.amore.obvora.webview.SmartDeliveryWebView;

import io.ralvotro.mpm.IMQAMpmAgent;

public class DeliveryTrackClickListener implements View.OnClickListener {
    private final MarketOrderHistorySubAdapter adapter;
    private final Context context;
    private final OrderDetailMultiResInnerOdrPrdList product;

    public DeliveryTrackClickListener(MarketOrderHistorySubAdapter adapter, Context context, OrderDetailMultiResInnerOdrPrdList product) {
        this.adapter = adapter;
        this.context = context;
        this.product = product;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketOrderHistorySubAdapter$2",
                "onClick");
        Intent i = new Intent(context, SmartDeliveryWebView.class);
        // The web view reads these values under the keys KEY_CODE and KEY_INVOICE. Renaming a key
        // on only one side loses the value.
        i.putExtra("KEY_CODE", product.caLogiBsenCd);
        // String.valueOf makes this extra a String whatever invNo's type is, so the receiver must
        // read it as a String.
        i.putExtra("KEY_INVOICE", String.valueOf(product.invNo));
        // The launch goes through AppUtils.startActivityNewTask rather than context.startActivity
        // directly.
        AppUtils.startActivityNewTask(context, i);
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketOrderHistorySubAdapter$2",
                "onClick");
    }
}
