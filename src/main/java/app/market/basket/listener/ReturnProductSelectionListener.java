/*
 * Passes product list events from the return adapter to the activity. A tick updates the item's
 * entry in cancelItems and then refreshes the return state with the payment method code; a
 * quantity change only updates the selection.
 */
package app.market.basket.listener;

import com.galvetia.parecis.amore.obvora.activity.market.basket.MarketBasketReturn;
import com.galvetia.parecis.amore.obvora.net.parse.market.MarketBasketReturnViewRes;

import app.market.basket.adapter.MarketBasketReturnAdapter;

public class ReturnProductSelectionListener implements MarketBasketReturnAdapter.ReturnSelectListener {
    public final MarketBasketReturn activity;
    public final MarketBasketReturnViewRes response;

    public ReturnProductSelectionListener(MarketBasketReturn activity, MarketBasketReturnViewRes response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void onItemChecked(boolean isChecked, MarketBasketReturnViewRes.MyOrderReturnViewInnerPrdMultiRes productItem) {
        // The item is identified by its two serial numbers, with tempSelQty as the quantity to
        // record.
        this.activity.updateItemSelection(productItem.prdMgntBsenSn, productItem.odrPrdSn,
                this.activity.cancelItems, productItem.tempSelQty, isChecked);

        this.activity.refreshReturnState(this.response.stlmMthCd);
    }

    @Override
    public void onQtyChanged(int groupPosition, int position, int qty, boolean isStoreProduct) {
        // Here positions stand in for the serial numbers, and isStoreProduct fills the slot that
        // onItemChecked fills with isChecked; no state refresh follows.
        this.activity.updateItemSelection(groupPosition, position,
                this.activity.cancelItems, qty, isStoreProduct);
    }
}
