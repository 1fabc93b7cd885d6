/*
 * Confirm action of the cancel dialog. It opens the order cancel screen using the context and
 * order held by its CancelClickListener, and passes the order number under "odrNo", the same extra
 * the direct path uses.
 */
package app.market.basket.adapter;

import android.content.Intent;
import android.view.View;

import app.dialog2.AlertDialogRedBtnFragment;

import com.galvetia.parecis.amore.obvora.activity.market.MarketOrderCancelActivity;

public class CancelConfirmListener implements AlertDialogRedBtnFragment.RedBtnConfirmListener {

    public final CancelClickListener listener;

    public CancelConfirmListener(CancelClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(listener.context, MarketOrderCancelActivity.class);
        intent.putExtra("odrNo", listener.order.odrNo);
        listener.context.startActivity(intent);
    }
}
