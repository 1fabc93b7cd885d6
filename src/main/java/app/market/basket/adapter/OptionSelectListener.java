/*
 * Applies a quantity picked in the list dialog to a return-item row. It shows the picked text,
 * stores the value on the product as tempSelQty, and reports the product numbers, the quantity and
 * the row's checked state to the adapter's listener. The binding supplies the adapter, the row
 * holder and the row position.
 */
package app.market.basket.adapter;

import com.galvetia.parecis.amore.obvora.net.parse.market.MarketBasketReturnViewRes;

import app.dialog.ListSelectDialog;

public class OptionSelectListener implements ListSelectDialog.OnItemSelectListener {
    public final ReturnQtyClickListener binding;

    public OptionSelectListener(ReturnQtyClickListener binding) {
        this.binding = binding;
    }

    @Override
    public void onItemSelect(String item, int position) {
        binding.listener.qtyView.setText((CharSequence) MarketBasketReturnAdapter.getQtyList(binding.adapter).get(position));
        // The product numbers come from the entry found by the quantity view's id, while
        // tempSelQty below is written to the entry at the stored position.
        final int odrPrdSn = ((MarketBasketReturnViewRes.MyOrderReturnViewInnerPrdMultiRes) MarketBasketReturnAdapter.getReturnProducts(binding.adapter).get(binding.listener.qtyView.getId())).odrPrdSn;
        final int prdSn = ((MarketBasketReturnViewRes.MyOrderReturnViewInnerPrdMultiRes) MarketBasketReturnAdapter.getReturnProducts(binding.adapter).get(binding.listener.qtyView.getId())).prdMgntBsenSn;
        // The picked text is parsed as an int, so an entry that is not a plain integer throws
        // NumberFormatException.
        final int quantity = Integer.parseInt((String) MarketBasketReturnAdapter.getQtyList(binding.adapter).get(position));
        final boolean isChecked = binding.listener.checkBox.isChecked();
        ((MarketBasketReturnViewRes.MyOrderReturnViewInnerPrdMultiRes) MarketBasketReturnAdapter.getReturnProducts(binding.adapter).get(binding.position)).tempSelQty = quantity;
        MarketBasketReturnAdapter.getListener(binding.adapter).onQtyChanged(prdSn, odrPrdSn, quantity, isChecked);
    }
}
