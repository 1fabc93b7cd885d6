/*
 * Turns a tap on a product card in the basket list into a product click for the adapter's
 * listener. The product is found from the stored group position and the card's view id, and the
 * work is wrapped in an IMQA start/end event pair.
 */
package app.market.basket.adapter;

import android.view.View;

import androidx.cardview.widget.CardView;

import io.ralvotro.mpm.IMQAMpmAgent;

public class BasketCardClickListener implements View.OnClickListener {
    private final MarketBasketAdapter adapter;
    private final int position;
    private final CardView cardView;

    public BasketCardClickListener(MarketBasketAdapter adapter, int position, CardView cardView) {
        this.adapter = adapter;
        this.position = position;
        this.cardView = cardView;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketBasketAdapter$4",
                "onClick");
        // position picks the seller group in getCartSubProductList, and the card's id is the index
        // into that group's cartProducts. For example, id 2 at position 0 reads the third product
        // of the first group.
        String productSn = String.valueOf(adapter.getCartSubProductList().get(position).cartProducts.get(cardView.getId()).prdSn); //상품일련번호
        adapter.getListener().onProductClick(productSn);
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketBasketAdapter$4",
                "onClick");
    }
}
