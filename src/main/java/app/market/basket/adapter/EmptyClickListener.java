/*
 * Confirm listener for an AlertDialogFragment that keeps a reference to its
 * BasketDeleteClickListener owner; its onClick takes no action.
 */
package app.market.basket.adapter;

import android.view.View;

import app.dialog2.AlertDialogFragment;

public class EmptyClickListener implements AlertDialogFragment.AlertConfirmListener {

    public final BasketDeleteClickListener owner;

    public EmptyClickListener(final BasketDeleteClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
