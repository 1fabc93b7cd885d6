/*
 * Forwards a tap on a basket row's increase control to MarketBasketAdapter.increaseQuantity, with
 * the stored row position and image view id. The call is timed as a named IMQA event.
 */
package app.market.basket.adapter;

import android.view.View;
import android.widget.ImageView;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * Click handler for a basket row's increase control; it keeps the row position and image view it
 * was built with, so a recycled row needs a new listener.
 */
public class BasketPlusClickListener implements View.OnClickListener {
	public final MarketBasketAdapter adapter;
	public final int position;
	/**
	 * Only the view's id is read on click; the view itself is never changed here.
	 */
	public final ImageView imageView;
	/**
	 * Nothing is checked at construction, so a null imageView fails only when the row is clicked.
	 */
	public BasketPlusClickListener(MarketBasketAdapter adapter, int position, ImageView imageView) {
		this.adapter = adapter;
		this.position = position;
		this.imageView = imageView;
	}

	@Override
	public void onClick(View v) {
		// Every startEvent here is paired with an endEvent under the same name and method;
		// changing one string without the other splits the measured event.
		IMQAMpmAgent.getInstance()
				.startEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketBasketAdapter$8",
				"onClick");
		// The image view's id, not the clicked view, is passed along, so the caller must have set
		// that id before the click.
		adapter.increaseQuantity(position, this.imageView.getId());
		IMQAMpmAgent.getInstance()
				.endEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketBasketAdapter$8",
				"onClick");
	}
}
