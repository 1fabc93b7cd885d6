/*
 * Handles the cancel button of an order-history row. When odrPayYn is "N", it first shows a
 * red-button dialog saying only full cancellation is allowed while payment is pending.
 * CancelConfirmListener then opens the cancel screen once the user confirms. Any other value opens
 * the cancel screen at once with the order number as "odrNo".
 */
package app.market.basket.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.dialog.DialogHelper;

import com.galvetia.parecis.amore.obvora.activity.market.MarketOrderCancelActivity;
import com.galvetia.parecis.amore.obvora.net.parse.market.MyOrderListInnerOrdMultiRes;

import io.ralvotro.mpm.IMQAMpmAgent;

public class CancelClickListener implements View.OnClickListener {

    public final MarketOrderHistoryAdapter adapter;
    public final MyOrderListInnerOrdMultiRes order;
    public final Context context;

    public CancelClickListener(MarketOrderHistoryAdapter adapter, MyOrderListInnerOrdMultiRes order, Context context) {
        this.adapter = adapter;
        this.order = order;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketOrderHistoryAdapter$1", "onClick");
        // "N".equals means a null odrPayYn skips the dialog and goes straight to the cancel
        // screen.
        if("N".equals(order.odrPayYn)) {
            // The cast requires context to be a FragmentActivity. The confirm listener receives
            // this object so it can reuse the same context and order.
            DialogHelper.showRedBtnDialog(
                    ((FragmentActivity)context).getSupportFragmentManager(),
                    "입금대기중에는 전체취소만 가능합니다.",
                    new CancelConfirmListener(this));
        }
        else
        {
            Intent intent = new Intent(context, MarketOrderCancelActivity.class);
            intent.putExtra("odrNo", order.odrNo);
            context.startActivity(intent);
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketOrderHistoryAdapter$1", "onClick");
    }
}
