/*
 * Routes a tap on the order's cancel button. When odrPayYn is "N", a notice dialog appears first
 * and CancelOrderDialogListener opens the cancel screen on confirm. Otherwise the cancel screen
 * opens at once with the order number.
 */
package app.market.basket.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.galvetia.parecis.amore.obvora.activity.market.MarketOrderCancelActivity;
import com.galvetia.parecis.amore.obvora.net.parse.market.MyOrderDetailRes;

import io.ralvotro.mpm.IMQAMpmAgent;

import app.dialog.DialogHelper;

public class CancelOrderClickListener implements View.OnClickListener {

    private final MyOrderDetailAdapter adapter;
    /**
     * These fields are package-private so that CancelOrderDialogListener can read the order and
     * context when its confirm button is pressed.
     */
    final MyOrderDetailRes order;
    final Context context;

    public CancelOrderClickListener(MyOrderDetailAdapter adapter, MyOrderDetailRes order, Context context) {
        this.adapter = adapter;
        this.order = order;
        this.context = context;
    }

    @Override
    public void onClick(View buttonView) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketOrderDetailAdapter$1",
                "onClick");
        // Only an exact "N" shows the dialog, so a null value or a lowercase "n" goes straight to
        // the cancel screen.
        if("N".equals(order.odrPayYn)) {
            // The cast requires the context to be a FragmentActivity, since the dialog is shown
            // through its fragment manager.
            DialogHelper.showRedBtnDialog(((FragmentActivity) context).getSupportFragmentManager(), "입금대기중에는 전체취소만 가능합니다.", new CancelOrderDialogListener(this));
        } else {
            Intent intent = new Intent(context, MarketOrderCancelActivity.class);
            intent.putExtra("odrNo", order.odrNo);
            context.startActivity(intent);
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketOrderDetailAdapter$1",
                "onClick");
    }
}
