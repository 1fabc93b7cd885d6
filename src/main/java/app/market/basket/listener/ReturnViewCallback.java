package app.market.basket.listener;

import com.galvetia.parecis.amore.obvora.activity.market.basket.MarketBasketOrderChange;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.market.MarketBasketReturnViewRes;

/**
 * Loads the return view data. The loading indicator is hidden on every outcome.
 */
public class ReturnViewCallback implements AsyncCallback<MarketBasketReturnViewRes> {
    public final MarketBasketOrderChange change;

    public ReturnViewCallback(MarketBasketOrderChange change) {
        this.change = change;
    }

    @Override
    public void onSuccess(MarketBasketReturnViewRes data) {
        MarketBasketOrderChange.bindReturnView(change, data.getResponse());
        MarketBasketOrderChange.hideLoading(change);
    }

    @Override
    public void onError(MarketBasketReturnViewRes data) {
        // Errors open the confirm dialog tagged "ERROR" with no change number.
        MarketBasketOrderChange.showReturnConfirmDialog(change, data.getMessage(), "ERROR", null);
        MarketBasketOrderChange.hideLoading(change);
    }

    @Override
    public void onHttpError(int statusCode) { MarketBasketOrderChange.hideLoading(change); }

    @Override
    public void onFailure(Throwable throwable) { MarketBasketOrderChange.hideLoading(change); }
}
