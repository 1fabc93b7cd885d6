/*
 * Handles the confirm button of the dialog that CancelOrderClickListener shows. It opens the
 * cancel screen with the parent's context and order number, which is the same launch the parent
 * does when no dialog is needed.
 */
package app.market.basket.adapter;

import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.market.MarketOrderCancelActivity;

import app.dialog2.AlertDialogRedBtnFragment;

public class CancelOrderDialogListener implements AlertDialogRedBtnFragment.RedBtnConfirmListener {

    private final CancelOrderClickListener parent;

    public CancelOrderDialogListener(CancelOrderClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View buttonView) {
        Intent intent = new Intent(parent.context, MarketOrderCancelActivity.class);
        intent.putExtra("odrNo", parent.order.odrNo);
        parent.context.startActivity(intent);
    }
}
