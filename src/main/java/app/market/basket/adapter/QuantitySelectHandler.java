/*
 * Applies a quantity picked from the dialog: it shows the quantity on the row, reports a COUNT
 * change to the listener and stores it as the order's tempSelQty.
 */
package app.market.basket.adapter;

import app.dialog.ListSelectDialog;

import java.util.ArrayList;

public class QuantitySelectHandler implements ListSelectDialog.OnItemSelectListener {
	public final QuantityClickListener parent;
	public final ArrayList values;
	public QuantitySelectHandler(QuantityClickListener parent, ArrayList values) {
		this.parent = parent;
		this.values = values;
	}

	@Override
	public void onItemSelect(String item, int pos) {
		parent.holder.countText.setText( (String) values.get(pos));
		// The listener gets the order indexed by the count view's id, while the next line writes
		// tempSelQty to the order at parent.position.
		parent.adapter.getListener().onItemChangeRequested(parent.holder.checkBox.isChecked(), parent.adapter.getOrders().get(parent.holder.countText.getId()), "COUNT", Integer.parseInt((String) values.get(pos)));	//수량을 새로 설정
		parent.adapter.getOrders().get(parent.position).tempSelQty = Integer.parseInt((String) values.get(pos));	// 수량을 변경
	}
}
