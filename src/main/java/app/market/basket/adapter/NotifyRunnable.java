/*
 * Deferred task, posted by MarketBasketReturnAdapter.notifyLater, that redraws every row of that
 * adapter.
 */
package app.market.basket.adapter;

public class NotifyRunnable implements Runnable {
    public final MarketBasketReturnAdapter adapter;

    public NotifyRunnable(MarketBasketReturnAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.notifyDataSetChanged();
    }
}
