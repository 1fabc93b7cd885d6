/*
 * Forwards exchange-list selection events to the order-change screen. Both item callbacks call
 * updateItemSelection with the product's prdMgntBsenSn and odrPrdSn and the screen's cancel items.
 * A plain check passes an empty order number and zero quantity, while a change request passes the
 * given ones. Only a plain check refreshes the submit button. Check-all rebuilds the reason
 * options from the stored response.
 */
package app.market.basket.listener;

import com.galvetia.parecis.amore.obvora.activity.market.basket.MarketBasketOrderChange;
import com.galvetia.parecis.amore.obvora.net.parse.market.MarketBasketReturnViewRes;

import app.market.basket.adapter.MarketBasketChangeAdapter;

public class OrderChangeSelectionListener implements MarketBasketChangeAdapter.SelectionListener {
    public final MarketBasketOrderChange change;
    public final MarketBasketReturnViewRes res;

    public OrderChangeSelectionListener(MarketBasketOrderChange change, MarketBasketReturnViewRes res) {
        this.change = change;
        this.res = res;
    }

    @Override
    public void onItemChecked(boolean isChecked, MarketBasketReturnViewRes.MyOrderReturnViewInnerPrdMultiRes order) {
        change.updateItemSelection(isChecked, order.prdMgntBsenSn, order.odrPrdSn, MarketBasketOrderChange.getCancelItems(change), "", 0);
        change.updateSubmitButton();
    }

    @Override
    public void onItemChangeRequested(boolean isChecked, MarketBasketReturnViewRes.MyOrderReturnViewInnerPrdMultiRes order, String orderNo, int quantity) {
        change.updateItemSelection(isChecked, order.prdMgntBsenSn, order.odrPrdSn, MarketBasketOrderChange.getCancelItems(change), orderNo, quantity);
    }

    @Override
    public void onCheckAll(boolean isChecked) {
        change.setReasonOptions(res, isChecked);
    }
}
