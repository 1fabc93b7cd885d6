/*
 * Forwards a tap on a basket row's decrease control to MarketBasketAdapter.decreaseQuantity. It
 * passes the fixed row position and the stored image view's id, inside a named IMQA event.
 */
package app.market.basket.adapter;

import android.view.View;
import android.widget.ImageView;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * Click handler for a basket row's decrease control; position and image view are fixed at
 * creation.
 */
public class BasketMinusClickListener implements View.OnClickListener {
	public final MarketBasketAdapter adapter;
	/**
	 * Fixed at creation, so the listener must be replaced when the row is rebound to another
	 * position.
	 */
	public final int position;
	public final ImageView imageView;
	public BasketMinusClickListener(MarketBasketAdapter adapter, int position, ImageView imageView) {
		this.adapter = adapter;
		this.position = position;
		this.imageView = imageView;
	}

	@Override
	public void onClick(View v) {
		IMQAMpmAgent.getInstance()
				.startEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketBasketAdapter$9",
				"onClick");
		// As with increase, the image view's id is passed, so it must be set before the row can be
		// clicked.
		adapter.decreaseQuantity(position, this.imageView.getId());
		IMQAMpmAgent.getInstance()
				.endEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketBasketAdapter$9",
				"onClick");
	}
}
