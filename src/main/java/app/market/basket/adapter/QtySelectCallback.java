/*
 * Applies a quantity picked in the cancel dialog to the row's text and the product's selQty, then
 * tells the adapter's CancelSelectListener.
 */
package app.market.basket.adapter;

import app.dialog.ListSelectDialog;

public class QtySelectCallback implements ListSelectDialog.OnItemSelectListener {
    public final CancelQtyClickListener parent;

    public QtySelectCallback(CancelQtyClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onItemSelect(String str, int qty) {
        // qty is the list index: index 2 gives "3", which becomes the shown text and selQty, while
        // the index itself is passed as the third argument.
        parent.listener.qtyView.setText(parent.adapter.qtyList.get(qty));
        parent.product.selQty = Integer.parseInt(parent.adapter.qtyList.get(qty));

        parent.adapter.listener.onQtySelected(
                parent.position,
                parent.adapter.qtyList.get(qty),
                qty
        );
    }
}
