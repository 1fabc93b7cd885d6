/*
 * Wraps notifyDataSetChanged on the basket adapter in a Runnable, so a full rebind of every row
 * can be posted and run later.
 */
package app.market.basket.adapter;

public class BasketRefreshRunnable implements Runnable {
    public final MarketBasketAdapter adapter;

    public BasketRefreshRunnable(MarketBasketAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.notifyDataSetChanged();
    }
}
