/*
 * Reports a tap on a basket seller's info control to the basket adapter's listener, passing that
 * seller's serial number, inside a named IMQA event.
 */
package app.market.basket.adapter;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * Holds the adapter and a seller index, and reads both only on a click. The adapter's seller list
 * at click time therefore decides which serial number is sent.
 */
public class BasketSellerInfoClickListener implements View.OnClickListener {
    private final MarketBasketAdapter adapter;
    private final int position;

    public BasketSellerInfoClickListener(MarketBasketAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketBasketAdapter$3",
                "onClick");
        // position is the seller's index in getCartSubProductList() and is fixed when the listener
        // is created. The seller serial number is passed on as an int.
        int prdMgntBsenSn = adapter.getCartSubProductList().get(position).prdMgntBsenSn; //판매자일련번호
        adapter.getListener().onSellerInfoClick(prdMgntBsenSn);
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketBasketAdapter$3",
                "onClick");
    }
}
