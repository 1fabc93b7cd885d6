/*
 * Confirm action of a basket delete dialog. It tags the request "ALLDELETE" when the adapter
 * reports select-all and "NOTALLDELETE" otherwise. It then rebuilds the adapter's map with "N" and
 * sends getCartRequestList to updateCart with code "D".
 */
package app.market.basket.adapter;

import android.view.View;

import app.dialog.AlertConfirmDialogFragment;

public class DeleteAllClickListener implements AlertConfirmDialogFragment.OnConfirmListener {

    public final BasketDeleteClickListener owner;

    public DeleteAllClickListener(final BasketDeleteClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        String type = owner.adapter.isSelectAll() ? "ALLDELETE" : "NOTALLDELETE";
        owner.adapter.rebuildComInfoMap(owner.adapter.getCartSubProductList(), "N");
        owner.adapter.getListener().updateCart(owner.adapter.getCartRequestList(), "D", 0, type);
    }
}
