package app.market.basket.adapter;

public class AdapterRefreshTask implements Runnable {
	public final MarketBasketReturnAdapter2 adapter;
	public AdapterRefreshTask(MarketBasketReturnAdapter2 adapter) {
		this.adapter = adapter;
	}

	@Override
	public void run() {
		adapter.scheduleRefresh();
	}
}
