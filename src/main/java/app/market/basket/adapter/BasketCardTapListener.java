/*
 * Sends the serial number of the tapped basket card's product to the adapter listener's
 * onProductClick. The lookup is the same group-position and card-id pair used by the card click
 * handler, timed as an IMQA event.
 */
package app.market.basket.adapter;

import android.view.View;

import androidx.cardview.widget.CardView;

import io.ralvotro.mpm.IMQAMpmAgent;

public class BasketCardTapListener implements View.OnClickListener {
    private final MarketBasketAdapter adapter;
    private final int position;
    private final CardView cardView;

    public BasketCardTapListener(MarketBasketAdapter adapter, int position, CardView cardView) {
        this.adapter = adapter;
        this.position = position;
        this.cardView = cardView;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketBasketAdapter$5",
                "onClick");
        // The card's view id must equal the product's index in its group's cartProducts, or a
        // different product, or none, is reported.
        String productSn = String.valueOf(adapter.getCartSubProductList().get(position).cartProducts.get(cardView.getId()).prdSn); //상품일련번호
        adapter.getListener().onProductClick(productSn);
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketBasketAdapter$5",
                "onClick");
    }
}
