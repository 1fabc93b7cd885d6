/*
 * Runnable that, when run, only asks the held MarketBasketChangeAdapter to schedule a refresh.
 */
package app.market.basket.adapter;

public class AdapterRefreshTask implements Runnable {
	public final MarketBasketChangeAdapter adapter;
	public AdapterRefreshTask(MarketBasketChangeAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void run() {
		adapter.scheduleRefresh();
	}
}
