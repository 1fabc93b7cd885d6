/*
 * Applies an option picked in the dialog: it caps the shown quantity, stores that quantity and the
 * option name on the row, and reports a NAME change to the adapter's listener.
 */
package app.market.basket.adapter;

import app.dialog.ListSelectDialog;

public class OptionSelectHandler implements ListSelectDialog.OnItemSelectListener {
	public final OptionChangeClickListener parent;
	public OptionSelectHandler(OptionChangeClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onItemSelect(String item, final int pos) {
		int invnQty = parent.adapter.getSelectedOptions().get(pos).invnQty;
		// realQty is the ordered quantity minus the quantity already requested for change, e.g.
		// odrQty 5 and chgOdrQty 2 give 3, and a stock of 1 then caps the count at 1.
		int realQty = parent.adapter.getOrders().get(parent.position).odrQty - parent.adapter.getOrders().get(parent.position).chgOdrQty;

		if (invnQty < realQty) {
			parent.holder.countText.setText(String.valueOf(invnQty));
		} else {
			parent.holder.countText.setText(String.valueOf(realQty));
		}
		// Here the order is found through the name view's id, which serves as the order index, and
		// not through parent.position.
		parent.adapter.getOrders().get(parent.holder.selectedNameText.getId()).tempSelQty = Integer.parseInt(parent.holder.countText.getText().toString());	// 수량을 변경
		parent.holder.selectedNameText.setText(parent.adapter.getSelectedOptions().get(pos).optnPrdNm);	// 상품선택 변경
		parent.adapter.getListener().onItemChangeRequested(parent.holder.checkBox.isChecked(), parent.adapter.getOrders().get(parent.holder.selectedNameText.getId()), "NAME", parent.adapter.getSelectedOptions().get(pos).optnPrdNo);
	}
}
